/*
 * Renders a paged table of rows that can scroll both ways, with a header row of column titles and
 * a trailing empty column. Rows come from the second and third parts of each triple, read through
 * each DidebanColumn's providers, and are sliced into pages whose size is set from the screen
 * height. The current page and search visibility survive recreation, and PagingLayout's callbacks
 * move between pages and scroll the table back to its top-left cell. Header clicks and search
 * typing are only reported outward through onChangeSorting and onChangeSearchQuery, and rows are
 * shown in the order given.
 */
package ir.telmeVan.dideban.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import eu.wewox.lazytable.LazyTable
import eu.wewox.lazytable.LazyTableItem
import eu.wewox.lazytable.LazyTableState
import eu.wewox.lazytable.lazyTableDimensions
import eu.wewox.lazytable.lazyTablePinConfiguration
import eu.wewox.lazytable.LazyTableScrollDirection
import ir.telmeVan.core.components.SearchTextFiled
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.utils.heightDp
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.dideban.model.DidebanColumn
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData
import kotlinx.coroutines.launch

@Composable
fun LazyTable(
    listState: LazyTableState,
    searchQuery: String,
    items: List<Triple<String, StaticData, DynamicData?>>,
    columns: List<DidebanColumn>,
    onChangeSorting: (DidebanColumn) -> Unit,
    onChangeSearchQuery: (String) -> Unit,
) {
    val context = localContext()
    val focusManager = LocalFocusManager.current
    // One extra, empty column at the end of the table
    val columnsCount = remember(columns) { columns.size + 1 }
    // Screen height less 288dp, divided by the 48dp row height, clamped to 10..30, plus one. For
    // example, a height of 800 gives 512 / 48 = 10.67, truncated to 10, kept at 10, so 11 rows per
    // page. It is remembered without keys, so it is computed once for this composition.
    val pageSize = remember{
        ((context.heightDp - 288) / 48).toInt().coerceIn(10, 30) + 1
    }

    val focusRequester = remember { FocusRequester() }
    // Ceiling division, so a partial last page still counts. For example, 25 items at 11 per page
    // gives (25 + 10) / 11 = 3 pages, and an empty list gives 0. It is keyed only on items because
    // pageSize never changes after the first composition.
    val totalPages = remember(items){
        (items.size + pageSize - 1) / pageSize
    }
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var currentPage by rememberSaveable { mutableIntStateOf(0) }

    // Runs again on each toggle: opening search moves focus into the search field, and closing it
    // drops focus from the screen.
    LaunchedEffect(isSearchActive) {
        if (isSearchActive){
            focusRequester.requestFocus()
        }
        else
            focusManager.clearFocus()
    }
    // When the list shrinks so that the saved page is past the end, go back to the first page. For
    // example, on page 2 of 3, a new list of 11 items gives 1 page, so currentPage becomes 0.
    LaunchedEffect(totalPages) {
        if (currentPage >= totalPages)
            currentPage = 0
    }
    // Both bounds are clamped to items.size, so a stale page past the end yields an empty slice
    // instead of throwing before the effect above resets it. For example, page 2 with 11 per page
    // over 25 items gives subList(22, 25), which is 3 rows.
    val pagedItems = remember(items, currentPage) {
        val startIndex = minOf(currentPage * pageSize, items.size)
        items.subList(startIndex, minOf(pageSize + (currentPage * pageSize), items.size))
    }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The trailing column's index, columnsCount - 1, is passed to dimensions so that it
            // gets the narrow width.
            LazyTable(
                modifier = Modifier,
                state = listState,
                pinConfiguration = pinConfiguration(),
                dimensions = dimensions(columnsCount - 1),
                scrollDirection = LazyTableScrollDirection.BOTH,
            ) {
                // Cells are laid out row-major. Index i goes to column i % columnsCount and row i
                // / columnsCount + 1, which leaves row 0 for the header. With 5 columns, index 7
                // lands in column 2, row 2. When the page is empty, only the header row is
                // emitted.
                if (pagedItems.isNotEmpty()) {
                    // Data cells start below the header row
                    items(
                        count = pagedItems.size * columnsCount,
                        layoutInfo = { LazyTableItem(column = it % columnsCount, row = it / columnsCount + 1) },
                    ) { index ->
                        val column = index % columnsCount
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background, RectangleShape)
                                .border(0.dp, MaterialTheme.colorScheme.onSurface, RectangleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The trailing column always draws a blank cell, so columns is never
                            // indexed past its end.
                            if (column != columnsCount - 1) {
                                // This row is zero-based into pagedItems, without the +1 header
                                // offset used in layoutInfo.
                                val row = index / columnsCount
                                val staticData = pagedItems[row].second
                                val dynamicData = pagedItems[row].third
                                val didebanColumn = columns[column]
                                // Column 0 holds a menu button instead of text. Its popup flag is
                                // remembered inside this cell's composition, so each row tracks
                                // its own popup.
                                if (column == 0) {
                                    var isLinkPopupVisible by remember { mutableStateOf(false) }
                                    SimpleIconButton(
                                        icon = Icons.Default.MoreVert,
                                        onClick = { isLinkPopupVisible = true },
                                    )
                                    if (isLinkPopupVisible) {
                                        LinkPopup({ isLinkPopupVisible = false })
                                    }
                                } else {
                                    // A null text becomes "-", and a missing color provider or a
                                    // null color falls back to Color.Unspecified.
                                    Text(
                                        text = didebanColumn.textProvider(dynamicData, staticData) ?: "-",
                                        color = didebanColumn.valueColorProvider?.invoke(dynamicData, staticData)
                                            ?: Color.Unspecified,
                                    )
                                }
                            }
                        }
                    }
                }

                // Header row
                items(
                    count = columnsCount,
                    layoutInfo = { LazyTableItem(column = it % columnsCount, row = 0) },
                ) { index ->
                    val column = index % columnsCount
                    // Header cells fill row 0, one per column, using the primary background with
                    // darkOnSurface content.
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RectangleShape)
                            .border(0.dp, MaterialTheme.colorScheme.onSurface, RectangleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (column != columnsCount - 1) {
                            val didebanColumn = columns[column]
                            // The whole header cell reports its column to onChangeSorting. In
                            // column 0, the search button inside it handles its own click by
                            // opening search.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable { onChangeSorting(didebanColumn) },
                                contentAlignment = Alignment.Center,
                            ) {
                                if (column == 0) {
                                    SimpleIconButton(
                                        icon = Icons.Default.Search,
                                        onClick = { isSearchActive = true },
                                        tint = darkOnSurface,
                                    )
                                } else {
                                    Text(
                                        text = didebanColumn.title,
                                        color = darkOnSurface,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The search field overlays the top-left of the table. Its 144dp width matches the
            // 48dp first column plus one 96dp column, and its 48dp height matches the header row.
            // The trailing icon closes it, and the focus effect above then clears focus.
            androidx.compose.animation.AnimatedVisibility(
                visible = isSearchActive,
                enter = fadeIn() + expandHorizontally(expandFrom = Alignment.End),
                exit = fadeOut() + shrinkHorizontally(),
            ) {
                SearchTextFiled(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(144.dp, 48.dp)
                        .focusRequester(focusRequester)
                        .background(MaterialTheme.colorScheme.surface, RectangleShape),
                    query = searchQuery,
                    shape = RectangleShape,
                    onValueChange = { onChangeSearchQuery(it) },
                    leadingIcon = null,
                    onTrailingIconClicked = { isSearchActive = false },
                )
            }
            // This button is drawn over the table's top-right corner with a fading outline
            // gradient.
            SimpleIconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.95f),
                                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f),
                            )
                        )
                    ),
                icon = Icons.Default.Menu,
                onClick = {},
            )
        }
        // The positional callbacks are, in order, next page, previous page, last page and first
        // page. Each one launches a scroll back to cell (0, 0) while it changes currentPage, so a
        // new page starts at the top-left.
        PagingLayout(
            currentPage,
            totalPages,
            items.size,
            {
                // This moves forward only when the current page is not the last. With zero pages
                // the test is 0 < -1, so nothing happens.
                if (currentPage < totalPages - 1) {
                    coroutineScope.launch { listState.animateToCell(column = 0, row = 0) }
                    currentPage += 1
                }
            },
            {
                // This steps back only while the current page is above the first.
                if (currentPage > 0) {
                    coroutineScope.launch { listState.animateToCell(column = 0, row = 0) }
                    currentPage -= 1
                }
            },
            {
                coroutineScope.launch { listState.animateToCell(column = 0, row = 0) }
                currentPage = totalPages - 1
            },
            {
                coroutineScope.launch { listState.animateToCell(column = 0, row = 0) }
                currentPage = 0
            },
        )
    }
}

// The first and the trailing empty column are narrow, the others are wide
private fun dimensions(size: Int) = lazyTableDimensions(
    { if (it == 0 || it == size) 48.dp else 96.dp },
    { 48.dp },
)

/**
 * The header row and the first two columns, the menu column and the first data column, stay fixed
 * while the rest scrolls.
 */
private fun pinConfiguration() = lazyTablePinConfiguration(
    columns = 2,
    rows = 1,
)
