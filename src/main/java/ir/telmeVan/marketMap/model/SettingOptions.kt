/*
 * Holds the market map settings as one immutable value: size and color filters, labels derived
 * from them, the chosen category, industries and bazars, loaded stocks and flags.
 */
package ir.telmeVan.marketMap.model

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.marketMap.utils.Utils

/**
 * labelValueFilters defaults from the passed filters, and subList throws if there are fewer than
 * two size filters; with five size filters, three are kept, then color filters, and the first item
 * per desc wins.
 */
data class SettingOptions(
    val sizeFilters: List<MarketMapFilter.SizeFilter> = Utils.createMapSizeFilters(),
    val colorFilters: List<MarketMapFilter.ColorFilter> = Utils.createMapColorFilters(),
    // All size filters except the last two, followed by the color filters, without repeated labels
    val labelValueFilters: List<MarketMapFilter> = sizeFilters.subList(
        0,
        sizeFilters.size - 2
    ).plus(colorFilters).distinctBy { it.desc },
    val selectedCategoryItem: MapFilterCategory = Utils.createTempMarketFilter(),
    val selectedIndustries: List<String> = emptyList(),
    val selectedBazars: List<String> = emptyList(),
    val isSanSelected: Boolean = false,
    val stocks: List<Stock> = emptyList(),
    val isStockLoading: Boolean = false
)
