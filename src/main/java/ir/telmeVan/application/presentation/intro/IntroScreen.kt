/*
 * Shows a swipeable intro carousel of nine feature pages, with arrow buttons, a dot indicator and
 * a button that ends the intro. IntroScreenRoute supplies the finish action, which stores an
 * intro-seen flag in preferences and then navigates. The pager state is the single record of the
 * current page: arrow clicks launch animated scrolls on it through a composition-bound coroutine
 * scope, and the dot row reads its currentPage to size and color each dot. A LaunchedEffect keyed
 * on that page keeps the dot row scrolled to match, and both the forward arrow on the last page
 * and the bottom button call the same finish action.
 */
package ir.telmeVan.application.presentation.intro

import androidx.navigation.NavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.telmeVan.application.model.IntroItem
import ir.telmeVan.application.presentation.components.IntroItemLayout
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateAndClean
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun IntroScreen(onFinish: () -> Unit) {
    // Built inside remember so the list and its annotated subtitle are created once for this
    // composition rather than on every recomposition; the pager's page count and both arrow
    // handlers read its size.
    val introItems = remember {
        // The last page's subtitle has two lines, and the part after the newline is drawn at 10
        // sp.
        val liveTradingDescription = buildAnnotatedString {
            append("همراه ما معامله کنید")
            append("\n")
            withStyle(SpanStyle(fontSize = 10.sp)) {
                append("(بزرگترین تالار معاملاتی بورس ایران)")
            }
        }
        listOf(
            IntroItem(
                title = "TelmeVan",
                subtitle = "سامانه رصد بازار بورس با هوش مصنوعی",
                imageResourceId = R.drawable.telmevan_intro
            ),
            IntroItem(
                title = "رصد لحظه ای",
                subtitle = "تعیین زمان دقیق ورود و خروج به بازار به صورت کوتاه مدت",
                imageResourceId = R.drawable.rasad_intro
            ),
            IntroItem(
                title = "رصد تاریخی",
                subtitle = "تعیین زمان دقیق ورود و خروج به بازار به صورت میان مدت و بلند مدت",
                imageResourceId = R.drawable.historical_intro
            ),
            IntroItem(
                title = "نوتیفیکیشن",
                subtitle = "دسترسی سریع به تحرکات عمیق بازار",
                imageResourceId = R.drawable.notification_intro
            ),
            IntroItem(
                title = "رصد نماد",
                subtitle = "تابلوخوانی پیشرفته سهم",
                imageResourceId = R.drawable.symbol_monitoring_intro
            ),
            IntroItem(
                title = "فیلتر نویسی",
                subtitle = "فیلترنویسی پیشرفته بورس تهران بدون نیاز به کد نویسی",
                imageResourceId = R.drawable.filter_intro
            ),
            IntroItem(
                title = "دیده بان",
                subtitle = "مقایسه و تابلوخوانی نمادها در یک نگاه",
                imageResourceId = R.drawable.dideban_intro
            ),
            IntroItem(
                title = "تکنیکال هوشمند",
                subtitle = "نمودار تکنیکال با دیتای تعدیل شده عملکردی و شناسایی هوشمند الگوهای تکنیکال",
                imageResourceId = R.drawable.technical_intro
            ),
            IntroItem(
                title = "تالار معاملات زنده",
                subtitle = liveTradingDescription,
                imageResourceId = R.drawable.live_trading_intro
            )
        )
    }
    // pageCount is a lambda over the list size, so with nine items the valid pages are 0 to 8.
    val pagerState = rememberPagerState(pageCount = { introItems.size })
    // This state scrolls the dot row, not the pager; the LaunchedEffect at the end of this
    // function keeps it in step with the pager.
    val listState = rememberLazyListState()
    // Scrolls launched from the arrow buttons run in this scope, which is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingSmall
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pager with weight
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            reverseLayout = true
        ) { page ->
            IntroItemLayout(introItems[page])
        }
        // The pager above uses reverseLayout, so page 0 sits at the right and later pages come in
        // from the left; the left arrow therefore moves forward and the right arrow moves back.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Always enabled: on pages 0 to 7 it advances one page, and on page 8 it finishes the
            // intro instead.
            SimpleIconButton(
                modifier = Modifier.clip(CircleShape),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                ),
                icon = Icons.Filled.KeyboardArrowLeft,
                onClick = {
                    handleNextPageClick(pagerState, introItems, scope, onFinish)
                },
                tint = MaterialTheme.colorScheme.surface
            )

            // weight(1f) makes the dot row fill the space between the two arrows, and
            // reverseLayout puts dot 0 at the right to match the reversed pager.
            LazyRow(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = AppTheme.dimensions.paddingExtraSmall,
                    ),
                state = listState,
                horizontalArrangement = Arrangement.Center,
                reverseLayout = true,
            ) {
                // The helper is handed this LazyListScope so it can emit one dot item per intro
                // page into the row.
                addIntroItemsToRow(introItems, pagerState, this)
            }

            // Disabled on page 0, where there is no earlier page, and disabledContainerColor gives
            // it the greyed look in that state.
            SimpleIconButton(
                modifier = Modifier.clip(CircleShape),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.outlineVariant
                ),
                icon = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                onClick = {
                    scrollToPreviousPage(pagerState, scope)
                },
                enabled = pagerState.currentPage > 0,
                tint = MaterialTheme.colorScheme.surface
            )
        }

        // Skips the remaining pages and runs the same finish action as the forward arrow on the
        // last page.
        Button(
            onClick = onFinish,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.buttonHeight),
            shape = MaterialTheme.shapes.small
        ) {
            Text(stringResource(R.string.login_or_signup))
        }
    }

    // Keyed on the current page, so each page change restarts the effect and cancels any dot-row
    // scroll still running.
    LaunchedEffect(pagerState.currentPage) {
        listState.animateScrollToItem(pagerState.currentPage)
    }
}

/**
 * Public entry for the intro route; it captures the context so the finish action can write
 * preferences.
 */
@Composable
fun IntroScreenRoute(navController: NavController) {
    val context = localContext()
    IntroScreen(onFinish = { markIntroSeenAndNavigate(context, navController) })
}

/**
 * Each dot reads pagerState.currentPage directly, so a page change recomposes the dots without any
 * extra state.
 */
private fun addIntroItemsToRow(
    introItems: List<IntroItem>,
    pagerState: PagerState,
    scope: LazyListScope
) {

    scope.items(introItems.size) { index ->
        val isSelected = index == pagerState.currentPage
        // Each item keeps its own animation, so moving from page 2 to page 3 shrinks dot 2 from 24
        // dp to 8 dp while dot 3 grows from 8 dp to 24 dp, both over 300 ms; with height fixed at
        // 8 dp the CircleShape background turns the wide dot into a pill.
        val width by animateDpAsState(
            targetValue = if (isSelected) 24.dp else 8.dp,
            animationSpec = tween(durationMillis = 300)
        )

        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.marginExtraSmall)
                .width(width)
                .height(8.dp)
                .background(
                    color = if (isSelected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.outlineVariant,
                    shape = CircleShape
                )
        )
    }


}

/**
 * Both the bottom button and the forward arrow on the last page end up here.
 */
private fun markIntroSeenAndNavigate(
    context: Context,
    navController: NavController,
) {
    // Stores true under INTRO_KEY before the navigation call below, so the flag is written before
    // navigation begins.
    PreferencesHelper.write(
        context = context,
        key = PreferencesHelper.Keys.INTRO_KEY,
        value = true
    )
    // navigateAndClean receives Route.Auth first and Route.Intro second.
    navController.navigateAndClean(Route.Auth, Route.Intro)
}

private fun scrollToPreviousPage(
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    // The check runs at click time, but the target page is worked out again inside the coroutine
    // from the page current when it runs.
    if (pagerState.currentPage > 0) {
        scope.launch {
            // Clamping keeps the target at 0 or above; for example, if the page is already 0 when
            // the coroutine runs, -1 becomes 0.
            val prevPage = (pagerState.currentPage - 1).coerceAtLeast(0)
            pagerState.animateScrollToPage(prevPage)
        }
    }
}

/**
 * Mirrors scrollToPreviousPage at the other end of the pager, except that reaching the end
 * finishes the intro.
 */
private fun handleNextPageClick(
    pagerState: PagerState,
    introItems: List<IntroItem>,
    scope: CoroutineScope,
    onFinish: () -> Unit,
) {
    // With nine items the last index is 8, so pages 0 to 7 scroll forward and page 8 falls through
    // to onFinish.
    if (pagerState.currentPage < introItems.size - 1) {
        scope.launch {
            // Clamped at the last index, so if the pager reached page 8 before this coroutine ran,
            // 9 becomes 8 and the scroll stays in range.
            val nextPage = (pagerState.currentPage + 1).coerceAtMost(introItems.size - 1)
            pagerState.animateScrollToPage(nextPage)
        }
    } else {
        onFinish()
    }
}
