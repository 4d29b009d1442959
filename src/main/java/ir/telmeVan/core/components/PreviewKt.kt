/*
 * Wraps composable content for previews: it starts a Koin application bound to the context
 * returned by localContext(), forces right-to-left layout and applies TelmeVanTheme, so that
 * previewed screens can resolve Koin dependencies and render with the app's theme.
 */
package ir.telmeVan.core.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ir.telmeVan.core.theme.TelmeVanTheme
import ir.telmeVan.core.utils.localContext
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinApplication

@Composable
fun PreviewScreen(content: @Composable () -> Unit) {
    val context = localContext()
    KoinApplication(
        application = {
            androidContext(context)
        }
    ) {
        // Previews are laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            TelmeVanTheme {
                content()
            }
        }
    }
}
