/*
 * Wraps caller content in a top-to-bottom, start-aligned column drawn on the theme's surface color
 * and small shape.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.AppTheme

@Composable
fun ChartContainer(
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters: the first padding sits outside the background, so it acts as a
    // margin, and with the default 0.dp only the vertical paddingSmall gap remains; the second
    // padding insets the content inside the colored shape.
    Column(
        modifier = modifier
            .padding(horizontal = padding, vertical = AppTheme.dimensions.paddingSmall)
            .background(MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small)
            .padding(
                horizontal = AppTheme.dimensions.paddingExtraSmall,
                vertical = AppTheme.dimensions.paddingSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
