/*
 * Builds the default catalog of instant-monitoring charts and tables, and turns chart definitions
 * into ChartsView instances. createDefaultChartSettings assembles RasadChart and Table
 * definitions. The private factories build each chart's series by pairing a color and a line, area
 * or baseline option with a selector that pulls one Float from a Rasad record.
 * createDefaultChartOrders derives the default ordering from the positions in that list.
 * createChartView and createSanayeChartView create a view and start filling it on a background
 * coroutine; they can also register it in ChartCacheManager under a key made of the chart id plus
 * the activity orientation. chartDataToLineData turns one Rasad record into one point for one
 * series, or into null when the record lacks a time or a value.
 */
package ir.telmeVan.instantmonitoring.utils

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.orientation
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.RasadViewData
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.instantmonitoring.model.Table
import ir.telmeVan.instantmonitoring.model.TableInfo
import ir.telmeVan.instantmonitoring.model.ViewCategory
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.PriceFormat
import com.tradingview.lightweightcharts.api.series.models.Time
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.models.ChartSeries
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The object holds no state of its own, and each call to the builders below constructs new
 * definition objects. ChartCacheManager, written by the two view builders, is the only shared
 * state touched here.
 */
object Utils {

    /**
     * Builds an area series. topColor is the only color handed to the area option; color reaches
     * the series only as its Compose Color field. The selector returns null when the Rasad field
     * is missing, and chartDataToLineData then produces no point for that record.
     */
    private fun createChartAreaSeries(
        color: Long,
        topColor: Long,
        labelId: Int,
        valueSelector: (Rasad) -> Float?
    ): ChartSeries<Rasad> = ChartSeries(
        color = Color(color),
        label = labelId,
        option = ChartUtils.createAreaOption(topColor),
        valueSelector = valueSelector
    )


    /**
     * Builds a baseline series, and both colors go into the option as IntColor. Long.toInt keeps
     * the low 32 bits, so an ARGB constant such as 0x80C9E8F2 becomes the negative Int with the
     * same bit pattern, and its alpha byte stays intact. color is also wrapped as a Compose Color
     * for the series itself.
     */
    private fun createChartBaseLineSeries(
        color: Long,
        topColor: Long,
        labelId: Int,
        valueSelector: (Rasad) -> Float?
    ): ChartSeries<Rasad> = ChartSeries(
        color = Color(color),
        label = labelId,
        option = ChartUtils.createBaseLineOption(
            fillColor = IntColor(topColor.toInt()),
            lineColor = IntColor(color.toInt())
        ),
        valueSelector = valueSelector
    )

    /**
     * Builds a line series, and the same Long color feeds both the Compose Color and the line
     * option. By default each call builds a new ChartUtils.createPriceFormat() value. Callers that
     * pass null, such as the per-capita and power charts, hand null on to createLineOption instead
     * of that default.
     */
    private fun createChartLineSeries(
        color: Long,
        labelId: Int,
        priceFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        valueSelector: (Rasad) -> Float?
    ): ChartSeries<Rasad> = ChartSeries(
        color = Color(color),
        label = labelId,
        option = ChartUtils.createLineOption(
            lineColor = color, priceFormat = priceFormat
        ),
        valueSelector = valueSelector
    )

    /**
     * Builds a series for the industries chart from a color and a line option only. Unlike the
     * Rasad factories it sets no label and no value selector, and it always uses
     * createPriceFormat().
     */
    private fun createSanayeChartSeries(color: Long): SanayeChartSeries {
        return SanayeChartSeries(
            color = Color(color),
            option = ChartUtils.createLineOption(
                priceFormat = ChartUtils.createPriceFormat(),
                lineColor = color
            )
        )
    }

    /**
     * Converts one record into one point for one series. It returns null when either the record's
     * time or the selected value is null, so callers get null rather than a point for such
     * records. Example: for the hayajan series, a record with khartapa 3.2 and a time gives a
     * LineData at that time, taken as UTC, with value 3.2. The same record with khartapa null
     * gives null.
     */
    fun chartDataToLineData(chartSeries: ChartSeries<Rasad>, data: Rasad): LineData? {
        val value = chartSeries.valueSelector(data) as Float?
        val time = data.time
        return if (time != null && value != null)
            LineData(
                Time.Utc.fromDate(time), value
            )
        else null
    }

    /**
     * Creates a view for a Rasad chart and returns it at once, while series creation runs on
     * Dispatchers.Default. The caller can therefore receive the view before any series exist. With
     * CacheMode.ENABLE, the default, the view is cached before that background work has finished.
     */
    fun createChartView(
        data: List<Rasad>,
        context: BaseActivity,
        chart: RasadChart,
        from: Time,
        to: Time,
        cache: CacheMode = CacheMode.ENABLE,
    ): ChartsView {
        // The API handle is taken on the calling thread and handed to the background coroutine
        // together with the view itself.
        val chartsView = ChartsView(context)
        val chartsViewApi = chartsView.api
        // A new scope is created on every call. It is also passed into CreateChartSeries, so that
        // call has the same scope available for any work it starts.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            CreateChartSeries(
                data, chart, from, to, chartsViewApi,
                scope, chartsView
            )
        }
        // The cache key joins the chart id and the orientation with an underscore, so one chart
        // keeps a separate cached view for each orientation. For example, id
        // INSTANT_CHARTS_charbesh in two orientations yields two keys. Any other CacheMode skips
        // registration.
        if (cache == CacheMode.ENABLE) {
            ChartCacheManager.add("${chart.id}_${context.orientation}", chartsView)
        }
        return chartsView
    }

    /**
     * The default order comes purely from list position in createDefaultChartSettings. Among the
     * 17 entries, index 0 goes to nemadStatus and index 16 to kalaStatistics, so inserting or
     * moving an entry there renumbers every later one. The id, title, category and visibility are
     * copied as they stand, including isVisible = false for hayajan and shakhesCharts.
     */
    fun createDefaultChartOrders(): List<ChartOrder> {
        return createDefaultChartSettings().mapIndexed { index, data ->
            ChartOrder(
                id = data.id,
                title = data.title,
                order = index,
                category = data.category, isVisible = data.isVisible
            )
        }
    }

    /**
     * Returns a newly built default catalog of 14 charts and 3 tables on every call. The first
     * eight charts and bazarStatistics pass no category; the rest are in FIXED_INCOME or KALA.
     * Each RasadChart bundles its texts, series, permission, link and an optional price line and
     * minimum time. Each Table lists labelled selectors over Rasad.
     */
    fun createDefaultChartSettings(): List<RasadViewData> {
        // Five charts take a minimum time, and each gets its own createTime(8, 45) call: this one,
        // charbesh, both hayajan charts and shakhesCharts.
        val nemadStatusTime = CoreUtils.createTime(8, 45)
        // The third series is the absolute gap between mos and man. It is null when mos is null,
        // and man counts as 0 when missing. Example: mos 120 and man 150 give abs(120 - 150) = 30.
        // That line therefore never goes negative and does not show which side leads.
        val nemadStatus = RasadChart(
            id = "INSTANT_CHARTS_nemadStatusCharts",
            title = "وضعیت نمادهای بازار",
            horizontalTitle = "زمان",
            description = "این نمودار تعداد نمادهای مثبت (رنگ سبز)، تعداد نماد های منفی (رنگ قرمز) و اختلاف تعداد نمادهای مثبت و منفی (رنگ بنفش) را در هر لحظه از بازار نشان می دهد.",
            link = "https://market-watch.example/nemadha/",
            charts = listOf(
                createChartLineSeries(
                    color = 0xFF008000,
                    labelId = R.string.positive,
                    valueSelector = { it.mos?.toFloat() }
                ),
                createChartLineSeries(
                    color = 0xFFFF0000,
                    labelId = R.string.negative,
                    valueSelector = { it.man?.toFloat() }
                ),
                createChartLineSeries(
                    color = 0xFF800080,
                    labelId = R.string.difference,
                    valueSelector = { rasad ->
                        rasad.mos?.let { mos -> abs((mos - (rasad.man ?: 0)).toFloat()) }
                    }
                )
            ),
            permission = "CHART_RASADBAZAR", minimumTime = nemadStatusTime
        )

        // Each chart that uses a price line gets its own object from a separate createPriceLine
        // call, rather than one shared instance.
        val charbeshPriceLine = ChartUtils.createPriceLine()
        val charbeshTime = CoreUtils.createTime(8, 45)
        // Three line series with no priceFormat argument, so each takes the createPriceFormat()
        // default. The selectors read cahrbesh_net, cahrbesh_saf and cahrbesh, spelled as the
        // Rasad model spells them.
        val chararbesh = RasadChart(
            id = "INSTANT_CHARTS_charbesh",
            title = "چربش",
            horizontalTitle = "زمان",
            verticalTitle = "میلیارد تومان",
            description = "وضعیت نسبی عرضه و تقاضا در کل بازار؛ عدد مثبت بیانگر برتری تقاضا بر عرضه و عدد منفی بیانگر برتری عرضه بر تقاضا در کل بازار می باشد.",
            charts = listOf(
                createChartLineSeries(
                    color = 0xFF800080,
                    labelId = R.string.charbesh_current,
                    valueSelector = { it.cahrbesh_net?.toFloat() }
                ),
                createChartLineSeries(
                    color = 0xFF000000,
                    labelId = R.string.charbesh_saf,
                    valueSelector = { it.cahrbesh_saf?.toFloat() }
                ),
                createChartLineSeries(
                    color = 0xFF0000FF,
                    labelId = R.string.charbesh_net,
                    valueSelector = { it.cahrbesh?.toFloat() }
                )
            ),
            permission = "CHART_CAHRBESH",
            link = "https://market-watch.example/charbesh/",
            priceLine = charbeshPriceLine, minimumTime = charbeshTime
        )

        val hayajanPriceLine = ChartUtils.createPriceLine()
        val hayajanTime = CoreUtils.createTime(8, 45)
        // Hidden by default through isVisible = false. The same khartapa selector also appears in
        // hayajanShakhes, but there it uses a different color and top color.
        val hayajan = RasadChart(
            id = "INSTANT_CHARTS_hayajan",
            isVisible = false,
            title = "هیجان",
            horizontalTitle = "زمان",
            verticalTitle = "درصد",
            description = "بیانگر وضعیت نسبی هیجان خریداران و فروشندگان در بازار؛ هیجان مثبت به معنی رنج مثبت و خرید هیجان در بازار است و هیجان منفی به معنای رنج منفی و فروش بی پروا در بازار می باشد.",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFF404AAC,
                    topColor = 0x80C9E8F2,
                    labelId = R.string.haijan,
                    valueSelector = { it.khartapa?.toFloat() }
                )
            ),
            priceLine = hayajanPriceLine, minimumTime = hayajanTime,
            permission = "CHART_HAYAJAN",
            link = "https://market-watch.example/hayajan/"
        )


        // The combined chart below reuses the khartapa and mean_pl selectors, but its price line
        // and minimum time are created separately from those of hayajan and shakhesCharts.
        val hayajanShakhesTime = CoreUtils.createTime(8, 45)
        val hayajanShakhesPriceLine = ChartUtils.createPriceLine()
        // This chart combines the hayajan series with the mean_pl series of shakhesCharts. It
        // shares permission "CHART_HAYAJAN" with hayajan, so permission does not identify a
        // single chart; id does.
        val hayajanShakhes = RasadChart(
            id = "INSTANT_CHARTS_hayajan_shakhes_bazar",
            title = "هیجان و شاخص حال بازار",
            horizontalTitle = "زمان",
            verticalTitle = "درصد",
            description = " نمودار هیجان بیانگر وضعیت نسبی هیجان خریداران و فروشندگان در بازار؛ هیجان مثبت به معنی رنج مثبت و خرید هیجان در بازار است و هیجان منفی به معنای رنج منفی و فروش بی پروا در بازار می باشد. \nنمودار شاخص حال بازار بیانگر وضعیت کلی بازار در حال حاضر، عدد مثبت نشان دهندهی این است که قیمت اخرین اغلب نمادها در دامنه مثبت معامله می شوند و عدد منفی نشان دهنده ی این است که قیمت آخرین اغلب نمادها در دامنه منفی معامله می شوند.",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFFFF0000,
                    topColor = 0x80FF0000,
                    labelId = R.string.haijan,
                    valueSelector = { it.khartapa?.toFloat() }
                ),
                createChartBaseLineSeries(
                    color = 0xFF404AAC,
                    topColor = 0x80C9E8F2,
                    labelId = R.string.shakhes_bazar,
                    valueSelector = { it.mean_pl?.toFloat() }
                )
            ),
            priceLine = hayajanShakhesPriceLine, minimumTime = hayajanShakhesTime,
            permission = "CHART_HAYAJAN",
            link = "https://market-watch.example/hayajan/"
        )

        // In this per-capita chart, the two line series divide by 10000000 and pass a null
        // priceFormat, while the area series plots mean_ghodratpol undivided. For example,
        // mean_sarkharid 25000000 plots as 2.5. No price line or minimum time is set.
        val sarkharidForoosh = RasadChart(
            id = "INSTANT_CHARTS_sarkhar",
            title = "سرانه خرید و فروش حقیقی بازار",
            horizontalTitle = "زمان",
            verticalTitle = "میلیون تومان",
            description = "مقدار لحظه ای سرانه ی خریدار حقیقی، فروشنده ی حقیقی و قدرت نسبی حقیقی را در کل بازار نشان می دهد.",

            charts = listOf(
                createChartLineSeries(
                    color = 0xFF008000,
                    labelId = R.string.mean_sarkharid,
                    priceFormat = null,
                    valueSelector = { it.mean_sarkharid?.toFloat()?.div(10000000) }
                ),
                createChartLineSeries(
                    color = 0xFFFF0000,
                    labelId = R.string.mean_sarforosh,
                    priceFormat = null,
                    valueSelector = { it.mean_sarforosh?.toFloat()?.div(10000000) }
                ),
                createChartAreaSeries(
                    color = 0xFFADD8E6,
                    topColor = 0x80ADD8E6,
                    labelId = R.string.mean_ghodratpol,
                    valueSelector = { it.mean_ghodratpol?.toFloat() }
                )
            ),
            permission = "CHART_SAR_KHARIDFOROSH",
            link = "https://market-watch.example/%D8%A2%D9%85%D9%88%D8%B2%D8%B4-%D8%B3%D8%B1%D8%A7%D9%86%D9%87-%D8%AE%D8%B1%DB%8C%D8%AF%D9%88%D9%81%D8%B1%D9%88%D8%B4-%D9%82%D8%AF%D8%B1%D8%AA-%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1/"
        )

        val bigPricePriceLine = ChartUtils.createPriceLine()
        // Both series divide by 10000000000L. A Float divided by a Long stays a Float, so vpol
        // 35000000000 plots as 3.5 instead of being truncated. No minimum time is given.
        val bigPrice = RasadChart(
            id = "INSTANT_CHARTS_NHM",
            title = "برآیند ورود و خروج پول حقیقی و پول درشت حقیقی به بازار",
            horizontalTitle = "زمان",
            verticalTitle = "میلیارد تومان",
            description = "خط قرمز مقدار لحظه ای ورود و خروج پول درشت حقیقی (پول داغ) و خط آبی مقدار لحظه ای ورود و خروج پول حقیقی در بازار را نشان می دهد. عدد مثبت به معنای ورود پول و عدد منفی به معنای خروج پول از بازار می باشد.",
            link = "https://market-watch.example/bigmoney/",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFF1E90FF,
                    topColor = 0x801E90FF,
                    labelId = R.string.vpol,
                    valueSelector = { it.vpol?.toFloat()?.div(10000000000L) }
                ),
                createChartBaseLineSeries(
                    color = 0xFFFF0000,
                    topColor = 0xB3FFE500,
                    labelId = R.string.NHM,
                    valueSelector = { it.NHM?.toFloat()?.div(10000000000L) }
                )
            ),
            priceLine = bigPricePriceLine,
            permission = "CHART_VPOL_AND_NHM"
        )

        // This chart has no price line and no minimum time. It shares permission "CHART_HMP"
        // with the fixed-income and kala power charts.
        val ghodratPolBazar = RasadChart(
            id = "INSTANT_CHARTS_ghodrat_pol_bazar",
            title = "قدرت پول درشت بازار",
            horizontalTitle = "زمان",
            description = "نسبت مجموع خرید درشت حقیقی کل بازار به مجموع فروش درشت حقیقی کل بازار",
            charts = listOf(
                createChartLineSeries(
                    0xFF008000, R.string.bazar, null,
                    valueSelector = { it.HMP?.toFloat() }
                )
            ),
            permission = "CHART_HMP",
            link = "https://market-watch.example/bigmoney/"
        )


        val stateTime = CoreUtils.createTime(8, 45)
        val stateOptions = ChartUtils.createPriceLine()
        // Hidden by default, like hayajan, and its mean_pl series also appears in hayajanShakhes.
        // Its permission, CHART_SHAKHES_HAL_BAZAR, differs from the CHART_HAYAJAN permission that
        // the combined chart carries.
        val shakhesCharts = RasadChart(
            id = "INSTANT_CHARTS_shakhes_bazar",
            isVisible = false,
            title = "شاخص حال بازار",
            horizontalTitle = "زمان",
            verticalTitle = "درصد",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFF404AAC,
                    topColor = 0x80C9E8F2,
                    labelId = R.string.shakhes_bazar,
                    valueSelector = { it.mean_pl?.toFloat() }
                )
            ),
            priceLine = stateOptions, minimumTime = stateTime,
            permission = "CHART_SHAKHES_HAL_BAZAR",
            description = "بیانگر وضعیت کلی بازار در حال حاضر، عدد مثبت نشان دهندهی این است که قیمت اخرین اغلب نمادها در دامنه مثبت معامله می شوند و عدد منفی نشاندهنده ی این است که قیمت آخرین اغلب نمادها در دامنه منفی معامله می شوند."
        )


        // Each table row pairs a label with a selector over Rasad. Rows marked (B) divide by
        // 10000000000L and rows marked (M) by 10000000, while percentage rows return the field
        // unchanged. A null field yields null through the safe call rather than a number.
        val bazarStatistics = Table(
            "table_bazar",
            title = "آمار بازار",
            items = listOf(
                TableInfo("ارزش معاملات (B)") { it.ttval?.div(10000000000L) },
                TableInfo("درصد خرید حقوقی") { it.BNR },
                TableInfo("درصد فروش حقوقی") { it.SNR },
                TableInfo("درصد خرید درشت حقیقی") { it.HMBR },
                TableInfo("درصد فروش درشت حقیقی") { it.HMSR },
                TableInfo("میزان خرید درشت حقیقی (B)") { it.HMB?.div(10000000000L) },
                TableInfo("میزان فروش درشت حقیقی (B)") { it.HMS?.div(10000000000L) },
                TableInfo("سرانه خرید درشت حقیقی (M)") { it.HMB_sar?.div(10000000) },
                TableInfo("سرانه فروش درشت حقیقی (M)") { it.HMS_sar?.div(10000000) }
            )
        )

        // Fixed-income counterpart of sarkharidForoosh, reading the _san fields. It uses the same
        // colors, divisors and null priceFormat, with its own id and permission.
        val sarkharidForooshFixed = RasadChart(
            id = "INSTANT_CHARTS_sarkhar_fixed",
            title = "سرانه ی خرید و فروش حقیقی در صندوق های درآمد ثابت",
            horizontalTitle = "زمان",
            verticalTitle = "میلیون تومان", category = ViewCategory.FIXED_INCOME,
            description = "مقدار لحظه ای سرانه ی خریدار حقیقی، فروشنده ی حقیقی و قدرت نسبی حقیقی را در صندوق های درآمد ثابت نشان می دهد.",
            charts = listOf(
                createChartLineSeries(
                    color = 0xFF008000,
                    labelId = R.string.mean_sarkharid,
                    priceFormat = null,
                    valueSelector = { it.mean_sarkharid_san?.toFloat()?.div(10000000) }
                ),
                createChartLineSeries(
                    color = 0xFFFF0000,
                    labelId = R.string.mean_sarforosh,
                    priceFormat = null,
                    valueSelector = { it.mean_sarforosh_san?.toFloat()?.div(10000000) }
                ),
                createChartAreaSeries(
                    color = 0xFFADD8E6,
                    topColor = 0x80ADD8E6,
                    labelId = R.string.mean_ghodratpol,
                    valueSelector = { it.mean_ghodratpol_san?.toFloat() }
                )
            ),
            permission = "CHART_SAR_KHARIDFOROSH_SAND",
            link = "https://market-watch.example/%D8%A2%D9%85%D9%88%D8%B2%D8%B4-%D8%B3%D8%B1%D8%A7%D9%86%D9%87-%D8%AE%D8%B1%DB%8C%D8%AF%D9%88%D9%81%D8%B1%D9%88%D8%B4-%D9%82%D8%AF%D8%B1%D8%AA-%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1/"
        )

        val bigPricePriceLineFixedIncome = ChartUtils.createPriceLine()
        // This mirrors bigPrice, reading the _san fields. It has its own id and permission, but
        // the same colors and divisor.
        val bigPriceFixedIncome = RasadChart(
            id = "INSTANT_CHARTS_NHM_fixed",
            title = "ورود و خروج پول حقیقی و پول درشت حقیقی به صندوق های درآمد ثابت",
            horizontalTitle = "زمان",
            verticalTitle = "میلیارد تومان", category = ViewCategory.FIXED_INCOME,
            description = "خط قرمز مقدار لحظه ای ورود و خروج پول درشت حقیقی (پول داغ) و خط آبی مقدار لحظه ای ورود و خروج پول حقیقی در صندوق های درآمد ثابت را نشان می دهد. عدد مثبت به معنای ورود پول و عدد منفی به معنای خروج پول از بازار می باشد.",
            link = "https://market-watch.example/bigmoney/",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFF1E90FF,
                    topColor = 0x801E90FF,
                    labelId = R.string.vpol,
                    valueSelector = { it.vpol_san?.toFloat()?.div(10000000000L) }
                ),
                createChartBaseLineSeries(
                    color = 0xFFFF0000,
                    topColor = 0xB3FFE500,
                    labelId = R.string.NHM,
                    valueSelector = { it.NHM_san?.toFloat()?.div(10000000000L) }
                )
            ),
            priceLine = bigPricePriceLineFixedIncome,
            permission = "CHART_VPOL_SAND_AND_NHM_SAND"
        )

        // Unlike the market and kala power charts, this one gets a price line, although all three
        // share CHART_HMP. Its single series reads HMP_san undivided, and null is passed
        // positionally as the priceFormat.
        val ghodratPolPriceLine = ChartUtils.createPriceLine()
        val ghodratPol = RasadChart(
            id = "INSTANT_CHARTS_ghodrat_pol_fixed",
            title = "قدرت پول درشت درآمد ثابت",
            horizontalTitle = "زمان",
            category = ViewCategory.FIXED_INCOME,
            description = " نسبت مجموع خرید درشت حقیقی در تمامی صندوق های درآمد ثابت به مجموع فروش درشت حقیقی در تمامی صندوق های درآمد ثابت",
            charts = listOf(
                createChartLineSeries(0xFF008000, R.string.fixed_inconme, null, valueSelector = { it.HMP_san?.toFloat() })
            ),
            priceLine = ghodratPolPriceLine, permission = "CHART_HMP",
            link = "https://market-watch.example/bigmoney/"
        )

        // Uses the same divisors as bazarStatistics but has seven rows, because there are no
        // counterparts here for the BNR and SNR rows.
        val fixedIncomeStatistics = Table(
            "table_fixed",
            title = "آمار صندوق های درآمد ثابت",
            category = ViewCategory.FIXED_INCOME,
            items = listOf(
                TableInfo("ارزش معاملات (B)") { it.ttval_san?.div(10000000000L) },
                TableInfo("درصد خرید درشت حقیقی") { it.HMBR_san },
                TableInfo("درصد فروش درشت حقیقی") { it.HMSR_san },
                TableInfo("میزان خرید درشت حقیقی (B)") { it.HMB_san?.div(10000000000L) },
                TableInfo("میزان فروش درشت حقیقی (B)") { it.HMS_san?.div(10000000000L) },
                TableInfo("سرانه خرید درشت حقیقی (M)") { it.HMB_san_sar?.div(10000000) },
                TableInfo("سرانه فروش درشت حقیقی (M)") { it.HMS_san_sar?.div(10000000) }
            )
        )

        // Kala counterpart of the per-capita chart, reading the _kala fields with the same
        // divisors, colors and null priceFormat.
        val sarkharKala = RasadChart(
            id = "INSTANT_CHARTS_sarkhar_kala",
            title = "سرانه ی خرید و فروش حقیقی در صندوق های کالایی",
            horizontalTitle = "زمان",
            verticalTitle = "میلیون تومان",
            category = ViewCategory.KALA,
            description = "مقدار لحظه ای سرانه ی خریدار حقیقی، فروشنده ی حقیقی و قدرت نسبی حقیقی را در صندوق های کالایی ثابت نشان می دهد.",
            charts = listOf(
                createChartLineSeries(
                    color = 0xFF008000,
                    labelId = R.string.mean_sarkharid,
                    priceFormat = null,
                    valueSelector = { it.mean_sarkharid_kala?.toFloat()?.div(10000000) }
                ),
                createChartLineSeries(
                    color = 0xFFFF0000,
                    labelId = R.string.mean_sarforosh,
                    priceFormat = null,
                    valueSelector = { it.mean_sarforosh_kala?.toFloat()?.div(10000000) }
                ),
                createChartAreaSeries(
                    color = 0xFFADD8E6,
                    topColor = 0x80ADD8E6,
                    labelId = R.string.mean_ghodratpol,
                    valueSelector = { it.mean_ghodratpol_kala?.toFloat() }
                )
            ),
            permission = "CHART_SAR_KHARIDFOROSH_KALA",
            link = "https://market-watch.example/%D8%A2%D9%85%D9%88%D8%B2%D8%B4-%D8%B3%D8%B1%D8%A7%D9%86%D9%87-%D8%AE%D8%B1%DB%8C%D8%AF%D9%88%D9%81%D8%B1%D9%88%D8%B4-%D9%82%D8%AF%D8%B1%D8%AA-%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1/"
        )

        val nhmKalaPriceLine = ChartUtils.createPriceLine()
        // Kala counterpart of bigPrice with its own price line. It reads vpol_kala and NHM_kala,
        // each divided by 10000000000L.
        val nhmKala = RasadChart(
            id = "INSTANT_CHARTS_NHM_kala",
            category = ViewCategory.KALA,
            title = "ورود و خروج پول حقیقی و پول درشت حقیقی به صندوق های کالایی",
            horizontalTitle = "زمان",
            verticalTitle = "میلیارد تومان", description = "خط قرمز مقدار لحظه ای ورود و خروج پول درشت حقیقی (پول داغ) و خط آبی مقدار لحظه ای ورود و خروج پول حقیقی در صندوق های کالایی را نشان می دهد. عدد مثبت به معنای ورود پول و عدد منفی به معنای خروج پول از بازار می باشد.",
            link = "https://market-watch.example/bigmoney/",
            charts = listOf(
                createChartBaseLineSeries(
                    color = 0xFF1E90FF,
                    topColor = 0x801E90FF,
                    labelId = R.string.vpol,
                    valueSelector = { it.vpol_kala?.toFloat()?.div(10000000000L) }
                ),
                createChartBaseLineSeries(
                    color = 0xFFFF0000,
                    topColor = 0xB3FFE500,
                    labelId = R.string.NHM,
                    valueSelector = { it.NHM_kala?.toFloat()?.div(10000000000L) }
                )
            ),
            priceLine = nhmKalaPriceLine,
            permission = "CHART_VPOL_SAND_AND_NHM_KALA"
        )

        // Like ghodratPolBazar, this chart has no price line, and its single series passes null
        // positionally as the priceFormat.
        val ghodratKala = RasadChart(
            id = "INSTANT_CHARTS_ghodrat_pol_kala",
            title = "قدرت پول درشت صندوق های کالایی",
            horizontalTitle = "زمان",
            category = ViewCategory.KALA,
            description = "نسبت مجموع خرید درشت حقیقی در تمامی صندوق های کالایی به مجموع فروش درشت حقیقی  در تمامی صندوق های کالایی",
            charts = listOf(
                createChartLineSeries(
                    0xFF008000,
                    R.string.kala,
                    null,
                    valueSelector = { it.HMP_kala?.toFloat() }
                )
            ),
            permission = "CHART_HMP",
            link = "https://market-watch.example/bigmoney/"
        )

        // Mirrors fixedIncomeStatistics row for row, reading the _kala fields with the same
        // divisors.
        val kalaStatistics = Table(
            "table_kala",
            title = "آمار صندوق های کالایی",
            category = ViewCategory.KALA,
            items = listOf(
                TableInfo("ارزش معاملات (B)") { it.ttval_kala?.div(10000000000L) },
                TableInfo("درصد خرید درشت حقیقی") { it.HMBR_kala },
                TableInfo("درصد فروش درشت حقیقی") { it.HMSR_kala },
                TableInfo("میزان خرید درشت حقیقی (B)") { it.HMB_kala?.div(10000000000L) },
                TableInfo("میزان فروش درشت حقیقی (B)") { it.HMS_kala?.div(10000000000L) },
                TableInfo("سرانه خرید درشت حقیقی (M)") { it.HMB_kala_sar?.div(10000000) },
                TableInfo("سرانه فروش درشت حقیقی (M)") { it.HMS_kala_sar?.div(10000000) }
            )
        )
        // This order is the default display order that createDefaultChartOrders numbers from 0. It
        // also groups the entries: first those without a category, then FIXED_INCOME, then KALA.
        return listOf(
            nemadStatus,
            chararbesh,
            hayajan,
            hayajanShakhes,
            sarkharidForoosh,
            bigPrice,
            ghodratPolBazar,
            shakhesCharts,
            bazarStatistics,
            sarkharidForooshFixed,
            bigPriceFixedIncome,
            ghodratPol,
            fixedIncomeStatistics,
            sarkharKala,
            nhmKala,
            ghodratKala,
            kalaStatistics
        )
    }

    /**
     * Follows the same flow as createChartView, but for the industries chart. Its data is a map
     * from String keys to lists of numbers rather than Rasad records. That map goes to
     * launchSanayeCharts together with the chart, the time range, the view API and the scope.
     * Caching uses the same id-and-orientation key.
     */
    fun createSanayeChartView(
        context: BaseActivity,
        data: Map<String, List<Number>>,
        chart: SanayeChart,
        from: Time,
        to: Time,
        cache: CacheMode = CacheMode.ENABLE

    ): ChartsView {
        val chartsView = ChartsView(context)
        val chartsViewApi = chartsView.api
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            launchSanayeCharts(
                data, chart, from, to, chartsViewApi,
                scope, chartsView
            )
        }
        if (cache == CacheMode.ENABLE) {
            ChartCacheManager.add("${chart.id}_${context.orientation}", chartsView)
        }
        return chartsView

    }

    /**
     * Builds the industries chart from five series that differ only by color. The series carry no
     * labels or selectors, so nothing here binds a series to a key of the data map. With caching
     * enabled, the cache key becomes INSTANT_CHARTS__sanye plus the orientation.
     */
    fun createSanyeChart(): SanayeChart {
        val options = ChartUtils.createPriceLine()
        val series = listOf(
            createSanayeChartSeries(color = 0xFF0000FF),
            createSanayeChartSeries(color = 0xFF008000),
            createSanayeChartSeries(color = 0xFF800080),
            createSanayeChartSeries(color = 0xFFFF0000),
            createSanayeChartSeries(color = 0xFF000000)
        )
        return SanayeChart(
            id = "INSTANT_CHARTS__sanye",
            title = "پول درشت حقیقی صنایع",
            verticalTitle = "میلیارد تومان",
            horizontalTitle = "زمان",
            description = "مقدار لحظه ای ورود و خروج پول درشت حقیقی (پول داغ) در صنایع مختلف را نشان می دهد. عدد مثبت به معنای ورود پول و عدد منفی به معنای خروج پول از آن صنعت می باشد. به صورت پیشفرض، ۵ صنعت با بیشترین ورود یا خروج پول درشت حقیقی نشان داده می شود.",
            link = "https://market-watch.example/bigmoney/",
            charts = series,
            priceLine = options,
            permission = "CHART_RASADSANAYE"
        )
    }
}
