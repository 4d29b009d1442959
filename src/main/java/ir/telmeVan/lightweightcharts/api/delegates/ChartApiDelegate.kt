/*
 * Drives a chart that lives in a web page. Each call becomes a named function call over the
 * WebMessageController, with its arguments in a map. Series creation is asynchronous: the page
 * answers with the new series' uuid as a string. Only then does the callback get a
 * SeriesApiDelegate bound to that uuid and to a Gson-backed deserializer for that series' options
 * type. Crosshair subscribe and unsubscribe take the same lambda, so callers must keep the
 * instance they subscribed with.
 */
package ir.telmeVan.lightweightcharts.api.delegates

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tradingview.lightweightcharts.api.delegates.SeriesApiDelegate
import com.tradingview.lightweightcharts.api.delegates.TimeScaleApiDelegate
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.interfaces.TimeScaleApi
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.HistogramSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import com.tradingview.lightweightcharts.api.serializer.Deserializer
import com.tradingview.lightweightcharts.api.serializer.PrimitiveSerializer
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.runtime.controller.WebMessageController
import ir.telmeVan.core.jsInterface.WebViewApi
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.ChartOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams

/**
 * The chart's API over the page's web-message bridge: the served wrapper's messages, plus the
 * crosshair position functions of the page library (4.1+). Replies are read with [gson].
 */
class ChartApiDelegate(
    override val controller: WebMessageController,
    override val gson: Gson,
) : WebViewApi() {

    /**
     * Built on the same controller, so time-scale calls travel the same bridge as the chart's own.
     */
    val timeScale: TimeScaleApi = TimeScaleApiDelegate(controller)

    /**
     * Reified so that T::class.java is the concrete options or event class, and gson builds
     * exactly that class from the page's JSON reply.
     */
    private inline fun <reified T> deserializer(): Deserializer<T> = object : Deserializer<T>() {
        override fun deserialize(json: JsonElement): T = this@ChartApiDelegate.gson.fromJson(json, T::class.java)
    }

    fun applyOptions(options: ChartOptions) {
        controller.callFunction(APPLY_OPTIONS, mapOf(OPTIONS to options))
    }

    /**
     * Starts from a ChartOptions whose groups are all null and sends only what block sets. For
     * example, applyOptions { crosshair = c } fills just the crosshair group.
     */
    fun applyOptions(block: ChartOptions.() -> Unit) {
        applyOptions(ChartOptions().apply(block))
    }

    fun addLineSeries(options: LineSeriesOptions, onSeriesCreated: (api: SeriesApi) -> Unit) =
        addSeries(ADD_LINE_SERIES, options, deserializer<LineSeriesOptions>(), onSeriesCreated)

    fun addAreaSeries(options: AreaSeriesOptions, onSeriesCreated: (api: SeriesApi) -> Unit) =
        addSeries(ADD_AREA_SERIES, options, deserializer<AreaSeriesOptions>(), onSeriesCreated)

    fun addBaselineSeries(options: BaselineSeriesOptions, onSeriesCreated: (api: SeriesApi) -> Unit) =
        addSeries(ADD_BASELINE_SERIES, options, deserializer<BaselineSeriesOptions>(), onSeriesCreated)

    fun addHistogramSeries(options: HistogramSeriesOptions, onSeriesCreated: (api: SeriesApi) -> Unit) =
        addSeries(ADD_HISTOGRAM_SERIES, options, deserializer<HistogramSeriesOptions>(), onSeriesCreated)

    /**
     * Shared by the four add*Series methods. The function name picks the series kind on the page,
     * and optionsDeserializer goes to the new series so its options come back as the same type T.
     */
    private fun <T : SeriesOptionsCommon> addSeries(
        function: String,
        options: T,
        optionsDeserializer: Deserializer<T>,
        onSeriesCreated: (api: SeriesApi) -> Unit,
    ) {
        // Returns before the page replies. onSeriesCreated runs later, once the uuid string
        // arrives, so any work on the series has to start inside that callback.
        controller.callFunction(
            function,
            mapOf(OPTIONS to options),
            { uuid: String -> onSeriesCreated(SeriesApiDelegate(uuid, controller, optionsDeserializer)) },
            PrimitiveSerializer.StringDeserializer,
        )
    }

    fun subscribeCrosshairMove(onCrosshairMoved: (params: MouseEventParams) -> Unit) {
        controller.callSubscribe(SUBSCRIBE_CROSSHAIR_MOVE, callback = onCrosshairMoved, deserializer = deserializer())
    }

    /**
     * The lambda itself is the subscription handle. A new lambda with the same body does not match
     * the one passed to subscribeCrosshairMove.
     */
    fun unsubscribeCrosshairMove(onCrosshairMoved: (params: MouseEventParams) -> Unit) {
        controller.callUnsubscribe(SUBSCRIBE_CROSSHAIR_MOVE, subscription = onCrosshairMoved)
    }

    /**
     * Moves the crosshair to [time] on [series] (at [price]), as a pointer would.
     */
    fun setCrosshairPosition(price: Float, time: Time, series: SeriesApi) {
        // series.uuid is the id the page returned when this chart created the series, so the
        // series should come from one of this chart's add*Series callbacks.
        controller.callFunction(
            SET_CROSSHAIR_POSITION,
            mapOf(PRICE to price, HORIZONTAL_POSITION to time, SERIES_ID to series.uuid),
        )
    }

    fun clearCrosshairPosition() {
        controller.callFunction(CLEAR_CROSSHAIR_POSITION)
    }

    /**
     * These strings are sent as they are, as the page's function names and argument keys, so each
     * must match the page script exactly.
     */
    companion object {
        const val APPLY_OPTIONS = "chartApplyOptions"
        const val ADD_LINE_SERIES = "addLineSeries"
        const val ADD_AREA_SERIES = "addAreaSeries"
        const val ADD_BASELINE_SERIES = "addBaselineSeries"
        const val ADD_HISTOGRAM_SERIES = "addHistogramSeries"
        const val SUBSCRIBE_CROSSHAIR_MOVE = "subscribeCrosshairMove"
        const val SET_CROSSHAIR_POSITION = "setCrosshairPosition"
        const val CLEAR_CROSSHAIR_POSITION = "clearCrosshairPosition"
        const val OPTIONS = "options"
        const val PRICE = "price"
        const val HORIZONTAL_POSITION = "horizontalPosition"
        const val SERIES_ID = "seriesId"
    }
}
