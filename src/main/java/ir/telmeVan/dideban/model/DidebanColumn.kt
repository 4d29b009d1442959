package ir.telmeVan.dideban.model

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.utils.toLocale

/**
 * textProvider defaults to locale-formatting the valueProvider result.
 */
class DidebanColumn(
    val name: String,
    val title: String,
    val valueProvider: (DynamicData?, StaticData?) -> Any?,
    val textProvider: (DynamicData?, StaticData?) -> String? = { data, staticData ->  formatValue(valueProvider, data, staticData) },
    val valueColorProvider: ((dynamicData: DynamicData?, staticData: StaticData?) -> Color?)? = null
) {
    companion object {
        private fun formatValue(
            valueProvider: (DynamicData?, StaticData?) -> Any?,
            dynamicData: DynamicData?,
            staticData: StaticData?
        ): String? {
            // A selector result that is not a Number gives null instead of text, so such columns
            // need their own textProvider.
            val number = valueProvider(dynamicData, staticData) as? Number ?: return null
            return number
                .toLocale()
        }
    }
}
