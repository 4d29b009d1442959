package ir.telmeVan.core.theme

import androidx.compose.runtime.Composable

/**
 * Helper class to easily access current theme properties.
 *
 * @property dimensions An instance of [Dimensions]
 */
object AppTheme {

    /**
     * Resolved through LocalAppDimens on each read, so it only works inside a composable.
     */
    val dimensions: Dimensions
        @Composable
        get() = LocalAppDimens.current
}
