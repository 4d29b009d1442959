package ir.telmeVan.d3android.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tradingview.lightweightcharts.api.serializer.Deserializer
import com.tradingview.lightweightcharts.runtime.controller.WebMessageController
import ir.telmeVan.core.jsInterface.WebViewApi
import ir.telmeVan.d3android.model.TreeColorOptions
import ir.telmeVan.d3android.model.TreeMapNodeData

/**
 * The Kotlin side of the treemap page: each call is a function message to the page's bridge.
 */
class StockMarketMapApiDelegate(
    override val controller: WebMessageController,
    override val gson: Gson
) : WebViewApi() {

    fun setData(data: TreeMapNodeData, options: TreeColorOptions) {
        controller.callFunction(
            SET_DATA,
            mapOf(
                "data" to gson.toJsonTree(data),
                "options" to gson.toJsonTree(options)
            )
        )
    }

    /**
     * The page answers true when it used the back itself (it left a zoomed-in group).
     */
    fun onBackPressed(callback: (Boolean) -> Unit) {
        controller.callFunction(ON_BACK_PRESSED, emptyMap(), callback, BooleanDeserializer())
    }

    private class BooleanDeserializer : Deserializer<Boolean>() {
        override fun deserialize(json: JsonElement): Boolean = json.asBoolean
    }

    companion object {
        const val SET_DATA = "setData"
        const val ON_BACK_PRESSED = "onBackPressed"
    }
}
