/*
 * Renders a guide for installing a browser extension. The route composable gets the view model
 * from Koin, reads its state and passes events and navigation requests through to it. The screen
 * shows an app bar, two intro texts, a tab row and a two-page horizontal pager, and each page
 * draws a timeline of items. Tab and link taps do not act directly: they send events to the view
 * model. The side effects it emits are collected in a LaunchedEffect, which opens links,
 * navigates, shows messages or scrolls the pager.
 */
package ir.telmeVan.application.presentation.main.extension

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.pushpal.jetlime.HorizontalAlignment
import com.pushpal.jetlime.ItemsList
import com.pushpal.jetlime.JetLimeColumn
import com.pushpal.jetlime.JetLimeDefaults
import com.pushpal.jetlime.JetLimeEvent
import com.pushpal.jetlime.JetLimeEventDefaults
import ir.telmeVan.application.model.Link
import ir.telmeVan.application.model.TimeLineItem
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.ExoPlayerView
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.components.VideoThumbnailImage
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

@Composable
fun ExtensionScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit
) {
    // Resolved through Koin for the current ViewModelStoreOwner, so the same instance survives
    // recomposition and configuration changes while that owner lives.
    val viewModel: ExtensionViewModel = koinViewModel()
    // Delegating with `by` reads the Compose State here, so any new state value recomposes
    // ExtensionScreen with it.
    val state by viewModel.state
    ExtensionScreen(
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = { viewModel.setEvent(it) },
        onDrawerClicked = onDrawerClicked,
        onNavigationRequested = {
            when (it) {
                // Back is the only navigation effect this route handles, and it hands the pop to
                // the safe back-stack helper instead of calling popBackStack itself.
                ExtensionContract.SideEffect.Navigation.Back -> navController.popBackStackSafely()
            }
        },
    )
}

@Composable
private fun ExtensionScreen(
    state: ExtensionContract.State,
    effectFlow: Flow<ExtensionContract.SideEffect>?,
    onEventSent: (event: ExtensionContract.Event) -> Unit,
    onDrawerClicked: () -> Unit,
    onNavigationRequested: (effect: ExtensionContract.SideEffect.Navigation) -> Unit
) {

    val activity = localActivity()
    // The page count is fixed at 2. It has to stay in step with the two branches of the pager's
    // `when` below and with the number of entries in the browsers tab array.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(initialPage = 0) { 2 }

    Column(modifier = Modifier.fillMaxSize()) {
        // The navigation icon does not pop the stack itself. It sends a Back event, and navigation
        // happens only when the view model emits Navigation.Back through the effect collector.
        DrawerAppBar(
            title = stringResource(R.string.install_extension),
            navigationIcon = {
                onEventSent.invoke(ExtensionContract.Event.Back)
            },
            onDrawerClicked = onDrawerClicked,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium)
        )
        HorizontalDivider()
        VerticalSpacer()

        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingMedium,
            ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall)
        ) {
            Text(
                text = "اگر قصد دارید تابلوخوانی را به صورت حرفه ای انجام دهید، توصیه می کنیم افزونه TelmeVan را روی مرورگر خود نصب کنید. این افزونه اطلاعات تکمیلی و دقیقی را در اختیار شما قرار می دهد که در سایت TSETMC به صورت پیش فرض موجود نیست و به شما کمک می کند تا تحرکات بازار را عمیق و دقیق تر تحلیل کنید.",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = "مرورگرهای قابل پشتیبانی:",
                style = MaterialTheme.typography.labelMedium,
            )
            // The selected index is read from the pager, so the highlighted tab follows swipes as
            // well as tab taps.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.clip(MaterialTheme.shapes.small),
                divider = {},
            ) {
                // Each entry of the string array becomes one tab. Its index is used both to test
                // selection and as the target page of the ScrollToPage event.
                stringArrayResource(R.array.browsers_items)
                    .forEachIndexed { index, text ->
                        val isSelected = pagerState.currentPage == index
                        // A tab tap only sends ScrollToPage(index). The pager moves once the view
                        // model emits the matching ScrollToPage side effect, which is handled in
                        // the collector at the end of this function.
                        Tab(
                            selected = isSelected,
                            onClick = { onEventSent.invoke(ExtensionContract.Event.ScrollToPage(index)) },
                            text = {
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                                    color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                                    style = if (pagerState.currentPage == index) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.bodyMedium
                                )
                            }
                        )
                    }
            }
            // Page 0 shows the Firefox timeline and page 1 the Kiwi timeline. Any other page index
            // would render nothing, because this `when` has no else branch.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top
            ) { page ->
                when (page) {
                    // A tapped URL travels to the view model as OnLinkClicked, and the browser is
                    // opened only by the OpenLink effect that comes back.
                    0 -> CreateJetLimeView(state.fireFoxItems) {
                        onEventSent.invoke(ExtensionContract.Event.OnLinkClicked(it))
                    }

                    1 -> CreateJetLimeView(state.kiwiItems) {
                        onEventSent.invoke(ExtensionContract.Event.OnLinkClicked(it))
                    }
                }
            }
        }
    }

    // Keyed on the flow object, so collection restarts only when a different flow is passed in,
    // and a null flow means no effects are handled. collectLatest cancels a handler still running
    // when a newer effect arrives. For example, an unfinished scrollToPage is abandoned in favour
    // of the next effect.
    LaunchedEffect(effectFlow) {
        effectFlow?.collectLatest { effect ->
            when (effect) {
                is ExtensionContract.SideEffect.OpenLink -> activity.openLink(effect.link)
                is ExtensionContract.SideEffect.Navigation -> onNavigationRequested.invoke(effect)
                is ExtensionContract.SideEffect.ShowMessage -> activity.showSnackBar(effect.message)
                is ExtensionContract.SideEffect.ScrollToPage -> pagerState.scrollToPage(effect.page)
            }
        }
    }


}

/**
 * Items are keyed by their index, so remembered state inside an event, such as the video dialog
 * flag, stays attached to a list position rather than to the item itself.
 */
@Composable
private fun CreateJetLimeView(items: List<TimeLineItem>, onLinkClicked: (String) -> Unit) {
    // The timeline is laid out left-to-right with the line on the right; each event's content is right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        JetLimeColumn(
            itemsList = ItemsList(items),
            modifier = Modifier.fillMaxSize(),
            style = JetLimeDefaults.columnStyle(lineHorizontalAlignment = HorizontalAlignment.RIGHT),
            key = { index, _ -> index },
        ) { _, item, position ->
            JetLimeEvent(style = JetLimeEventDefaults.eventStyle(position = position)) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Links and Video items get the link callback so their taps reach the view
                    // model. Text items only show their string in a TextBox.
                    when (item) {
                        is TimeLineItem.Links -> CreateLinks(item, onLinkClicked)
                        is TimeLineItem.Text -> TextBox(item.text)
                        is TimeLineItem.Video -> CreateVideoBox(item, onLinkClicked)
                    }
                }
            }
        }
    }
}

/**
 * The opt-in is needed because FlowRow is marked with ExperimentalLayoutApi in the foundation
 * layout library.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CreateLinks(item: TimeLineItem.Links, onLinkClicked: (String) -> Unit) {
    // Card layout: a surface-coloured rounded background, a header label, a wrapping row of store
    // badges, then a fixed instruction text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .padding(vertical = AppTheme.dimensions.paddingExtraSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall)
    ) {
        Text(
            text = "دریافت مرورگر از:",
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingSmall),
            style = MaterialTheme.typography.labelSmall
        )
        // FlowRow moves badges onto a new line when they no longer fit the width, with the same
        // spacing between columns and between rows.
        FlowRow(
            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall)
        ) {
            item.links.forEach { link ->
                StoreBadge(link = link, onLinkClicked = onLinkClicked)
            }
        }
        // The nested TextBox paints its own surface background inside the card, with the same
        // shape as the card.
        TextBox("ابتدا مرورگر را دانلود و نصب کنید.")
    }
}


@Composable
private fun CreateVideoBox(item: TimeLineItem.Video, onLinkClicked: (String) -> Unit) {
    // Remembered per timeline event. Tapping the thumbnail sets it to true and dismissing the
    // dialog sets it back to false, so the player exists only while the dialog is open.
    var showDialog by remember { mutableStateOf(false) }
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(
                    horizontal = AppTheme.dimensions.paddingSmall,
                    vertical = AppTheme.dimensions.paddingExtraSmall
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall)
        ) {
            Text(
                text = "آموزش تصویری",
                style = MaterialTheme.typography.labelMedium
            )
            // clip comes before clickable, so the tap ripple follows the rounded thumbnail shape.
            // The tap only opens the dialog and sends no event.
            VideoThumbnailImage(
                videoUrl = item.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(MaterialTheme.shapes.small)
                    .clickable { showDialog = true },
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "آشنایی با امکانات و ویژگی ها",
                    modifier = Modifier.Companion
                        .weight(1f),
                    style = MaterialTheme.typography.labelMedium
                )
                // The button sends a fixed string, not item.url, to the same link callback, so the
                // view model decides how to open it.
                FilledTextButton(
                    text = "مشاهده",
                    onClick = { onLinkClicked("https://vendor.example/products/telmevan-extension") }
                )
            }
        }


        VerticalSpacer(AppTheme.dimensions.marginMedium)
    }
    // The dialog is composed outside the card's Column, so it adds nothing to the timeline layout
    // and appears as a separate window only while showDialog is true.
    if (showDialog) {
        Dialog(onDismissRequest = { showDialog = false }) {
            ExoPlayerView(url = item.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp / 1.618f).dp)
                    .clip(MaterialTheme.shapes.small))
        }
    }


}

@Composable
private fun StoreBadge(link: Link, onLinkClicked: (String) -> Unit) {
    // clickable is applied first, so the tap area covers the shadow, background, border and
    // padding that follow. The shadow does not clip, and the black background sits behind the
    // white title text.
    Box(
        modifier = Modifier
            .clickable { onLinkClicked(link.url) }
            .shadow(elevation = 8.dp, shape = MaterialTheme.shapes.small, clip = false)
            .background(Color.Black, MaterialTheme.shapes.small)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
            .padding(AppTheme.dimensions.paddingSmall)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is optional: when it is null, only the title is shown. The title also
            // serves as the image's content description.
            link.icon?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = link.title,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Text(
                text = link.title,
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
private fun TextBox(text: String) {
    // Shared by Text timeline items and the fixed instruction in the link card: full width,
    // surface background with a small rounded shape, and padding inside the background.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .padding(
                horizontal = AppTheme.dimensions.paddingSmall,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ),
        style = MaterialTheme.typography.labelMedium
    )
}
