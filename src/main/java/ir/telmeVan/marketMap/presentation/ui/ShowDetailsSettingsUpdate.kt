package ir.telmeVan.marketMap.presentation.ui

/**
 * Forces showDetails on; copy keeps every other setting option unchanged.
 */
internal fun MarketMapViewModel.showDetailsSettingsUpdate() {
    setSettingOptions {
        it.copy(
            showDetails = true
        )
    }
}
