/*
 * Holds a single shared composable lambda that shows the edit_watchlist string resource in a Text.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

internal object WatchListSettingBottomSheetComposables {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.edit_watchlist))
  }
}
