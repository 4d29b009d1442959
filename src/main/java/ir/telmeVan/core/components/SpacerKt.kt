package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ir.telmeVan.core.theme.AppTheme
import y.m0_2
import y.v_2

/**
 * Both overloads pass fraction straight to their receiver's a, with 1f as the default.
 */
@Composable
fun v_2.FillSpacer(fraction:Float =1f) {
    Spacer(modifier = a(Modifier, fraction))
}

@Composable
fun m0_2.FillSpacer(fraction: Float =1f) {
    Spacer(modifier = a(Modifier,fraction))
}

/**
 * The default spacing is the theme's small margin.
 */
@Composable
fun HorizontalSpacer(width:Dp = AppTheme.dimensions.marginSmall){
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun VerticalSpacer(height: Dp = AppTheme.dimensions.marginSmall){
    Spacer(modifier = Modifier.height(height))
}
