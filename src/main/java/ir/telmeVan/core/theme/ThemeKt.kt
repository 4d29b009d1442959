/*
 * Builds the app's Material 3 theme from three parts: a fixed light color scheme, a fixed dark
 * color scheme, and a composition local that carries dimension values. TelmeVanTheme reads the
 * stored dark-mode flag and provides the dimensions first. It then gives MaterialTheme the
 * matching scheme, the shared typography and Shapes, and passes the same flag on to its content.
 * Choosing a scheme also restyles the host window's status bar, so the theme has to be composed
 * with an Activity as its context.
 */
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

/**
 * Maps the light palette onto the Material 3 color slots; any slot not passed here keeps the
 * default that lightColorScheme supplies.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
        primary = LightPrimary,
        onPrimary = LightOnPrimary,
        primaryContainer = LightPrimaryContainer,
        onPrimaryContainer = LightOnPrimaryContainer,
        inversePrimary = LightInversePrimary,

        secondary = LightSecondary,
        onSecondary = LightOnSecondary,
        secondaryContainer = LightSecondaryContainer,
        onSecondaryContainer = LightOnSecondaryContainer,

        tertiary = LightTertiary,
        onTertiary = LightOnTertiary,
        tertiaryContainer = LightTertiaryContainer,
        onTertiaryContainer = LightOnTertiaryContainer,

        background = LightBackground,
        onBackground = LightOnBackground,
        surface = lightSurface,
        onSurface = LightOnSurface,
        surfaceVariant = LightSurfaceVariant,
        onSurfaceVariant = LightOnSurfaceVariant,
        surfaceTint = LightSurfaceTint,
        inverseSurface = LightInverseSurface,
        inverseOnSurface = LightInverseOnSurface,

        error = LightError,
        onError = LightOnError,
        errorContainer = LightErrorContainer,
        onErrorContainer = LightOnErrorContainer,

        outline = LightOutline,
        outlineVariant = LightOutlineVariant,
        scrim = LightScrim,
    )


/**
 * Dark counterpart that fills the same slots; getColorScheme returns it when the preference is
 * true.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
        primary = darkPrimary,
        onPrimary = DarkOnPrimary,
        primaryContainer = DarkPrimaryContainer,
        onPrimaryContainer = DarkOnPrimaryContainer,
        inversePrimary = DarkInversePrimary,

        secondary = DarkSecondary,
        onSecondary = DarkOnSecondary,
        secondaryContainer = DarkSecondaryContainer,
        onSecondaryContainer = DarkOnSecondaryContainer,

        tertiary = DarkTertiary,
        onTertiary = DarkOnTertiary,
        tertiaryContainer = DarkTertiaryContainer,
        onTertiaryContainer = DarkOnTertiaryContainer,

        error = DarkError,
        errorContainer = DarkErrorContainer,
        onError = DarkOnError,
        onErrorContainer = DarkOnErrorContainer,

        background = DarkBackground,
        onBackground = DarkOnBackground,

        surface = darkSurface,
        onSurface = darkOnSurface,
        surfaceVariant = DarkSurfaceVariant,
        onSurfaceVariant = DarkOnSurfaceVariant,
        surfaceTint = DarkSurfaceTint,

        inverseSurface = DarkInverseSurface,
        inverseOnSurface = DarkInverseOnSurface,

        outline = DarkOutline,
        outlineVariant = DarkOutlineVariant,
        scrim = DarkScrim,
    )

/**
 * Readers of a static local are not tracked one by one, so providing a different value recomposes
 * the whole subtree; with no provider above, reads fall back to dimensions.
 */
internal val LocalAppDimens = staticCompositionLocalOf { dimensions }

@Composable
fun TelmeVanTheme(
    content: @Composable (isDarkTheme: Boolean) -> Unit
) {
    val context = localContext()
    // The value is false until the stored value arrives, so a dark-mode user sees the light scheme
    // for at least the first frame; a missing key also gives false.
    val isDarkMode =
        PreferencesHelper.readFlow(context, PreferencesHelper.Keys.DARK_MODE_KEY, false)
            .collectAsState(initial = false).value
    // Dimensions are provided outside MaterialTheme because the typography getter, evaluated
    // inside this lambda, reads its font sizes from AppTheme.dimensions.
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
    // remember with no key keeps the first instance at this call site, so passing a different
    // Dimensions later does not replace it.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

// Also styles the activity's status bar to match the chosen scheme.
@Composable
private fun getColorScheme(isDarkTheme: Boolean): ColorScheme {
    val context = localContext()
    // Throws ClassCastException if the context returned here is not an Activity.
    val window = (context as Activity).window
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Light status bars mean dark icons, which suit the light scheme; dark mode gets light icons.
    insetsController.isAppearanceLightStatusBars = !isDarkTheme
    // Transparent, so screen content drawn behind the status bar shows through; these window
    // writes run again on every recomposition of the caller.
    window.statusBarColor =
        Color.Transparent.toArgb()
    return if (isDarkTheme) DarkColorScheme else LightColorScheme
}
