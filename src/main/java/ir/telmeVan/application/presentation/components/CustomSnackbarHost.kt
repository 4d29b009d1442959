/*
 * Wraps the Material SnackbarHost so every snackbar shown through the given state is drawn with
 * the app's CustomSnackBar.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.CustomSnackBar
import ir.telmeVan.core.theme.AppTheme

@Composable
fun CustomSnackbarHost(
    modifier: Modifier = Modifier,
    hostState: SnackbarHostState,
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { snackBarData ->
            CustomSnackBar(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                snackBarData = snackBarData
            )
        }
    )
}
