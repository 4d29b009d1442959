/*
 * Lays out a chart header as one horizontal row: a menu icon at the start, the title and optional
 * subtitle in the middle, and a category button at the end. The header holds no selection state of
 * its own. The caller supplies the category map and the selected and other-selected categories,
 * and receives clicks through onCategoryClicked. The caller must therefore update the selection
 * itself.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.lightweightcharts.models.ChartMenuItem
import ir.telmeVan.lightweightcharts.view.ChartMenuIcon
import ir.telmeVan.lightweightcharts.view.ChartTitleText

@Composable
fun HistoricalChartHeader(
    modifier: Modifier = Modifier,
    categoryModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    categories: Map<HistoricalChartCategory, HistoricalChart>,
    selectedCategory: HistoricalChartCategory,
    otherSelectedCategory: HistoricalChartCategory,
    onCategoryClicked: (HistoricalChartCategory) -> Unit,
    menuItems: List<ChartMenuItem>,
    title: String,
    subtitle: String?,
) {
    // The children are vertically centred so that the icon, text and button line up despite their
    // differing heights.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The general modifier goes only to the menu icon, not to the Row.
        ChartMenuIcon(
            modifier = modifier,
            menuItems = menuItems,
        )

        // weight(1f) gives the title all width left after the icon and button, which pushes the
        // button to the row's end.
        ChartTitleText(
            modifier = titleModifier.weight(1f),
            title = title,
            subtitle = subtitle,
        )

        // Categories, selection and the click callback pass through unchanged.
        ChartCategoryButton(
            modifier = categoryModifier,
            categories = categories,
            selectedCategory = selectedCategory,
            otherSelectedCategory = otherSelectedCategory,
            onCategoryClicked = onCategoryClicked,
        )
    }
}
