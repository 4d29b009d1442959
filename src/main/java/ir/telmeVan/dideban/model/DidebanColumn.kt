package ir.telmeVan.dideban.model

import ir.telmeVan.core.utils.toLocale

/**
 * value defaults to locale-formatting the parameterSelector result.
 */
class DidebanColumn(
    val id: String,
    val label: String,
    val parameterSelector: (DynamicData, StaticData) -> Any,
    val value: (DynamicData, StaticData) -> String? = { data, staticData ->  formatValue(parameterSelector, data, staticData) },
    val textColor: ((dynamicData: DynamicData, staticData: StaticData) -> Int?)? = null
) {
    companion object {
        private fun formatValue(
            parameterSelector: (DynamicData, StaticData) -> Any,
            dynamicData: DynamicData,
            staticData: StaticData
        ): String? {
            // A selector result that is not a Number gives null instead of text, so such columns
            // need their own value.
            val number = parameterSelector(dynamicData, staticData) as? Number ?: return null
            return number
                .toLocale()
        }
    }
}
