/*
 * Builds the market map treemap from one DidebanState and SettingOptions pair. Static stock data
 * is filtered by the selected stocks, the San flag, industries and bazars, then grouped by
 * industry code. Each stock becomes a leaf whose size, label value and color come from the filter
 * functions named by the selected category. Industries missing from the industries map, or left
 * with no leaves, are dropped. The result is written to the model on the main dispatcher, and the
 * tree is cleared instead while options are loading or when loading finished with no data.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.d3android.model.TreeMapNodeData
import ir.telmeVan.dideban.model.DidebanState
import ir.telmeVan.marketMap.model.SettingOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ObserveMarketMapData(
    private val industries: Map<String, String>,
    private val model: MarketMapViewModel
) {
    suspend operator fun invoke(pair: Pair<DidebanState, SettingOptions>) {
        val (stockData, mapSettings) = pair
        val staticData = stockData.staticData
        val dynamicData = stockData.dynamicData
        // The tree is cleared only once stockData.loading is false. While it is true, empty maps
        // fall through and produce a root with no children rather than null.
        if (mapSettings.isStockLoading || (!stockData.loading && (staticData.isEmpty() || dynamicData.isEmpty()))) {
            withContext(Dispatchers.Main) {
                model.setState {
                    copy(treeNode = null)
                }
            }
            return
        }
        // first throws if no filter name matches the category's id, and these lookups sit outside
        // the try below.
        val selectedSize =
            mapSettings.sizeFilters.first { it.name == mapSettings.selectedCategoryItem.sizeFilterId }
        val selectedColor =
            mapSettings.colorFilters.first { it.name == mapSettings.selectedCategoryItem.colorFilterId }
        val selectedLabel =
            mapSettings.labelValueFilters.first { it.name == mapSettings.selectedCategoryItem.labelValueFilterId }
        // Example: with stocks empty, isSanSelected false and selectedIndustries ["x"], a stock
        // with ind "x" and isSan 0 is kept. A stock with isSan 1 or ind "y" is dropped, and an
        // empty selectedBazars skips the bazar check.
        val data = staticData.filter { (id, v) ->
            (mapSettings.stocks.isEmpty() || mapSettings.stocks.any { it.id == id }) // only the selected stocks, if any
                    && (mapSettings.isSanSelected || v.isSan == 0) // SAN stocks only when enabled
                    && !(
                    (mapSettings.selectedIndustries.isNotEmpty()
                            && !mapSettings.selectedIndustries.contains<String?>(v.ind)) /* ind check*/
                            ||
                            (mapSettings.selectedBazars.isNotEmpty()
                                    && !mapSettings.selectedBazars.contains<String?>(v.bazar))
                    )
        }.entries.groupBy { it.value.ind }.mapNotNull { (k, v) ->
            industries[k]?.let { ind ->
                TreeMapNodeData(
                    label = ind,
                    children = v.mapNotNull {
                        // a stock whose filters fail is left out of the map
                        try {
                            // Stocks with no dynamic entry are skipped. A size of 0.0f drops the
                            // leaf, but a null size still passes because null != 0.0f.
                            dynamicData[it.key]?.let { dynamic ->
                                if (selectedSize.function(dynamic, it.value) != 0.0f) {
                                    TreeMapNodeData(
                                        label = it.value.stkName,
                                        size = selectedSize.function(dynamic, it.value)?.toFloat(),
                                        labelValue = selectedLabel.function(
                                            dynamic,
                                            it.value
                                        )?.toFloat(),
                                        color = selectedColor.function(
                                            dynamic,
                                            it.value
                                        )?.toFloat()
                                    )
                                } else null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                )
            }
        }.filter { it.children?.isNotEmpty() == true }
        // These lists come from all static data, not the filtered set, so every industry and bazar
        // stays selectable.
        val industriesData = staticData.map { it.value.ind }.distinct()
        val bazarData = staticData.map { it.value.bazar }.distinct()
        withContext(Dispatchers.Main) {
            model.setState {
                copy(
                    treeNode = TreeMapNodeData(
                        label = "Acme نقشه بازار",
                        size = 0f,
                        color = 0f,
                        children = data,
                    ),
                    industries = industriesData,
                    bazars = bazarData
                )
            }
        }
    }
}
