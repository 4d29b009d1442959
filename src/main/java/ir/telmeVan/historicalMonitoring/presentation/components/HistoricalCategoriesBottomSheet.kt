/*
 * Shows a bottom sheet for picking a chart category, with one tab and one pager page per category
 * group. Groups are derived from each category's name suffix, sorted, and then drive both the tab
 * row and the pager, so tab index and page index always refer to the same group. Each page lists
 * its group's categories, numbered and highlighted by selection state. Picking an item reports it
 * through the callback and then dismisses the sheet. Two launched effects move the initial view to
 * the selected category's page and to its list position.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.historicalmonitoring.models.ChartGroup
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import kotlinx.coroutines.launch

/**
 * The keys of categories are the only part of the map that is read. selectedCategory and
 * otherSelectedCategory are both highlighted, but only selectedCategory can be changed from here,
 * because clicks on otherSelectedCategory are ignored.
 */
@Composable
fun HistoricalCategoriesBottomSheet(
    categories: Map<HistoricalChartCategory, HistoricalChart>,
    selectedCategory: HistoricalChartCategory,
    otherSelectedCategory: HistoricalChartCategory,
    onCategoryClicked: (HistoricalChartCategory) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetDialog({ Text(text = stringResource(R.string.choose_chart)) }, onDismiss, {
        // Categories are grouped by the suffix of their enum name
        val categoriesByGroup = remember(categories) {
            // toSortedMap orders groups by the ChartGroup key's natural ordering, so tabs appear
            // in a fixed order. Remembering on categories recomputes the groups only when the map
            // instance changes.
            categories.keys.toList().groupBy { category -> category.chartGroup() }.toSortedMap()
        }

        // The page count is read from the grouping, so it matches the number of tabs drawn below.
        val pagerState = rememberPagerState(initialPage = 0) { categoriesByGroup.keys.size }
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.Transparent,
                edgePadding = AppTheme.dimensions.paddingMedium,
                divider = {},
            ) {
                categoriesByGroup.keys.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.scrollToPage(index) } },
                        text = {
                            Text(
                                text = item.label,
                                modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                                color = if (pagerState.currentPage == index)
                                    MaterialTheme.colorScheme.primary
                                else
                                    MaterialTheme.colorScheme.outlineVariant,
                                style = if (pagerState.currentPage == index)
                                    MaterialTheme.typography.headlineMedium
                                else
                                    MaterialTheme.typography.bodyMedium,
                            )
                        },
                    )
                }
            }

            VerticalSpacer()

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) { page ->
                val group = categoriesByGroup.keys.elementAt(page)

                // elementAt uses the same sorted key order as the tab loop, so page N shows the
                // group named on tab N.
                val items = categoriesByGroup[group].orEmpty()
                val itemState = rememberLazyListState()

                LazyColumn(state = itemState) {
                    items(
                        items = items,
                        key = { it.name },
                    ) { item ->
                        val finalText = "${(items.indexOf(item) + 1).toLocale()} - ${item.label}"

                        Text(
                            text = finalText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = when (item) {
                                        // If both parameters name the same category, the first
                                        // branch wins and it gets the primary background.
                                        selectedCategory -> MaterialTheme.colorScheme.primary
                                        otherSelectedCategory -> MaterialTheme.colorScheme.outlineVariant
                                        else -> Color.Transparent
                                    },
                                    shape = MaterialTheme.shapes.small,
                                )
                                .clickable {
                                    // otherSelectedCategory is shown but cannot be picked. Any
                                    // other item, including the already selected one, triggers the
                                    // callback and then closes the sheet.
                                    if (item != otherSelectedCategory) {
                                        onCategoryClicked(item)
                                        onDismiss()
                                    }
                                }
                                .padding(
                                    horizontal = AppTheme.dimensions.paddingExtraSmall,
                                    vertical = AppTheme.dimensions.paddingSmall,
                                ),
                            color = when (item) {
                                // Both selected items use the surface text colour so the text
                                // stays readable on their filled backgrounds. All other items use
                                // onSurface.
                                selectedCategory, otherSelectedCategory -> MaterialTheme.colorScheme.surface
                                else -> MaterialTheme.colorScheme.onSurface
                            },
                        )
                    }
                }

                // This runs once each time a page enters composition. It scrolls that page's list
                // to selectedCategory only if the category belongs to this page's group.
                LaunchedEffect(Unit) {
                    val selectedIndex = items.indexOf(selectedCategory)
                    if (selectedIndex >= 0) {
                        itemState.scrollToItem(index = selectedIndex)
                    }
                }
            }

            // Opens the sheet on the selected category's page, found by the grouping's own rule.
            LaunchedEffect(Unit) {
                pagerState.scrollToPage(categoriesByGroup.keys.indexOf(selectedCategory.chartGroup()))
            }
        }
    })
}

/**
 * The checks run in order and the first matching suffix wins. A name ending in _SANDOGH maps to
 * SANDOGH, and any name matching none of the three suffixes falls into BAZAR.
 */
private fun HistoricalChartCategory.chartGroup() = when {
    name.endsWith("_KALA") -> ChartGroup.FIXED_INCOME
    name.endsWith("_SANDOGH") -> ChartGroup.SANDOGH
    name.endsWith("_SHAKHES") -> ChartGroup.SHAKHES
    else -> ChartGroup.BAZAR
}
