package ir.telmeVan.core.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.utils.localContext

private val LightColorScheme: ColorScheme = lightColorScheme(
        primary = ColorKt.getLightPrimary(),
        onPrimary = ColorKt.getLightOnPrimary(),
        primaryContainer = ColorKt.getLightPrimaryContainer(),
        onPrimaryContainer = ColorKt.getLightOnPrimaryContainer(),
        inversePrimary = ColorKt.getLightInversePrimary(),

        secondary = ColorKt.getLightSecondary(),
        onSecondary = ColorKt.getLightOnSecondary(),
        secondaryContainer = ColorKt.getLightSecondaryContainer(),
        onSecondaryContainer = ColorKt.getLightOnSecondaryContainer(),

        tertiary = ColorKt.getLightTertiary(),
        onTertiary = ColorKt.getLightOnTertiary(),
        tertiaryContainer = ColorKt.getLightTertiaryContainer(),
        onTertiaryContainer = ColorKt.getLightOnTertiaryContainer(),

        background = ColorKt.getLightBackground(),
        onBackground = ColorKt.getLightOnBackground(),
        surface = ColorKt.getLightSurface(),
        onSurface = ColorKt.getLightOnSurface(),
        surfaceVariant = ColorKt.getLightSurfaceVariant(),
        onSurfaceVariant = ColorKt.getLightOnSurfaceVariant(),
        surfaceTint = ColorKt.getLightSurfaceTint(),
        inverseSurface = ColorKt.getLightInverseSurface(),
        inverseOnSurface = ColorKt.getLightInverseOnSurface(),

        error = ColorKt.getLightError(),
        onError = ColorKt.getLightOnError(),
        errorContainer = ColorKt.getLightErrorContainer(),
        onErrorContainer = ColorKt.getLightOnErrorContainer(),

        outline = ColorKt.getLightOutline(),
        outlineVariant = ColorKt.getLightOutlineVariant(),
        scrim = ColorKt.getLightScrim(),
    )


private val DarkColorScheme: ColorScheme = darkColorScheme(
        primary = ColorKt.getDarkPrimary(),
        onPrimary = ColorKt.getDarkOnPrimary(),
        primaryContainer = ColorKt.getDarkPrimaryContainer(),
        onPrimaryContainer = ColorKt.getDarkOnPrimaryContainer(),
        inversePrimary = ColorKt.getDarkInversePrimary(),

        secondary = ColorKt.getDarkSecondary(),
        onSecondary = ColorKt.getDarkOnSecondary(),
        secondaryContainer = ColorKt.getDarkSecondaryContainer(),
        onSecondaryContainer = ColorKt.getDarkOnSecondaryContainer(),

        tertiary = ColorKt.getDarkTertiary(),
        onTertiary = ColorKt.getDarkOnTertiary(),
        tertiaryContainer = ColorKt.getDarkTertiaryContainer(),
        onTertiaryContainer = ColorKt.getDarkOnTertiaryContainer(),

        error = ColorKt.getDarkError(),
        errorContainer = ColorKt.getDarkErrorContainer(),
        onError = ColorKt.getDarkOnError(),
        onErrorContainer = ColorKt.getDarkOnErrorContainer(),

        background = ColorKt.getDarkBackground(),
        onBackground = ColorKt.getDarkOnBackground(),

        surface = ColorKt.getDarkSurface(),
        onSurface = ColorKt.getDarkOnSurface(),
        surfaceVariant = ColorKt.getDarkSurfaceVariant(),
        onSurfaceVariant = ColorKt.getDarkOnSurfaceVariant(),
        surfaceTint = ColorKt.getDarkSurfaceTint(),

        inverseSurface = ColorKt.getDarkInverseSurface(),
        inverseOnSurface = ColorKt.getDarkInverseOnSurface(),

        outline = ColorKt.getDarkOutline(),
        outlineVariant = ColorKt.getDarkOutlineVariant(),
        scrim = ColorKt.getDarkScrim(),
    )

/**
 * Static local: providing a different value recomposes the whole subtree below the provider.
 * Readers with no provider above them get the top-level dimensions.
 */
internal val LocalAppDimens = staticCompositionLocalOf { dimensions }

@Composable
fun TelmeVanTheme(
    content: @Composable (isDarkTheme: Boolean) -> Unit
) {
    val context = localContext()
    // Starts as false, so the first frames draw the light scheme until the stored preference
    // emits. A missing preference also reads as false.
    val isDarkMode =
        PreferencesHelper.readFlow(context, PreferencesHelper.Keys.DARK_MODE_KEY, false)
            .collectAsState(initial = false).value
    // typography is read inside this lambda, so its dimension lookups run under this provider.
    ProvideDimensions(dimensions) {
        MaterialTheme(getColorScheme(isDarkMode), typography = typography, shapes = Shapes) {
            content(isDarkMode)
        }
    }
}

@Composable
fun ProvideDimensions(
    dimensions: Dimensions,
    content: @Composable () -> Unit
) {
    // remember has no keys, so it keeps the first instance for this call site. A different
    // argument on a later recomposition is ignored.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

// Also styles the activity's status bar to match the chosen scheme.
@Composable
private fun getColorScheme(isDarkTheme: Boolean): ColorScheme {
    // This runs on every recomposition that calls it, so the status bar follows each dark-mode
    // change.
    val context = localContext()
    // The composition's context must be an Activity. Any other context makes this cast throw.
    val window = (context as Activity).window
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Dark status-bar icons go with the light scheme and light icons with the dark one.
    insetsController.isAppearanceLightStatusBars = !isDarkTheme
    window.statusBarColor =
        Color.i_2.toArgb()
    return if (isDarkTheme) DarkColorScheme else LightColorScheme
}
