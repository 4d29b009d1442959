/*
 * Declares the size tokens that AppTheme.dimensions returns, so screens read spacing, corners,
 * fonts and component sizes from one place.
 */
package ir.telmeVan.core.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Every member is read-only; sizes are Dp, while the four font sizes are TextUnit so an
 * implementation can give them in sp.
 */
interface Dimensions {
    val paddingExtraSmall: Dp
    val paddingSmall: Dp
    val paddingMedium: Dp
    val paddingLarge: Dp
    val paddingExtraLarge: Dp
    val marginExtraSmall: Dp
    val marginSmall: Dp
    val marginMedium: Dp
    val marginLarge: Dp
    val marginExtraLarge: Dp
    val cornerRadiusExtraSmall: Dp
    val cornerRadiusSmall: Dp
    val cornerRadiusMedium: Dp
    val cornerRadiusLarge: Dp
    val cornerRadiusExtraLarge: Dp
    val fontSizeSmall: TextUnit
    val fontSizeNormal: TextUnit
    val fontSizeMedium: TextUnit
    val fontSizeLarge: TextUnit
    val buttonHeight: Dp
    val toolBarHeight: Dp
    val iconSize: Dp
    val elevation: Dp
    val profileImageSize: Dp
    val cardImageHeight: Dp
    val bannerImageHeight: Dp
}
