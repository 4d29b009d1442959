/*
 * Default Dimensions as one anonymous object: only paddings, font sizes, the two bar heights and
 * two image sizes are literals, and every other token aliases one of them, so editing a padding
 * also moves margins, radii, iconSize and elevation. JvmName exposes the property to Java through
 * a DimensionsKt class.
 */
@file:JvmName("DimensionsKt")

package ir.telmeVan.core.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val dimensions: Dimensions = object : Dimensions {
    override val paddingExtraSmall = 4.dp
    override val paddingSmall = 8.dp
    override val paddingMedium = 16.dp
    override val paddingLarge = 24.dp
    override val paddingExtraLarge = 32.dp

    override val marginExtraSmall = paddingExtraSmall
    override val marginSmall = paddingSmall
    override val marginMedium = paddingMedium
    override val marginLarge = paddingLarge
    override val marginExtraLarge = paddingExtraLarge

    override val fontSizeSmall = 12.sp
    override val fontSizeNormal = 14.sp
    override val fontSizeMedium = 16.sp
    override val fontSizeLarge = 20.sp

    // Chains through margins back to paddings, e.g. cornerRadiusLarge = marginLarge = paddingLarge
    // = 24.dp; each alias's source must be declared above it because object properties initialize
    // top to bottom.
    override val cornerRadiusExtraSmall = marginExtraSmall
    override val cornerRadiusSmall = marginSmall
    override val cornerRadiusMedium = marginMedium
    override val cornerRadiusLarge = marginLarge
    override val cornerRadiusExtraLarge = marginExtraLarge

    override val buttonHeight = 48.dp
    override val toolBarHeight = 56.dp

    // These resolve to iconSize 32.dp and elevation 4.dp.
    override val iconSize = cornerRadiusExtraLarge
    override val elevation = cornerRadiusExtraSmall

    override val profileImageSize = 160.dp
    override val cardImageHeight = profileImageSize
    override val bannerImageHeight = 200.dp
}
