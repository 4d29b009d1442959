/*
 * Spacing helpers: weighted spacers that fill leftover space in a Column or Row, and fixed spacers
 * whose default is the theme's small margin.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ir.telmeVan.core.theme.AppTheme

/**
 * Both overloads pass fraction straight to their receiver's weight, with 1f as the default.
 */
@Composable
fun ColumnScope.FillSpacer(fraction:Float =1f) {
    // Free space is split by weight among siblings, so spacers of 1f and 2f take one third and two
    // thirds.
    Spacer(modifier = Modifier.weight(fraction))
}

@Composable
fun RowScope.FillSpacer(fraction: Float =1f) {
    Spacer(modifier = Modifier.weight(fraction))
}

@Composable
fun HorizontalSpacer(width:Dp = AppTheme.dimensions.marginSmall){
    // Only the width is set, so the height stays zero unless a parent stretches it.
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun VerticalSpacer(height: Dp = AppTheme.dimensions.marginSmall){
    Spacer(modifier = Modifier.height(height))
}
