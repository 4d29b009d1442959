/*
 * Wraps the caller's content in a top-start column drawn on a surface-coloured, small-shaped card,
 * with extra-small spacing both outside and inside the card.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme

@Composable
fun ChartContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters here. The first padding is a margin outside the background, and the
    // second insets the content from the card edge. Swapping them would paint the background under
    // the margin.
    Column(
        modifier =
            modifier
                .padding(vertical = AppTheme.dimensions.paddingExtraSmall)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(
                    horizontal = AppTheme.dimensions.paddingExtraSmall,
                    vertical = AppTheme.dimensions.paddingExtraSmall,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
