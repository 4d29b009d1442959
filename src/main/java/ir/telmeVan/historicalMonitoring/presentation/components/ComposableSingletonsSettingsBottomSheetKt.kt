/*
 * Holds one fixed composable lambda as a shared instance that shows the localized settings title,
 * reused by every caller.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

object ComposableSingletonsSettingsBottomSheetKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings),
        )
    }
}
