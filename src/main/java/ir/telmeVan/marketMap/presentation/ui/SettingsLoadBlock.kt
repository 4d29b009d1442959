/*
 * Marks stocks as loading, switching to the main dispatcher for that state update.
 */
package ir.telmeVan.marketMap.presentation.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MarketMapViewModel.settingsLoadBlock() {
    withContext(Dispatchers.Main) {
        showDetailsSettingsUpdate()
    }
}
