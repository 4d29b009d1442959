package ir.telmeVan.lightweightcharts.api.serializer.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tradingview.lightweightcharts.api.serializer.gson.registerDefaultAdapters
import ir.telmeVan.core.jsInterface.serializer.gson.GsonProvider

/**
 * Gson with the chart wrapper's type adapters (time, colours, enums, prices).
 */
object ChartGsonProvider : GsonProvider {
    override fun newInstance(): Gson = GsonBuilder().registerDefaultAdapters().create()
}
