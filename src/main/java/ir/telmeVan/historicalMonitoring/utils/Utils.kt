/*
 * Converts chart time ranges to and from a "fromMillis to toMillis" string, builds a configured
 * ChartsView for a HistoricalChart, chooses which chart categories a user may see, and supplies
 * factories for histogram and line series plus a default 60-day range. createDefaultChartSettings
 * yields the category-to-chart map, and each chart can then go through createChartView. That
 * method returns the view at once, attaches series later on an IO coroutine and reports readiness
 * through its callback. Malformed range strings fall back to createTimeRange, and
 * convertTimeRangeToString writes the form that convertStringToTimeRange reads.
 */
package ir.telmeVan.historicalmonitoring.utils

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.hasGroupAccess
import ir.telmeVan.core.utils.orientation
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalChartSeries
import com.tradingview.lightweightcharts.api.options.models.HistogramSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.LocalizationOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import com.tradingview.lightweightcharts.api.series.enums.LineStyle
import com.tradingview.lightweightcharts.api.series.enums.PriceScaleMode
import com.tradingview.lightweightcharts.api.series.models.PriceFormat
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.models.ChartMenuItem
import com.tradingview.lightweightcharts.runtime.plugins.DateTimeFormat
import com.tradingview.lightweightcharts.runtime.plugins.TimeFormatter
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

object Utils {

    /**
     * Turns "fromMillis to toMillis" into two BusinessDay values in the default time zone and
     * drops the time of day, so "5 to 7 to 9" splits into three parts and yields the default
     * range.
     */
    fun convertStringToTimeRange(timeRangeString: String): TimeRange {
        try {
            val timestamps = timeRangeString.split(" to ")
            // A string without the separator, or with more than one, gives a part count other than
            // two and falls back to the default range.
            if (timestamps.size != 2) return createTimeRange()
            val from = Date(timestamps[0].toLong())
            val to = Date(timestamps[1].toLong())

            // One Calendar serves both ends and uses the device's time zone, so the same millis
            // may map to a different day on a device set to another zone.
            val cal = Calendar.getInstance()

            cal.time = from
            // Calendar.MONTH is 0-based while BusinessDay months are 1-based, so MONTH 0 becomes
            // month 1.
            val fromTime = Time.BusinessDay(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH]
            )

            cal.time = to
            val toTime = Time.BusinessDay(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH]
            )

            return TimeRange(fromTime, toTime)
        } catch (e: Exception) {
            // Any parse failure, such as a non-numeric side throwing NumberFormatException from
            // toLong, also returns the default range instead of propagating.
            return createTimeRange()
        }
    }

    /**
     * The " to " separator must stay in step with convertStringToTimeRange, which splits on it and
     * parses each side as a Long. A business day's month is 1-based, so it is set one lower.
     */
    fun convertTimeRangeToString(timeRange: TimeRange): String {
        return "${timeRange.from.epochMillis()} to ${timeRange.to.epochMillis()}"
    }

    /**
     * Calendar.set changes only the date fields, so a BusinessDay maps to that day at the current
     * clock time, and parsing it back still yields the same day.
     */
    private fun Time.epochMillis(): Long =
        if (this is Time.BusinessDay) Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis
        else date.time

    /**
     * Returns the view before any series exists, because series are added on a coroutine that is
     * not awaited, so callers should rely on onAllSeriesInitialized rather than on the return.
     * With caching enabled the view is also stored under the chart id, suffix and orientation.
     */
    fun createChartView(
        context: BaseActivity,
        chart: HistoricalChart,
        isDottedDisplayEnable: Boolean,
        isLogarithmicDisplayEnable: Boolean,
        onAllSeriesInitialized: (Boolean) -> Unit,
        cache: CacheMode = CacheMode.ENABLE,
        suffix: String = "1"
    ): ChartsView {
        // Ids ending in "_SHAKHES" get watermark zIndex 0, and all others get 1.
        // createDefaultChartSettings tests the same suffix on category names.
        val chartsView =
            ChartsView(
                context,
                zIndexWaterMark = if (chart.id.endsWith("_SHAKHES")) 0 else 1
            )

        // Captured for use inside the coroutine below.
        val chartApi = chartsView.api
        // The left price scale follows the logarithmic flag, and both the axis tick marks and the
        // localized time labels use a "fa" date formatter.
        chartsView.api.applyOptions {
            leftPriceScale = PriceScaleOptions().apply {
                mode = if (isLogarithmicDisplayEnable) PriceScaleMode.LOGARITHMIC else PriceScaleMode.NORMAL
            }
            timeScale = TimeScaleOptions().apply {
                tickMarkFormatter = TimeFormatter("fa", DateTimeFormat.DATE)
            }
            localization = LocalizationOptions().apply {
                timeFormatter = TimeFormatter("fa", DateTimeFormat.DATE)
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Histogram series are added before line series
            val sortedCharts = chart.charts.sortedByDescending { it.option is HistogramSeriesOptions }
            for (seriesToShow in sortedCharts) {
                // Series whose option is neither a line nor a histogram type are skipped without
                // being added.
                when (seriesToShow.option) {
                    is LineSeriesOptions -> {
                        val option = seriesToShow.option as LineSeriesOptions
                        // With dotted display off, every line is forced to SOLID whatever style
                        // the series carries, and the option object itself is changed, so the
                        // chosen style stays on it afterwards.
                        option.lineStyle =
                            if (isDottedDisplayEnable) seriesToShow.lineStyle else LineStyle.SOLID
                        chartApi.addLineSeries(option) { seriesApi ->
                            seriesToShow.series.set(seriesApi)
                            // Fires once per added series and reports true only when every series
                            // in chart.charts holds its API; with three series arriving one after
                            // another it reports false, false, true.
                            onAllSeriesInitialized(chart.charts.all { it.series.get() != null })
                            chart.priceLine?.let {
                                // When a price line is set, the same line is drawn on every
                                // series, histograms included.
                                seriesApi.createPriceLine(it)
                            }
                        }
                    }

                    is HistogramSeriesOptions -> {
                        chartApi.addHistogramSeries(
                            seriesToShow.option as HistogramSeriesOptions
                        ) { seriesApi ->
                            seriesToShow.series.set(seriesApi)
                            onAllSeriesInitialized(chart.charts.all { it.series.get() != null })
                            chart.priceLine?.let {
                                seriesApi.createPriceLine(it)
                            }
                        }
                    }
                }
            }
        }
        // Orientation is part of the key, so portrait and landscape views of one chart are cached
        // apart; with CacheMode other than ENABLE the view is only returned.
        if (cache == CacheMode.ENABLE)
            ChartCacheManager.add(
                "${chart.id}_${suffix}_${context.orientation}",
                chartsView
            )
        return chartsView
    }

    /**
     * A category ending in "_SHAKHES" is kept regardless of permissions; any other is kept only if
     * hasGroupAccess accepts the groups listed under its toString() key, and an empty list is
     * passed when there is no entry. associateWith keeps the entries' order and builds fresh
     * charts on each call.
     */
    fun createDefaultChartSettings(user: User): Map<HistoricalChartCategory, HistoricalChart> {
        val userPermission = user.permissions.HISTORICAL_CHART.accessLevels
        return HistoricalChartCategory.entries
            .filter {
                it.name.endsWith("_SHAKHES")
                        ||
                        user.hasGroupAccess(
                            userPermission[it.toString()]?.groups ?: emptyList()
                        )
            }
            .associateWith { it.createCharts() }
    }

    /**
     * The option gets both colors and invertSign, and key becomes the series id; the default
     * tickFormat is built anew on each call.
     */
    fun createHistogramSeries(
        upColor: Long,
        downColor: Long,
        label: Int,
        invertSign: Boolean = false,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        // The label color comes from upColor (the price line's), not from the bar color.
        return HistoricalChartSeries(
            id = key,
            color = Color(upColor),
            option = ChartUtils.createHistogramOption(
                upColor,
                downColor,
                tickFormat,
                invertSign
            ),
            label = label
        )
    }

    /**
     * crossHairMarkerVisible goes to the option's visibility argument, while lineStyle stays on
     * the series and is applied by createChartView only when dotted display is on.
     */
    fun createLineSeries(
        color: Long,
        label: Int,
        crossHairMarkerVisible: Boolean = true,
        lineStyle: LineStyle = LineStyle.SOLID,
        guide: Int? = null,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        return HistoricalChartSeries(
            id = key,
            color = Color(color),
            option = ChartUtils.createLineOption(
                color,
                tickFormat,
                visibility = crossHairMarkerVisible
            ),
            label = label,
            guide = guide,
            lineStyle = lineStyle
        )
    }

    /**
     * The moving-average presets differ only in their defaults; this one is dotted with the
     * crosshair marker hidden, and it has its own label and guide strings.
     */
    fun createM10LineSeries(
        color: Long = 0xFF007200,
        label: Int = R.string.ma10,
        crossHairMarkerVisible: Boolean = false,
        lineStyle: LineStyle = LineStyle.DOTTED,
        guide: Int = R.string.ma10_guide,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        return createLineSeries(
            color,
            label,
            crossHairMarkerVisible,
            lineStyle,
            guide,
            tickFormat,
            key
        )
    }

    /**
     * Dashed by default with the crosshair marker shown.
     */
    fun createM22LineSeries(
        color: Long = 0xFFFF00FF,
        label: Int = R.string.ma22,
        crossHairMarkerVisible: Boolean = true,
        lineStyle: LineStyle = LineStyle.DASHED,
        guide: Int = R.string.ma22_guide,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        return createLineSeries(
            color,
            label,
            crossHairMarkerVisible,
            lineStyle,
            guide,
            tickFormat,
            key
        )
    }

    /**
     * Solid by default with the crosshair marker hidden.
     */
    fun createM3LineSeries(
        color: Long = 0xFFFF0000,
        label: Int = R.string.ma3,
        crossHairMarkerVisible: Boolean = false,
        lineStyle: LineStyle = LineStyle.SOLID,
        guide: Int = R.string.ma3_guide,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        return createLineSeries(
            color,
            label,
            crossHairMarkerVisible,
            lineStyle,
            guide,
            tickFormat,
            key
        )
    }

    /**
     * Large-dashed by default with the crosshair marker shown.
     */
    fun createM5LineSeries(
        color: Long = 0xFF0000FF,
        label: Int = R.string.ma5,
        crossHairMarkerVisible: Boolean = true,
        lineStyle: LineStyle = LineStyle.LARGE_DASHED,
        guide: Int = R.string.ma5_guide,
        tickFormat: PriceFormat? = ChartUtils.createPriceFormat(),
        key: String = ""
    ): HistoricalChartSeries {
        return createLineSeries(
            color,
            label,
            crossHairMarkerVisible,
            lineStyle,
            guide,
            tickFormat,
            key
        )
    }

    /**
     * The label and icon come from the core module's resources, and the click is passed through
     * unchanged.
     */
    fun createResetChartMenuItem(onResetToDefault: () -> Unit): ChartMenuItem =
        ChartMenuItem(
            label = R.string.default_settings,
            icon = R.drawable.baseline_refresh_24,
            onClick = onResetToDefault
        )

    /**
     * Default range runs from 60 calendar days before today up to today, in the device's time
     * zone.
     */
    fun createTimeRange(): TimeRange {
        val toCalender = Calendar.getInstance()
        val to = Time.BusinessDay(
            toCalender[Calendar.YEAR],
            toCalender[Calendar.MONTH] + 1,
            toCalender[Calendar.DAY_OF_MONTH]
        )
        // add carries the change across month and year boundaries, so on day 30 of a year, from
        // lands on a day in the previous year.
        toCalender.add(
            Calendar.DAY_OF_YEAR,
            -60
        )
        val from = Time.BusinessDay(
            toCalender[Calendar.YEAR],
            toCalender[Calendar.MONTH] + 1,
            toCalender[Calendar.DAY_OF_MONTH]
        )
        return TimeRange(from, to)
    }
}
