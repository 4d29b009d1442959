package ir.telmeVan.marketMap.presentation.ui

/**
 * Marks the stocks as loading; copy keeps every other setting option unchanged.
 */
internal fun MarketMapViewModel.showDetailsSettingsUpdate() {
    setSettingOptions {
        it.copy(
            isStockLoading = true
        )
    }
}
