/*
 * Builds Material 3 Shapes from the AppTheme.dimensions corner radii; the getter is @Composable
 * because it reads a composition local, and it makes a new Shapes on each read.
 */
package ir.telmeVan.core.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable

val Shapes: Shapes
    @Composable
    get() = Shapes(
        extraSmall = RoundedCornerShape(AppTheme.dimensions.cornerRadiusExtraSmall),
        small = RoundedCornerShape(AppTheme.dimensions.cornerRadiusSmall),
        medium = RoundedCornerShape(AppTheme.dimensions.cornerRadiusMedium),
        large = RoundedCornerShape(AppTheme.dimensions.cornerRadiusLarge),
        extraLarge = RoundedCornerShape(AppTheme.dimensions.cornerRadiusExtraLarge)
    )
