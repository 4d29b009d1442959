/*
 * Composable top bar for the notifications screen: a title with a search button that slides an
 * animated search field over the title, an autocomplete dropdown fed by the caller's search state,
 * and a row of icon buttons. Text typed in the field goes out only as `OnSearchQueryChanged`
 * events through `onEventSent`. The caller then passes the new `query` and `searchState` back in,
 * and those drive the dropdown. The local flag `isSearchActive` controls both the field's
 * visibility and keyboard focus, while `isExpanded` controls whether the dropdown is open. Each
 * button is also tagged with a numbered showcase step.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerIconButton
import ir.telmeVan.core.components.DropdownMenuPopup
import ir.telmeVan.core.components.SearchTextFiled
import ir.telmeVan.core.components.ShimmerText
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.core.utils.toPx
import ir.telmeVan.notification.presentation.ui.NotificationContract
import kotlin.math.roundToInt

/**
 * Declared on `ShowcaseScope` so that every button here can use the `showcase` modifier;
 * `searchKey` only serves as a reset key for the search-open flag.
 */
@Composable
fun ShowcaseScope.NotificationTopBar(
    searchKey: Boolean,
    onDrawerClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    onBazarClick: () -> Unit,
    onFiltersClick: () -> Unit,
    query: String,
    searchState: UiState<List<SearchStock>>,
    onEventSent: (event: NotificationContract.Event) -> Unit,
) {
    // The requester is kept across recompositions and attached to the search field below, so the
    // focus effect always targets that field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on `searchState`, so each new state object re-creates the flag: `Loading`, `Success`
    // or `Error` open the dropdown and `Idle` closes it. Typing in the field can override the flag
    // until the next state arrives.
    val isExpanded = rememberSaveable(searchState) { mutableStateOf(searchState !is UiState.Idle) }
    // Keyed on `searchKey`, so any change in that value re-creates the flag as false and closes
    // the search field.
    val isSearchActive = rememberSaveable(searchKey) { mutableStateOf(false) }

    // Runs on first composition and on every change of the flag: opening the field focuses it, and
    // closing it drops focus and with it the keyboard.
    LaunchedEffect(isSearchActive.value) {
        if (isSearchActive.value) {
            focusRequester.requestFocus()
        }else{
            focusManager.clearFocus()
        }
    }

    // The title box takes all the width the fixed-size buttons at the end leave over.
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ){

        // Title with search functionality
        Box(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The title row is drawn first inside the `Box`, so the search field declared after it
            // is stacked on top. The field's background colour hides the title while search is
            // open.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = stringResource( R.string.notifications),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Search Icon
                SimpleIconButton(
                    modifier = Modifier.showcase(
                5,
                defaultShowCaseMessage(stringResource(R.string.notification_search_guide))
            ),
                    icon = Icons.Default.Search,
                    contentDescription = stringResource( R.string.search),
                    onClick = {  isSearchActive.value = true }
                )
            }

            // Visible only while search is active; the field fades and slides in while expanding,
            // and reverses on exit.
            androidx.compose.animation.AnimatedVisibility(
                visible = isSearchActive.value,
                enter = fadeIn() + slideInHorizontally() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally() + slideOutHorizontally(),
            ) {
                // Typing opens the dropdown only for text longer than 2 characters: "ab" gives
                // false and "abc" gives true. The trailing icon closes the field and sends an
                // empty query, which also removes the dropdown because it is composed only for a
                // non-empty query.
                SearchTextFiled(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .height(48.dp)
                        .focusRequester(focusRequester),
                    query = query,
                    onValueChange = {
                        isExpanded.value = it.length > 2
                        onEventSent(
                            NotificationContract.Event.OnSearchQueryChanged(
                                it
                            )
                        )
                    },
                    onTrailingIconClicked = {
                        isSearchActive.value = false
                        onEventSent(NotificationContract.Event.OnSearchQueryChanged(""))
                    },
                    placeholder = stringResource( R.string.search_stock)
                )
            }
        }

        // Autocomplete dropdown with the search results
        if (query.isNotEmpty()) {
            // Composed only while `query` is non-empty, and open only while `isExpanded` is true.
            // Dismissing it closes the dropdown but leaves the search field open. The offset
            // converts 48.dp to pixels so the popup starts just below the 48.dp-high field; a
            // value that would round to 126.4 px becomes 126.
            DropdownMenuPopup(
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = false },
                offset = IntOffset(0, 48.dp.toPx().roundToInt()),
                false,
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 144.dp)
                            .padding(start = AppTheme.dimensions.paddingMedium, end = 216.dp)
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colorScheme.surface)
                            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
                            .padding(AppTheme.dimensions.paddingSmall),
                        contentAlignment = Alignment.TopStart
                    ){
                        // `Idle` and `Error` draw an empty bordered box, `Success` lists the
                        // results, and `Loading` shows shimmer placeholders. The content height is
                        // capped at 144.dp.
                        when (searchState) {
                            is UiState.Idle -> {}
                            is UiState.Success -> {
                                // A `LazyColumn` composes only the rows in view, and inside the
                                // 144.dp cap any extra results scroll.
                                LazyColumn{
                                    // Lazy list keys must be unique, so two results with the same
                                    // `value` would throw at composition.
                                    items(
                                        items = searchState.data,
                                        key = { stock -> stock.value }
                                    ) { stock ->
                                        Text(text = stock.label,
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(vertical = AppTheme.dimensions.paddingSmall)
                                                .clickable(
                                                    onClick = rememberDebounceClick {
                                                        // Selecting a result only sends the event and drops
                                                        // focus; it does not change `isSearchActive` or
                                                        // `isExpanded`, so closing the field or the dropdown
                                                        // depends on what the caller sends back. The
                                                        // debounced handler keeps fast repeated taps from
                                                        // sending the event more than once.
                                                        onEventSent(NotificationContract.Event.OnSearchResultSelect(stock))
                                                        focusManager.clearFocus()
                                                    }
                                                ),
                                            style = MaterialTheme.typography.labelMedium)
                                        // A divider follows every row, including the last one.
                                        HorizontalDivider()
                                    }
                                }
                            }

                            is UiState.Error -> {}
                            is UiState.Loading -> {
                                // While loading, three shimmer lines are shown, each preceded by a
                                // spacer, plus a final spacer after the last line.
                                Column(verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally){
                                    VerticalSpacer()
                                    // The count of 3 only sets how many placeholder lines appear;
                                    // it does not depend on any expected result count.
                                    repeat(3) {
                                        ShimmerText()
                                        VerticalSpacer()
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        // The showcase steps are numbered from the drawer button (1) through settings (2), filters
        // (3) and this button (4) up to search (5). Renumbering one step changes its place among
        // the others.
        SimpleIconButton(
            modifier = Modifier.showcase(
                4,
                defaultShowCaseMessage(stringResource(R.string.notification_bazar_sanaye_guide))
            ),
            painter = painterResource(R.drawable.bazar_sanaye_icon),
            contentDescription = stringResource( R.string.other_filters),
            onClick = onBazarClick
        )

        // Forwards the click to `onFiltersClick` unchanged; this screen holds no filter state.
        SimpleIconButton(
            modifier = Modifier.showcase(
                3,
                defaultShowCaseMessage(stringResource(R.string.notification_filters_guide))
            ),
            painter = painterResource(R.drawable.filter),
            contentDescription = stringResource( R.string.filter),
            onClick = onFiltersClick
        )

        // Forwards the click to `onSettingsClick`, and gets showcase step 2.
        SimpleIconButton(
            modifier = Modifier.showcase(
                2,
                defaultShowCaseMessage(stringResource(R.string.notification_settings_guide))
            ),
            icon = Icons.Default.Settings,
            contentDescription = stringResource( R.string.settings),
            onClick = onSettingsClick
        )

        // The drawer button is last, so it sits at the row's end edge, and it has the lowest
        // showcase number, 1.
        DrawerIconButton(
            modifier = Modifier.showcase(
                1,
                defaultShowCaseMessage(stringResource(R.string.notification_drawer_menu_guide))
            ),
            onClick = onDrawerClicked,
        )
    }
}
