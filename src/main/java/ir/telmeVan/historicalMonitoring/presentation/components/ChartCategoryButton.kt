/*
 * Shows a filter icon button that opens HistoricalCategoriesBottomSheet with the given categories
 * and both selected categories. The sheet stays in the composition until its onDismiss clears the
 * local open flag.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory

@Composable
fun ChartCategoryButton(
    modifier: Modifier = Modifier,
    categories: Map<HistoricalChartCategory, HistoricalChart>,
    selectedCategory: HistoricalChartCategory,
    otherSelectedCategory: HistoricalChartCategory,
    onCategoryClicked: (HistoricalChartCategory) -> Unit,
) {
    // Plain remember keeps the open flag across recompositions only. It is not saved state.
    var isOpen by remember { mutableStateOf(false) }
    SimpleIconButton(
        modifier = modifier,
        painter = painterResource(id = R.drawable.filter),
        contentDescription = stringResource(id = R.string.filter),
        onClick = { isOpen = true },
    )
    if (isOpen) {
        // Category clicks go straight to the caller and do not reset isOpen here, so only
        // onDismiss closes the sheet.
        HistoricalCategoriesBottomSheet(
            categories = categories,
            selectedCategory = selectedCategory,
            otherSelectedCategory = otherSelectedCategory,
            onCategoryClicked = onCategoryClicked,
            onDismiss = {
                isOpen = false
            },
        )
    }
}
