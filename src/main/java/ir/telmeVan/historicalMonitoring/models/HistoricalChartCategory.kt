/*
 * Declares, as enum constants, the historical market charts the module offers, and turns each one
 * into a HistoricalChart when asked. Each constant holds a lowercase id and a display label, and
 * overrides createCharts to list its series: one histogram per block, followed by the M3, M5, M10
 * and M22 line series, all built by the Utils factories. All but the last two constants pass that
 * list to the shared createCharts overload at the end, which derives the chart id from id, the
 * title from label and the permission from the constant's name. The two index constants build
 * HistoricalChart themselves with hard-coded strings. Nothing here caches a chart, so each call to
 * createCharts builds a new series list and a new HistoricalChart.
 */
package ir.telmeVan.historicalmonitoring.models

import ir.telmeVan.core.R
import ir.telmeVan.historicalmonitoring.utils.Utils.createHistogramSeries
import ir.telmeVan.historicalmonitoring.utils.Utils.createLineSeries
import ir.telmeVan.historicalmonitoring.utils.Utils.createM10LineSeries
import ir.telmeVan.historicalmonitoring.utils.Utils.createM22LineSeries
import ir.telmeVan.historicalmonitoring.utils.Utils.createM3LineSeries
import ir.telmeVan.historicalmonitoring.utils.Utils.createM5LineSeries
import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions
import ir.telmeVan.lightweightcharts.utils.ChartUtils

/**
 * Each constant is one chart entry. id feeds the generated chart id, label becomes the chart
 * title, and chartId falls back to id when a constant leaves it out, so CHART_TVAL's chartId is
 * "chart_tval". Only CHART_KOL_SHAKHES and CHART_HAM_VAZN_SHAKHES pass chartId, each set to its
 * own constant name. id is not unique: CHART_TVAL and those two index entries all declare
 * "chart_tval". Because every constant has a body, Kotlin compiles each one as an anonymous
 * subclass, and that is how each supplies its own createCharts.
 */
enum class HistoricalChartCategory(
    val id: String,
    val label: String,
    val chartId: String = id
) {
    /**
     * Through the shared overload this entry gets id "HISTORICAL_CHARTS_chart_tval" and permission
     * "CHART_TVAL". The two index entries at the end reuse its lowercase id "chart_tval" and
     * hard-code the same permission string, so three constants share one permission value. Its
     * five series form a single block, a histogram and four line series, so it passes no
     * groupSeries.
     */
    CHART_TVAL(
        id = "chart_tval",
        label = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Overrides the abstract member declared after the entry list. Each call builds a new
        // series list and a new HistoricalChart through the factories, and nothing in the enum
        // holds on to the result between calls, so callers that want to reuse a chart must keep it
        // themselves.
        override fun createCharts(): HistoricalChart {
            // The named argument series exists only on the concrete overload, so this call
            // resolves there and not back to the no-argument override. priceLine and groupSeries
            // are left out and reach HistoricalChart as null. The histogram sets invertSign =
            // false explicitly, and the four line series pass only key, so their colour, crosshair
            // flag and tick format come from the factories' own defaults. Colour literals such as
            // 0xFF006400 exceed Int.MAX_VALUE, so Kotlin types them as Long.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.transaction_value_table,
                        invertSign = false,
                        key = "tval"
                    ),
                    createM3LineSeries(
                        key = "tval_mov3"
                    ),
                    createM5LineSeries(
                        key = "tval_mov5"
                    ),
                    createM10LineSeries(
                        key = "tval_mov10"
                    ),
                    createM22LineSeries(
                        key = "tval_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u062c\u0645\u0648\u0639 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u06a9\u0644 \u0633\u0647\u0645 \u0647\u0627\u06cc \u0628\u0648\u0631\u0633 \u0648 \u0641\u0631\u0627\u0628\u0648\u0631\u0633\u060c \u062d\u0642 \u062a\u0642\u062f\u0645 \u0647\u0627 \u0648 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u0633\u0647\u0627\u0645\u06cc \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0628\u0644\u0648\u06a9\u06cc\u060c \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0648 \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,%D9%86%DB%8C%D8%B2%20%D8%AF%D8%B1%DB%8C%D8%A7%D9%81%D8%AA%20%DA%A9%D8%B1%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_vpol" and permission "CHART_VPOL". It has the same single
     * block of five series as CHART_TVAL, but the histogram is built with invertSign = true and
     * the label resource real_big_money_entrence, which CHART_VPOL_SANDOGH reuses. As a
     * single-block entry it leaves groupSeries out, so the value reaches HistoricalChart as null.
     */
    CHART_VPOL(
        id = "chart_vpol",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Builds a new chart on each call. Among the line series, the only argument beyond key is
        // crossHairMarkerVisible = false on the M22 series. The M3, M5 and M10 series keep
        // whatever crosshair setting and colour their factories declare.
        override fun createCharts(): HistoricalChart {
            // The keys are a base "vpol" followed by the same base with "_mov3", "_mov5", "_mov10"
            // and "_mov22" appended, and each key is handed to its factory exactly as written.
            // Renaming one changes the string that series carries. No tickFormat is passed, so all
            // five series use the factory default format.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.real_big_money_entrence,
                        invertSign = true,
                        key = "vpol"
                    ),
                    createM3LineSeries(
                        key = "vpol_mov3"
                    ),
                    createM5LineSeries(
                        key = "vpol_mov5"
                    ),
                    createM10LineSeries(
                        key = "vpol_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        key = "vpol_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0627\u0644\u06a9\u06cc\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u062d\u0642\u0648\u0642\u06cc \u062f\u0631 \u06a9\u0644\u06cc\u062a \u0628\u0627\u0632\u0627\u0631\u0627\u0633\u062a \u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a. \u0686\u0646\u0627\u0646\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 ( \u0628\u0647 \u0639\u0628\u0627\u0631\u062a \u062f\u06cc\u06af\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a \u0648 \u0686\u0646\u0627\u0646 \u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0641\u0631\u0648\u0634 \u0634\u0627\u0646 (\u06cc\u0627 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B1%D9%88%D8%AF%20%D9%88%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,%D8%B1%D9%88%D9%86%D8%AF%20%D9%87%D8%A7%DB%8C%20%DA%A9%D9%88%D8%AA%D8%A7%D9%87%20%D9%85%D8%AF%D8%AA%20%D8%B5%D8%B9%D9%88%D8%AF%DB%8C%20%D9%85%DB%8C%E2%80%8C%D8%B4%D9%88%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sarkhar_sarforosh" and permission
     * "CHART_SARKHAR_SARFOROSH". It holds ten series in two blocks of five: a "sarkhar" histogram
     * with its four line series, then a "sarfor" histogram with its four. groupSeries = 5 equals
     * the block size, so the ten series divide as 5 + 5 in list order. Moving a series from one
     * block to the other would break that split.
     */
    CHART_SARKHAR_SARFOROSH(
        id = "chart_sarkhar_sarforosh",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Every one of the ten series receives ChartUtils.createPriceFormat(2, 0.01f), called
        // separately for each series rather than shared. The first argument matches the two
        // decimal places of the second, the same pairing used wherever this enum passes 0.01f.
        // Changing the format means editing all ten calls if the two blocks are to stay alike.
        override fun createCharts(): HistoricalChart {
            // The first histogram sets invertSign = false and the second leaves it out, so the
            // second takes the factory default. Every line series in the first block names a
            // colour. The second block's M3 series does not, so it falls back to the default of
            // createM3LineSeries. In both blocks M3, M5 and M10 hide the crosshair marker and M22
            // keeps the default.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        invertSign = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u062f\u0631 \u06a9\u0644\u06cc\u062a \u0628\u0627\u0632\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%85%D8%AF%D8%AA%20%D8%B5%D8%B9%D9%88%D8%AF%DB%8C%20%D9%85%DB%8C%E2%80%8C%D8%B4%D9%88%D8%AF.-,%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,%D8%A8%D9%87%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%D8%8C%20%D9%85%DB%8C%E2%80%8C%D8%AA%D9%88%D8%A7%D9%86%20%D8%B3%D9%86%D8%B3%20%D8%AF%D8%B1%D8%B3%D8%AA%20%D8%AA%D8%B1%DB%8C%20%D9%86%D8%B3%D8%A8%D8%AA%20%D8%A8%D9%87%20%D8%B1%D9%88%D9%86%D8%AF%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A8%D8%AF%D9%87%D8%AF,-.%C2%A0",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_ghodrat" and permission "CHART_GHODRAT". Its series keys
     * use the spelling "Godrat", which differs from both the constant name and the id. The keys
     * are passed exactly as written, so the key spelling is independent of the id and permission
     * derived from this constant.
     */
    CHART_GHODRAT(
        id = "chart_ghodrat",
        label = "\u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Passes no verticalTitle, so that value reaches HistoricalChart as null. It passes a
        // priceLine instead, built by ChartUtils.createPriceLine at price 1f on each call. Four
        // entries carry such a line, all at 1f: this one, CHART_G_HM, CHART_G_HM_SANDOGH and
        // CHART_G_HM_KALA.
        override fun createCharts(): HistoricalChart {
            // A single block of five, so groupSeries stays null. All five series use
            // createPriceFormat(2, 0.01f). The histogram leaves invertSign out and takes the
            // factory default. M3 and M22 turn the crosshair marker off, while M5 and M10 keep the
            // default and name no colours.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.real_money_power,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "Godrat"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "Godrat_mov3"
                    ),
                    createM5LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "Godrat_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "Godrat_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "Godrat_mov22"
                    )
                ),
                priceLine = ChartUtils.createPriceLine(
                    price = 1f
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u062a\u0642\u0633\u06cc\u0645 \u0628\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0647\u0627\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0631\u0648\u0646\u062f \u0628\u0647\u062a\u0631\u06cc \u0627\u0632 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0627\u0631\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B1%D9%88%D9%86%D8%AF%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A8%D8%AF%D9%87%D8%AF.-,%D9%82%D8%AF%D8%B1%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%82%D8%AF%D8%B1%D8%AA%20%D8%AE%D8%B1%D9%8A%D8%AF%D8%A7%D8%B1"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_nesbi" and permission "CHART_G_NESBI". Its histogram uses
     * upColor 0xFFFF0000 and downColor 0xFFFFD9D9; every other entry's first histogram uses
     * 0xFF006400 as its upColor. Its label resource chart_g_nesbi is shared with CHART_G_HM_NESBI
     * and its SANDOGH and KALA variants.
     */
    CHART_G_NESBI(
        id = "chart_g_nesbi",
        label = "\u0642\u062f\u0631\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Passes neither verticalTitle nor priceLine, so both reach HistoricalChart as null.
        // groupSeries is null too, because the list is one block of five. Only series, description
        // and link are supplied to the shared overload.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true. Unlike the other single-block entries, each
            // line series names its own colour: 0xFF0000FF, 0xFF008000, 0xFFFF00FF and 0xFF1658FF
            // for M3 through M22. Only M3 hides the crosshair marker. All five series share the
            // two-decimal 0.01f tick format.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFFFF0000,
                        downColor = 0xFFFFD9D9,
                        label = R.string.chart_g_nesbi,
                        invertSign = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_nesbi"
                    ),
                    createM3LineSeries(
                        color = 0xFF0000FF,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_nesbi_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF008000,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_nesbi_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFF00FF,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_nesbi_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_nesbi_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0631\u06a9 \u0628\u0647\u062a\u0631\u06cc \u0627\u0632 \u0645\u0642\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0631\u0627\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%86%D8%B3%D8%A8%DB%8C%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C,%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%82%D8%B1%D8%A7%D8%B1%20%DA%AF%DB%8C%D8%B1%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_bs_n_ratio" and permission "CHART_BS_N_RATIO". It has two
     * blocks keyed "B_N_ratio" and "S_N_ratio", labelled purchase_percent and sale_percent, making
     * ten series, which groupSeries = 5 divides as 5 + 5.
     */
    CHART_BS_N_RATIO(
        id = "chart_bs_n_ratio",
        label = "\u062f\u0631\u0635\u062f \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062d\u0642\u0648\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // No tickFormat is passed anywhere, so all ten series use the factory default format,
        // unlike the two-block per-capita entries that pass two-decimal formats. verticalTitle is
        // supplied. priceLine is not, and stays null.
        override fun createCharts(): HistoricalChart {
            // Both blocks use the same crosshair pattern: M3, M10 and M22 hide the marker and M5
            // keeps the default. The histogram downColors are 0xFFD9E8D9 and 0xFFF8D6D6, and
            // neither histogram sets invertSign. The second block's M3 names no colour.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.purchase_percent,
                        key = "B_N_ratio"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "B_N_ratio_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        key = "B_N_ratio_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "B_N_ratio_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "B_N_ratio_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sale_percent,
                        key = "S_N_ratio"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "S_N_ratio_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        key = "S_N_ratio_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "S_N_ratio_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "S_N_ratio_mov22"
                    )
                ),
                verticalTitle = "\u062f\u0631\u0635\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0631\u0635\u062f \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062d\u0642\u0648\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647  \u0686\u0646\u062f \u062f\u0631\u0635\u062f \u0627\u0632 \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0648 \u0686\u0646\u062f \u062f\u0631\u0635\u062f \u0627\u0632 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631\u060c \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0628\u0648\u062f\u0647 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AF%D8%B1%D8%B5%D8%AF%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88,%D8%A8%D9%87%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_nhm" and permission "CHART_NHM". Its histogram downColor
     * 0xFFC9DEC9 appears in no other entry. CHART_NHM_SANDOGH and CHART_NHM_KALA, built with the
     * same label and invertSign, use 0xFFCEE1CE instead.
     */
    CHART_NHM(
        id = "chart_nhm",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0628\u0647 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // The histogram uses invertSign = true with the label big_money_result. M3 and M5 hide the
        // crosshair marker, while M10 and M22 keep the defaults, and no line series names a
        // colour. No tickFormat is set. priceLine is left out and reaches HistoricalChart as null.
        override fun createCharts(): HistoricalChart {
            // No groupSeries, so groupSeries is null for this chart.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFC9DEC9,
                        label = R.string.big_money_result,
                        invertSign = true,
                        key = "NHM"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_mov5"
                    ),
                    createM10LineSeries(
                        key = "NHM_mov10"
                    ),
                    createM22LineSeries(
                        key = "NHM_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0628\u0627\u0632\u0627\u0631 \u062d\u0627\u0635\u0644 \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u06a9\u0644 \u0628\u0627\u0632\u0627\u0631 \u0645\u0646\u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u06a9\u0644 \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f \u06a9\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0628\u0627\u0644\u0627 \u0628\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062f\u0631\u0634\u062a \u063a\u0644\u0628\u0647 \u062f\u0627\u0631\u062f \u0648 \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0628\u0627\u0632\u0627\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646\u06cc \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634 \u0628\u0627\u0644\u0627 \u062f\u0627\u0631\u062f. \u062a\u0648\u062c\u0647 \u06a9\u0646\u06cc\u062f \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B1%D9%88%D8%AF%20%D9%88%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C,%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A8%D9%87%20%D8%B5%D9%88%D8%B1%D8%AA%20%D9%85%DA%A9%D9%85%D9%84%20%D8%A7%D8%B3%D8%AA%D9%81%D8%A7%D8%AF%D9%87%20%D8%B4%D9%88%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms_sar" and permission "CHART_HMB_HMS_SAR". It has the
     * same shape as CHART_SARKHAR_SARFOROSH: two blocks of five labelled capita_purchases and
     * capita_sale, with groupSeries = 5. The blocks are keyed "HMB_SAR" and "HMS_SAR".
     */
    CHART_HMB_HMS_SAR(
        id = "chart_hmb_hms_sar",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // All ten series carry createPriceFormat(2, 0.01f). Both histograms leave invertSign out
        // and take the factory default, unlike CHART_SARKHAR_SARFOROSH, whose first histogram sets
        // it to false. verticalTitle is given, and priceLine is null.
        override fun createCharts(): HistoricalChart {
            // The crosshair settings differ between the blocks. In the first, M3 and M10 hide the
            // marker while M5 and M22 keep the default. In the second, all four line series hide
            // it. The second block's M3 names no colour and uses the default of
            // createM3LineSeries.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAR"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAR_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAR"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAR_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0627\u0641\u0631\u0627\u062f \u062d\u0642\u06cc\u0642\u06cc \u06a9\u0647 \u062f\u0631\u0634\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f\u060c \u0628\u0647 \u0637\u0648\u0631 \u0645\u062a\u0648\u0633\u0637 \u0628\u0627 \u0686\u0647 \u0633\u0631\u0627\u0646\u0647 \u0627\u06cc \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u06cc\u0627 \u0641\u0631\u0648\u0634 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0648 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1%20%D9%88,%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm" and permission "CHART_G_HM". It is a single block
     * keyed "HMP" and labelled mean_ghodratpol, carrying the same 1f price line as CHART_GHODRAT
     * and likewise no verticalTitle.
     */
    CHART_G_HM(
        id = "chart_g_hm",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Requests the price line from ChartUtils.createPriceLine on each call. The histogram
        // leaves invertSign out, and groupSeries stays null because the list is one block of five.
        override fun createCharts(): HistoricalChart {
            // M3 and M22 hide the crosshair marker, and M5 and M10 keep the default. All five
            // series use createPriceFormat(2, 0.01f). Apart from keys, label and the histogram
            // downColor 0xFFD9E8D9 (CHART_GHODRAT uses 0xFFCEE1CE), the arguments match
            // CHART_GHODRAT's.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.mean_ghodratpol,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_mov3"
                    ),
                    createM5LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_mov22"
                    )
                ),
                priceLine = ChartUtils.createPriceLine(
                    price = 1f
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631\u060c \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u062a\u0642\u0633\u06cc\u0645 \u0628\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0631\u0648\u0646\u062f \u0628\u0647\u062a\u0631\u06cc \u0627\u0632 \u0642\u062f\u0631\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0627\u0631\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0648 \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C,%D8%A8%D9%87%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A7%D8%B3%D8%AA%D9%81%D8%A7%D8%AF%D9%87%20%D8%B4%D9%88%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm_nesbi" and permission "CHART_G_HM_NESBI". It shares
     * the label resource chart_g_nesbi with CHART_G_NESBI, but uses upColor 0xFF006400 and
     * downColor 0xFFD9E8D9 rather than that entry's colours.
     */
    CHART_G_HM_NESBI(
        id = "chart_g_hm_nesbi",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // verticalTitle, priceLine and groupSeries are all left out and reach HistoricalChart as
        // null. Only series, description and link are passed.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true. The line series name no colours, so they use
            // the factory defaults, unlike CHART_G_NESBI's explicit colours. M3 and M22 hide the
            // crosshair marker. All five series use the 0.01f tick format.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.chart_g_nesbi,
                        invertSign = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_mov3"
                    ),
                    createM5LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0631\u06a9 \u0628\u0647\u062a\u0631\u06cc \u0627\u0632\u0645\u0642\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0631\u0627\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631\u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D9%86%D8%B3%D8%A8%DB%8C%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_charbesh" and permission "CHART_CHARBESH". It is a single
     * block of five whose keys start with a capital letter, "Charbesh" and "Charbesh_mov3" and so
     * on, passed exactly as written.
     */
    CHART_CHARBESH(
        id = "chart_charbesh",
        label = "\u0686\u0631\u0628\u0634 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // No tickFormat, priceLine or groupSeries is supplied, so the series use default formats
        // and the last two values reach HistoricalChart as null. verticalTitle is given.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true and uses the label charbesh. Only M3 hides the
            // crosshair marker. M5, M10 and M22 pass nothing but their keys and keep all factory
            // defaults.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.charbesh,
                        invertSign = true,
                        key = "Charbesh"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "Charbesh_mov3"
                    ),
                    createM5LineSeries(
                        key = "Charbesh_mov5"
                    ),
                    createM10LineSeries(
                        key = "Charbesh_mov10"
                    ),
                    createM22LineSeries(
                        key = "Charbesh_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0686\u0631\u0628\u0634 \u0628\u06cc\u0627\u0646\u06af\u06cc\u0631 \u0648\u0636\u0639\u06cc\u062a \u0646\u0633\u0628\u06cc \u0639\u0631\u0636\u0647 \u0648 \u062a\u0642\u0627\u0636\u0627 \u062f\u0631 \u06a9\u0644\u06cc\u062a \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0647 \u0645\u0639\u0646\u0627\u06cc \u0628\u0631\u062a\u0631\u06cc \u062a\u0642\u0627\u0636\u0627 \u0628\u0631 \u0639\u0631\u0636\u0647 \u0648 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u06cc\u0627\u0646\u06af\u0631 \u0628\u0631\u062a\u0631\u06cc \u0639\u0631\u0636\u0647 \u0628\u0631 \u062a\u0642\u0627\u0636\u0627 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%DA%86%D8%B1%D8%A8%D8%B4,%DA%86%D8%B1%D8%A8%D8%B4%20%DA%A9%D9%84%20%D8%A7%D8%B3%D8%AA"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hayajan" and permission "CHART_HAYAJAN". It is a single
     * block keyed "hayajan", with the label resource haijan spelled differently from the key and
     * id.
     */
    CHART_HAYAJAN(
        id = "chart_hayajan",
        label = "\u0647\u06cc\u062c\u0627\u0646 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // No tickFormat or priceLine is passed, and groupSeries stays null for the single block.
        // verticalTitle reuses the same string as CHART_BS_N_RATIO.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true. M3 and M22 hide the crosshair marker, while M5
            // and M10 keep the defaults. No line series names a colour.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.haijan,
                        invertSign = true,
                        key = "hayajan"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "hayajan_mov3"
                    ),
                    createM5LineSeries(
                        key = "hayajan_mov5"
                    ),
                    createM10LineSeries(
                        key = "hayajan_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        key = "hayajan_mov22"
                    )
                ),
                verticalTitle = "\u062f\u0631\u0635\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0647\u06cc\u062c\u0627\u0646 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0648\u0636\u0639\u06cc\u062a \u0646\u0633\u0628\u06cc \u0647\u06cc\u062c\u0627\u0646 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0627\u0636\u0631 \u0634\u062f\u0647 \u0627\u0646\u062f \u062f\u0631 \u0642\u06cc\u0645\u062a \u0647\u0627\u06cc \u0628\u0627\u0644\u0627\u062a\u0631 \u0627\u0632 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646\u060c \u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u0646\u062f \u0648 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0627\u0636\u0631 \u0634\u062f\u0647 \u0627\u0646\u062f \u06a9\u0647 \u062f\u0631 \u0642\u06cc\u0645\u062a \u0647\u0627\u06cc \u067e\u0627\u06cc\u06cc\u0646 \u062a\u0631\u0627\u0632 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646\u060c \u0633\u0647\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0641\u0631\u0648\u0634\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%B1%D8%A7%20%D8%A8%D8%AF%D9%87%D8%AF.-,%D9%87%DB%8C%D8%AC%D8%A7%D9%86,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%87%D9%8A%D8%AC%D8%A7%D9%86%20%D8%A8%D9%8A%D8%A7%D9%86%DA%AF%D8%B1"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_rasad_bazar" and permission "CHART_RASAD_BAZAR". It has two
     * blocks keyed "mos" and "man", labelled positive_symbols and negative_symbols, for ten
     * series.
     */
    CHART_RASAD_BAZAR(
        id = "chart_rasad_bazar",
        label = "\u0648\u0636\u0639\u06cc\u062a \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Passes verticalTitle and groupSeries = 5, so the ten series divide as 5 + 5. No
        // tickFormat is given, so every series uses the factory default format.
        override fun createCharts(): HistoricalChart {
            // Both blocks share one crosshair pattern: M3, M5 and M10 hide the marker, and M22
            // keeps the default. The first block names colours for all four line series, while the
            // second block's M3 falls back to its factory default.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.positive_symbols,
                        key = "mos"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "mos_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "mos_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "mos_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        key = "mos_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.negative_symbols,
                        key = "man"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "man_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "man_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "man_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        key = "man_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0636\u0639\u06cc\u062a \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0645\u062b\u0628\u062a \u0648 \u0645\u0646\u0641\u06cc \u062f\u0631 \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B6%D8%B9%DB%8C%D8%AA%20%D9%86%D9%85%D8%A7%D8%AF%D9%87%D8%A7%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,%DA%A9%D9%88%D8%AA%D8%A7%D9%87%20%D9%85%D8%AF%D8%AA%20%D8%A8%D9%88%D8%AF",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_i_traders_count" and permission "CHART_I_TRADERS_COUNT". It
     * has two blocks keyed "BICount" and "SICount", labelled buyers and sellers.
     */
    CHART_I_TRADERS_COUNT(
        id = "chart_i_traders_count",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // groupSeries = 5 divides the ten series into the block labelled buyers and the block
        // labelled sellers. No tickFormat is passed, so the default format applies.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M5 hide the crosshair marker, M10 sets it to true
            // explicitly, and M22 keeps the default. In the second block all four line series hide
            // it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BICount"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BICount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BICount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = true,
                        key = "BICount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        key = "BICount_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SICount"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SICount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "SICount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SICount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "SICount_mov22"
                    )
                ),
                verticalTitle = "\u0647\u0632\u0627\u0631 \u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f\u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_n_traders_count" and permission "CHART_N_TRADERS_COUNT". It
     * has the same two-block shape as CHART_I_TRADERS_COUNT, keyed "BNCount" and "SNCount" with
     * the same buyers and sellers labels.
     */
    CHART_N_TRADERS_COUNT(
        id = "chart_n_traders_count",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Its verticalTitle is a shorter string than the one CHART_I_TRADERS_COUNT passes, and the
        // two are independent literals. groupSeries = 5 again divides the ten series as 5 + 5.
        override fun createCharts(): HistoricalChart {
            // This reverses the crosshair pattern of CHART_I_TRADERS_COUNT. All four line series
            // of the first block hide the marker. In the second block M3 and M5 hide it, M10 sets
            // it to true, and M22 keeps the default.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BNCount"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BNCount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BNCount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BNCount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "BNCount_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SNCount"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNCount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "SNCount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = true,
                        key = "SNCount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        key = "SNCount_mov22"
                    )
                ),
                verticalTitle = "\u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f\u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631\u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_buyers_value" and permission "CHART_BUYERS_VALUE". It has
     * two blocks keyed "BIVal" and "BNVal", labelled real and legal, for ten series.
     */
    CHART_BUYERS_VALUE(
        id = "chart_buyers_value",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Passes verticalTitle and groupSeries = 5, with no tickFormat and no priceLine. Both
        // histograms leave invertSign out.
        override fun createCharts(): HistoricalChart {
            // Both blocks use the same crosshair pattern: M3 and M10 hide the marker, and M5 and
            // M22 keep the default. The second block's M3 names no colour.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "BIVal"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BIVal_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        key = "BIVal_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BIVal_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        key = "BIVal_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "BNVal"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "BNVal_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        key = "BNVal_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "BNVal_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        key = "BNVal_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0628\u0627\u0632\u0627\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D9%81%D8%B1%D8%A7%D8%AF%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1%D8%A7%D9%86,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%D9%8A%D8%AF%D8%A7%D8%B1%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sellers_value" and permission "CHART_SELLERS_VALUE". It has
     * the same shape as CHART_BUYERS_VALUE, with the keys "SIVal" and "SNVal" and the same real
     * and legal labels.
     */
    CHART_SELLERS_VALUE(
        id = "chart_sellers_value",
        label = "\u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Supplies the same verticalTitle string as CHART_BUYERS_VALUE and groupSeries = 5.
        // priceLine is left out and reaches HistoricalChart as null.
        override fun createCharts(): HistoricalChart {
            // The colours and crosshair flags match CHART_BUYERS_VALUE line for line: M3 and M10
            // hide the marker, and M5 and M22 keep the default, in both blocks. Only the keys
            // differ.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "SIVal"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "SIVal_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        key = "SIVal_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "SIVal_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        key = "SIVal_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "SNVal"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNVal_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        key = "SNVal_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SNVal_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        key = "SNVal_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0628\u0627\u0632\u0627\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A8%D9%87%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_count" and permission "CHART_HMB_COUNT". It has two
     * blocks keyed "HBICount" and "HSICount", labelled buys_num and sells_num.
     */
    CHART_HMB_COUNT(
        id = "chart_hmb_count",
        label = "\u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // The second histogram sets invertSign = false explicitly while the first leaves it out,
        // so the two histograms may differ if the factory default is not false. groupSeries = 5.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M10 hide the crosshair marker, and M5 and M22 keep the
            // default. In the second block all four line series hide it. No tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buys_num,
                        key = "HBICount"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "HBICount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        key = "HBICount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "HBICount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        key = "HBICount_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sells_num,
                        invertSign = false,
                        key = "HSICount"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "HSICount_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HSICount_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "HSICount_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "HSICount_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc \u0686\u0646\u062f \u0628\u0627\u0631 \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u062f\u0631\u0634\u062a \u0648 \u0686\u0646\u062f \u0628\u0627\u0631 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u06a9\u0631\u062f\u0647  \u0627\u0646\u062f. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%DA%A9%D9%84%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms" and permission "CHART_HMB_HMS". It has two blocks
     * keyed "HMB" and "HMS", labelled hot_money_buy and hot_money_sell.
     */
    CHART_HMB_HMS(
        id = "chart_hmb_hms",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Passes verticalTitle and groupSeries = 5, with no tickFormat, so all ten series use the
        // default format. Neither histogram sets invertSign.
        override fun createCharts(): HistoricalChart {
            // Every line series sets crossHairMarkerVisible explicitly. In both blocks M3 is true
            // and M5, M10 and M22 are false, so only the M3 series keep the marker.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.hot_money_buy,
                        key = "HMB"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = true,
                        key = "HMB_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "HMB_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "HMB_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "HMB_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.hot_money_sell,
                        key = "HMS"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = true,
                        key = "HMS_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HMS_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "HMS_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "HMS_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u060c  \u0641\u0631\u0648\u0634 \u0648 \u0645\u062c\u0645\u0648\u0639 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc\u060c \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u0686\u0647 \u0645\u06cc\u0632\u0627\u0646 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f \u0648 \u0645\u062c\u0645\u0648\u0639 \u0622\u0646 \u0647\u0627 \u0686\u0642\u062f\u0631 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0648 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_major_shareholders_statics" and permission
     * "CHART_MAJOR_SHAREHOLDERS_STATICS". It is the only entry with three blocks, keyed "SH_I",
     * "SH_N" and "SH_T", for fifteen series. groupSeries = 5 divides them as 5 + 5 + 5.
     */
    CHART_MAJOR_SHAREHOLDERS_STATICS(
        id = "chart_major_shareholders_statics",
        label = "\u062a\u0639\u062f\u0627\u062f \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // The third block uses colours found nowhere else: histogram 0xFF23297A and 0xFFDBDCE8,
        // and line series 0xFF008E64, 0xFF804609, 0xFFFF5426 and 0xFF001A9C. Its histogram sets
        // invertSign = false explicitly and uses the label real_legal.
        override fun createCharts(): HistoricalChart {
            // Every line series here sets crossHairMarkerVisible explicitly. In the first two
            // blocks all eight are false. In the third block M3 and M5 are false and M10 and M22
            // are true. No tickFormat is passed for any of the fifteen series.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "SH_I"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "SH_I_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "SH_I_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "SH_I_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "SH_I_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "SH_N"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SH_N_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "SH_N_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SH_N_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "SH_N_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFF23297A,
                        downColor = 0xFFDBDCE8,
                        label = R.string.real_legal,
                        invertSign = false,
                        key = "SH_T"
                    ),
                    createM3LineSeries(
                        color = 0xFF008E64,
                        crossHairMarkerVisible = false,
                        key = "SH_T_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF804609,
                        crossHairMarkerVisible = false,
                        key = "SH_T_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFF5426,
                        crossHairMarkerVisible = true,
                        key = "SH_T_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF001A9C,
                        crossHairMarkerVisible = true,
                        key = "SH_T_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0628\u06cc\u0627\u0646\u06af\u0631 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u062d\u0642\u06cc\u0642\u06cc \u0648 \u062d\u0642\u0648\u0642\u06cc \u0648 \u0647\u0645\u0686\u0646\u06cc\u0646 \u0645\u062c\u0645\u0648\u0639 \u06a9\u0644 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 (\u0628\u0627\u0644\u0627\u06cc 1 \u062f\u0631\u0635\u062f) \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D8%B3%D9%87%D8%A7%D9%85%D8%AF%D8%A7%D8%B1%D8%A7%D9%86%20%D8%B9%D9%85%D8%AF%D9%87%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_dolloar_market" and permission
     * "CHART_MARKET_DOLLOAR_VALUE". The words of the id come in a different order from the
     * constant name, so neither string can be rebuilt from the other.
     */
    CHART_MARKET_DOLLOAR_VALUE(
        id = "chart_dolloar_market",
        label = "\u0627\u0631\u0632\u0634 \u062f\u0644\u0627\u0631\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // A single block keyed "market_value" and labelled dollar_value, with a verticalTitle of
        // its own. No tickFormat, priceLine or groupSeries is passed.
        override fun createCharts(): HistoricalChart {
            // M3 sets the crosshair marker to false and M22 sets it to true. M5 and M10 keep the
            // defaults, and no line series names a colour.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.dollar_value,
                        key = "market_value"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "market_value_mov3"
                    ),
                    createM5LineSeries(
                        key = "market_value_mov5"
                    ),
                    createM10LineSeries(
                        key = "market_value_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        key = "market_value_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062f\u0644\u0627\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062f\u0644\u0627\u0631\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u0631\u0632\u0634 \u06a9\u0644 \u0628\u0627\u0632\u0627\u0631 \u062a\u0642\u0633\u06cc\u0645 \u0628\u0631 \u0642\u06cc\u0645\u062a \u062f\u0644\u0627\u0631 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B1%D8%B4%D8%AF%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%B4%D9%88%D8%AF.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AF%D9%84%D8%A7%D8%B1%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,-%D8%A7%DB%8C%D9%86%20%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%86%D8%B4%D8%A7%D9%86"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_market_float_percentage" and permission
     * "CHART_MARKET_FLOAT_PERCENTAGE". It is a single block keyed "meanSh" and labelled
     * shenavary_percent, the same label resource as the ARZESHI entry that follows.
     */
    CHART_MARKET_FLOAT_PERCENTAGE(
        id = "chart_market_float_percentage",
        label = "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0628\u0627\u0632\u0627\u0631"
    ) {
        // All five series use createPriceFormat(2, 0.05f), which keeps two decimal places but has
        // a step of 0.05 instead of the 0.01 used elsewhere. Only this entry and
        // CHART_MARKET_FLOAT_PERCENTAGE_ARZESHI pass 0.05f.
        override fun createCharts(): HistoricalChart {
            // M3 sets the crosshair marker to false and M22 sets it to true, while M5 and M10 keep
            // the defaults. verticalTitle reuses the string CHART_BS_N_RATIO passes.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.shenavary_percent,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "meanSh"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "meanSh_mov3"
                    ),
                    createM5LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "meanSh_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "meanSh_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "meanSh_mov22"
                    )
                ),
                verticalTitle = "\u062f\u0631\u0635\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0647\u0645 \u0648\u0632\u0646 \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0647\u0631\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0631\u0648\u0646\u062f \u0646\u0632\u0648\u0644\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u0646\u0628\u0627\u0634\u062a \u062a\u0648\u0633\u0637 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0648 \u0647\u0631\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0631\u0648\u0646\u062f \u0635\u0639\u0648\u062f\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0648\u0632\u06cc\u0639 \u062a\u0648\u0633\u0637 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0627\u0633\u062a. \u0648\u0632\u0646 \u0634\u0646\u0627\u0648\u0631\u06cc \u062a\u0645\u0627\u0645 \u0646\u0645\u0627\u062f\u0647\u0627 \u06cc\u06a9\u0633\u0627\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D9%85%D8%A7%DB%8C%D9%87%20%DA%AF%D8%B0%D8%A7%D8%B1%DB%8C%20%D8%A7%D8%B3%D8%AA.-,%D9%85%DB%8C%D8%A7%D9%86%DA%AF%DB%8C%D9%86%20%D8%AF%D8%B1%D8%B5%D8%AF%20%D8%B4%D9%86%D8%A7%D9%88%D8%B1%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%85%D9%8A%D8%A7%D9%86%DA%AF%D9%8A%D9%86%20%D8%AF%D8%B1%D8%B5%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_market_float_percentage_arzeshi" and permission
     * "CHART_MARKET_FLOAT_PERCENTAGE_ARZESHI". Its keys are spelled "mean_Sh_arzeshi", with
     * underscores that the previous entry's "meanSh" lacks.
     */
    CHART_MARKET_FLOAT_PERCENTAGE_ARZESHI(
        id = "chart_market_float_percentage_arzeshi",
        label = "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0628\u0627\u0632\u0627\u0631 (\u0627\u0631\u0632\u0634\u06cc)"
    ) {
        // Same tick format, label, verticalTitle and crosshair flags as
        // CHART_MARKET_FLOAT_PERCENTAGE. Only the id, label text, keys, description and link
        // differ.
        override fun createCharts(): HistoricalChart {
            // All five series use createPriceFormat(2, 0.05f). M3 sets the crosshair marker to
            // false and M22 sets it to true. groupSeries and priceLine stay null.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.shenavary_percent,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "mean_Sh_arzeshi"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "mean_Sh_arzeshi_mov3"
                    ),
                    createM5LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "mean_Sh_arzeshi_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "mean_Sh_arzeshi_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.05f),
                        key = "mean_Sh_arzeshi_mov22"
                    )
                ),
                verticalTitle = "\u062f\u0631\u0635\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0628\u0627\u0632\u0627\u0631 \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0627\u0631\u0632\u0634\u06cc \u062f\u0631\u0635\u062f \u0634\u0646\u0627\u0648\u0631\u06cc \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627\u0632\u0627\u0631 \u0627\u0633\u062a. \u0647\u0631\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0631\u0648\u0646\u062f \u0646\u0632\u0648\u0644\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u0646\u0628\u0627\u0634\u062a \u062a\u0648\u0633\u0637 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0648 \u0647\u0631\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0631\u0648\u0646\u062f \u0635\u0639\u0648\u062f\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0648\u0632\u06cc\u0639 \u062a\u0648\u0633\u0637 \u0633\u0647\u0627\u0645\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u062f\u0647 \u0627\u0633\u062a. \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0628\u0627 \u0627\u0631\u0632\u0634 \u0628\u0627\u0632\u0627\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0627\u062b\u0631 \u0628\u06cc\u0634\u062a\u0631\u06cc \u062f\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u062f\u0627\u0631\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%85%DB%8C%D8%A7%D9%86%DA%AF%DB%8C%D9%86%20%D8%AF%D8%B1%D8%B5%D8%AF%20%D8%B4%D9%86%D8%A7%D9%88%D8%B1%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20(%D8%A7%D8%B1%D8%B2%D8%B4%DB%8C)"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_buy_sell_queue_chart" and permission
     * "CHART_BUY_SELL_QUEUE_CHART". It has two blocks keyed "safkharid" and "safforosh", labelled
     * shopping_queues_num and sales_queues_num.
     */
    CHART_BUY_SELL_QUEUE_CHART(
        id = "chart_buy_sell_queue_chart",
        label = "\u062a\u0639\u062f\u0627\u062f \u0635\u0641 \u0647\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0628\u0627\u0632\u0627\u0631"
    ) {
        // Both histograms set invertSign = false explicitly, unlike most two-block entries, which
        // leave it out. groupSeries = 5 divides the ten series as 5 + 5.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M5 hide the crosshair marker, and M10 and M22 set it to
            // true. In the second block all four line series hide it. No tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.shopping_queues_num,
                        invertSign = false,
                        key = "safkharid"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "safkharid_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "safkharid_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = true,
                        key = "safkharid_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "safkharid_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sales_queues_num,
                        invertSign = false,
                        key = "safforosh"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "safforosh_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "safforosh_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "safforosh_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "safforosh_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0635\u0641 \u0647\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0628\u0627\u0632\u0627\u0631\u060c \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0648\u0632\u0647\u0627\u06cc \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc \u0686\u0647 \u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0627\u062f \u0628\u0627 \u0635\u0641 \u062e\u0631\u06cc\u062f \u06cc\u0627 \u0641\u0631\u0648\u0634 \u06a9\u0627\u0631 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u0627\u0646\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D8%B5%D9%81%20%D9%87%D8%A7%DB%8C%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_tval_adjusted_type1" and permission
     * "CHART_TVAL_ADJUSTED_TYPE1". It is a single block keyed "mtv", reusing the
     * transaction_value_table label of CHART_TVAL.
     */
    CHART_TVAL_ADJUSTED_TYPE1(
        id = "chart_tval_adjusted_type1",
        label = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0639\u062f\u06cc\u0644 \u0634\u062f\u0647 \u0628\u0627\u0632\u0627\u0631 1"
    ) {
        // Passes no verticalTitle, priceLine or groupSeries, so all three reach HistoricalChart as
        // null. Only series, description and link are supplied.
        override fun createCharts(): HistoricalChart {
            // The histogram leaves invertSign out. Only M3 hides the crosshair marker, and no
            // series names a colour or tick format beyond the histogram colours.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.transaction_value_table,
                        key = "mtv"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "mtv_mov3"
                    ),
                    createM5LineSeries(
                        key = "mtv_mov5"
                    ),
                    createM10LineSeries(
                        key = "mtv_mov10"
                    ),
                    createM22LineSeries(
                        key = "mtv_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0639\u062f\u06cc\u0644 \u0634\u062f\u0647 \u0628\u0627\u0632\u0627\u0631 1 \u0628\u06cc\u0627\u0646\u06af\u0631 \u062d\u0630\u0641 \u0627\u062b\u0631 \u0631\u0634\u062f \u0642\u06cc\u0645\u062a \u0647\u0627 \u062f\u0631 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0641\u0631\u0645\u0648\u0644 1  \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%AA%D8%B9%D8%AF%DB%8C%D9%84%20%D8%B4%D8%AF%D9%87%20%DB%B1"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_tval_adjusted_type2" and permission
     * "CHART_TVAL_ADJUSTED_TYPE2". It is built exactly like the TYPE1 entry except for the keys,
     * which use the base "mtvs", and the label, description and link strings.
     */
    CHART_TVAL_ADJUSTED_TYPE2(
        id = "chart_tval_adjusted_type2",
        label = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0639\u062f\u06cc\u0644 \u0634\u062f\u0647 \u0628\u0627\u0632\u0627\u0631 2"
    ) {
        // As with TYPE1, verticalTitle, priceLine and groupSeries are left out and reach
        // HistoricalChart as null.
        override fun createCharts(): HistoricalChart {
            // Only M3 sets crossHairMarkerVisible, to false. The rest keep factory defaults, and
            // no tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.transaction_value_table,
                        key = "mtvs"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "mtvs_mov3"
                    ),
                    createM5LineSeries(
                        key = "mtvs_mov5"
                    ),
                    createM10LineSeries(
                        key = "mtvs_mov10"
                    ),
                    createM22LineSeries(
                        key = "mtvs_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0639\u062f\u06cc\u0644 \u0634\u062f\u0647 \u0628\u0627\u0632\u0627\u0631 2 \u0628\u06cc\u0627\u0646\u06af\u0631 \u062d\u0630\u0641 \u0627\u062b\u0631 \u0631\u0634\u062f \u0642\u06cc\u0645\u062a \u0647\u0627 \u062f\u0631 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0641\u0631\u0645\u0648\u0644 2  \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%AA%D8%B9%D8%AF%DB%8C%D9%84%20%D8%B4%D8%AF%D9%87%20%DB%B2"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_tval_san" and permission "CHART_TVAL_SANDOGH", so the id
     * uses "san" where the name uses "SANDOGH". It is a single block keyed "tval_san".
     */
    CHART_TVAL_SANDOGH(
        id = "chart_tval_san",
        label = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes verticalTitle, the same string CHART_TVAL uses. priceLine and groupSeries are
        // left out and stay null.
        override fun createCharts(): HistoricalChart {
            // The histogram leaves invertSign out, while CHART_TVAL sets it to false. Only M3
            // hides the crosshair marker, and no tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.transaction_value_table,
                        key = "tval_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "tval_san_mov3"
                    ),
                    createM5LineSeries(
                        key = "tval_san_mov5"
                    ),
                    createM10LineSeries(
                        key = "tval_san_mov10"
                    ),
                    createM22LineSeries(
                        key = "tval_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u062c\u0645\u0648\u0639 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0645\u0627\u0645\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0642\u0627\u0628\u0644 \u0645\u0639\u0627\u0645\u0644\u0647 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF,%DB%8C%D8%A7%20%D8%B1%DB%8C%D8%B3%DA%A9%20%DA%AF%D8%B1%DB%8C%D8%B2%DB%8C%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%AF%D8%A7%D8%B4%D8%AA"
            )
        }
    },
    /**
     * A single block keyed "vpol_san". It uses the same label resource, real_big_money_entrence,
     * and the same invertSign = true as CHART_VPOL, whose lowercase id follows a different
     * pattern.
     */
    CHART_VPOL_SANDOGH(
        id = "chart_vol_san",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // M3 sets the crosshair marker to true and M5 sets it to false, while M10 and M22 keep the
        // defaults. No tickFormat is passed, and priceLine reaches HistoricalChart as null.
        override fun createCharts(): HistoricalChart {
            // One group, so groupSeries stays null.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.real_big_money_entrence,
                        invertSign = true,
                        key = "vpol_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = true,
                        key = "vpol_san_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = false,
                        key = "vpol_san_mov5"
                    ),
                    createM10LineSeries(
                        key = "vpol_san_mov10"
                    ),
                    createM22LineSeries(
                        key = "vpol_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0627\u0644\u06a9\u06cc\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u062d\u0642\u0648\u0642\u06cc \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0627\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a. \u0686\u0646\u0627\u0646\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 ( \u0628\u0647 \u0639\u0628\u0627\u0631\u062a \u062f\u06cc\u06af\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a \u0648 \u0686\u0646\u0627\u0646 \u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0641\u0631\u0648\u0634 \u0634\u0627\u0646 (\u06cc\u0627 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%DB%8C%D9%86%20%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%86%D8%B4%D8%A7%D9%86%20%D8%AF%D9%87%D9%86%D8%AF%D9%87%E2%80%8C%DB%8C%20%D8%AA%D8%BA%DB%8C%DB%8C%D8%B1,%D8%B1%DB%8C%D8%B3%DA%A9%20%DA%AF%D8%B1%DB%8C%D8%B2%DB%8C%20%D8%A7%D9%81%D8%B1%D8%A7%D8%AF%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A7%D8%B3%D8%AA"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sarkhar_sarforosh_san" and permission
     * "CHART_SARKHAR_SARFOROSH_SANDOGH". It has two blocks keyed "sarkhar_san" and "sarfor_san",
     * with the capita_purchases and capita_sale labels.
     */
    CHART_SARKHAR_SARFOROSH_SANDOGH(
        id = "chart_sarkhar_sarforosh_san",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // All ten series use createPriceFormat(2, 0.01f), and groupSeries = 5 divides them as 5 +
        // 5. The verticalTitle string matches the one CHART_SARKHAR_SARFOROSH passes.
        override fun createCharts(): HistoricalChart {
            // Both blocks share one crosshair pattern: M3, M5 and M10 hide the marker, and M22
            // sets it to true. Neither histogram sets invertSign, so both take the factory
            // default.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_san_mov22"
                    ),
                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C,%DA%AF%D8%B1%DB%8C%D8%B2%DB%8C%20%D8%AF%D8%B1%20%DA%A9%D9%84%DB%8C%D8%AA%20%D8%A8%D8%A7%D8%B2%D8%A7%D8%B1%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_nhm_san" and permission "CHART_NHM_SANDOGH". It is a single
     * block keyed "NHM_san" with the big_money_result label.
     */
    CHART_NHM_SANDOGH(
        id = "chart_nhm_san",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u0628\u0627 \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes verticalTitle but no tickFormat, priceLine or groupSeries. The histogram
        // downColor is 0xFFCEE1CE, where CHART_NHM uses 0xFFC9DEC9.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true. M3 and M5 hide the crosshair marker, and M10
            // and M22 keep the defaults, matching CHART_NHM.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.big_money_result,
                        invertSign = true,
                        key = "NHM_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_san_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_san_mov5"
                    ),
                    createM10LineSeries(
                        key = "NHM_san_mov10"
                    ),
                    createM22LineSeries(
                        key = "NHM_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631 \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a  \u062d\u0627\u0635\u0644 \u06a9\u0644 \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u0645\u0646\u0647\u0627\u06cc \u06a9\u0644 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a. \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f \u06a9\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0628\u0627\u0644\u0627 \u0628\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062f\u0631\u0634\u062a \u063a\u0644\u0628\u0647 \u062f\u0627\u0631\u062f \u0648 \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0628\u0627\u0632\u0627\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646\u06cc \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634 \u0628\u0627\u0644\u0627 \u062f\u0627\u0631\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B1%D9%88%D8%AF%20%D9%88%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D9%87,%D9%85%DB%8C%E2%80%8C%D8%AA%D9%88%D8%A7%D9%86%20%D9%86%D8%B3%D8%A8%D8%AA%20%D8%A8%D9%87%20%D9%87%D8%AA%D9%81%D9%87%20%D8%A2%D8%AA%DB%8C%20%D8%A7%D9%85%DB%8C%D8%AF%D9%88%D8%A7%D8%B1%20%D8%B4%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms_sar_san" and permission
     * "CHART_HMB_HMS_SAR_SANDOGH". Its keys put the parts in the order "HMB_SAN_SAR" and
     * "HMS_SAN_SAR", unlike the id's "sar_san", and are passed as written.
     */
    CHART_HMB_HMS_SAR_SANDOGH(
        id = "chart_hmb_hms_sar_san",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // All ten series use createPriceFormat(2, 0.01f), and groupSeries = 5. Both histograms
        // leave invertSign out.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M10 hide the crosshair marker, and M5 and M22 set it to
            // true. In the second block all four line series hide it. The second block's M3 names
            // no colour.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAN_SAR"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAN_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAN_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAN_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_SAN_SAR_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAN_SAR"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAN_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAN_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAN_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_SAN_SAR_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a  \u06a9\u0647 \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u062f\u0631\u0634\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f\u060c \u0628\u0647 \u0637\u0648\u0631 \u0645\u062a\u0648\u0633\u0637 \u0628\u0627 \u0686\u0647 \u0633\u0631\u0627\u0646\u0647 \u0627\u06cc \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u06cc\u0627 \u0641\u0631\u0648\u0634 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AF%D8%B1%D8%B4%D8%AA,%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm_san" and permission "CHART_G_HM_SANDOGH". It is a
     * single block keyed "HMP_san" with the mean_ghodratpol label and the 1f price line.
     */
    CHART_G_HM_SANDOGH(
        id = "chart_g_hm_san",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Unlike CHART_G_HM, the histogram sets invertSign = false explicitly. verticalTitle and
        // groupSeries are left out and reach HistoricalChart as null.
        override fun createCharts(): HistoricalChart {
            // M3 and M22 hide the crosshair marker, M5 sets it to true, and M10 keeps the default.
            // All five series use createPriceFormat(2, 0.01f).
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.mean_ghodratpol,
                        invertSign = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_san_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_san_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_san_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_san_mov22"
                    )
                ),
                priceLine = ChartUtils.createPriceLine(
                    price = 1f
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a\u060c \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc  \u062a\u0642\u0633\u06cc\u0645 \u0628\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0631\u0648\u0646\u062f \u0628\u0647\u062a\u0631\u06cc \u0627\u0632 \u0642\u062f\u0631\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0627\u0631\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C,%D8%AB%D8%A7%D8%A8%D8%AA%20%D8%A8%D9%87%20%D9%86%D9%85%D8%A7%DB%8C%D8%B4%20%D9%85%DB%8C%20%DA%AF%D8%B0%D8%A7%D8%B1%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm_nesbi_san" and permission "CHART_G_HM_NESBI_SANDOGH".
     * It is a single block keyed "G_HM_nesbi_san", using the chart_g_nesbi label.
     */
    CHART_G_HM_NESBI_SANDOGH(
        id = "chart_g_hm_nesbi_san",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // No verticalTitle, priceLine or groupSeries is passed, so all three are null. The
        // histogram sets invertSign = true, as in CHART_G_HM_NESBI.
        override fun createCharts(): HistoricalChart {
            // M3 and M22 hide the crosshair marker, M5 sets it to true, and M10 keeps the default.
            // All five series use the two-decimal 0.01f tick format.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.chart_g_nesbi,
                        invertSign = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_san_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_san_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_san_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_san_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0628\u06cc\u0627\u0646\u06af\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0631\u06a9 \u0628\u0647\u062a\u0631\u06cc \u0627\u0632\u0645\u0642\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc  \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0631\u0627\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D9%86%D8%B3%D8%A8%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_i_traders_count_san" and permission
     * "CHART_I_TRADERS_COUNT_SANDOGH". It has two blocks keyed "BICount_san" and "SICount_san"
     * with the buyers and sellers labels.
     */
    CHART_I_TRADERS_COUNT_SANDOGH(
        id = "chart_i_traders_count_san",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes the same verticalTitle string as CHART_I_TRADERS_COUNT and groupSeries = 5. No
        // tickFormat is passed.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M5 hide the crosshair marker, and M10 and M22 set it to
            // true. In the second block all four line series hide it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BICount_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BICount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BICount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = true,
                        key = "BICount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "BICount_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SICount_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SICount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "SICount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SICount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "SICount_san_mov22"
                    )
                ),
                verticalTitle = "\u0647\u0632\u0627\u0631 \u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_n_traders_count_san" and permission
     * "CHART_N_TRADERS_COUNT_SANDOGH". It has two blocks keyed "BNCount_san" and "SNCount_san".
     */
    CHART_N_TRADERS_COUNT_SANDOGH(
        id = "chart_n_traders_count_san",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes the shorter verticalTitle string that CHART_N_TRADERS_COUNT uses, and groupSeries
        // = 5. priceLine stays null.
        override fun createCharts(): HistoricalChart {
            // All four line series of the first block hide the crosshair marker. In the second
            // block M3 and M10 hide it, and M5 and M22 set it to true.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BNCount_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BNCount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BNCount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BNCount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "BNCount_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SNCount_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNCount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "SNCount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SNCount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "SNCount_san_mov22"
                    )
                ),
                verticalTitle = "\u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f\u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f. ",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_buyers_value_san" and permission
     * "CHART_BUYERS_VALUE_SANDOGH". It has two blocks keyed "BIVal_san" and "BNVal_san", labelled
     * real and legal.
     */
    CHART_BUYERS_VALUE_SANDOGH(
        id = "chart_buyers_value_san",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes verticalTitle and groupSeries = 5, with no tickFormat. Both histograms leave
        // invertSign out.
        override fun createCharts(): HistoricalChart {
            // Every line series sets crossHairMarkerVisible explicitly. In both blocks M3 and M10
            // are false, and M5 and M22 are true.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "BIVal_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BIVal_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        key = "BIVal_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BIVal_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "BIVal_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "BNVal_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "BNVal_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "BNVal_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "BNVal_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "BNVal_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D9%81%D8%B1%D8%A7%D8%AF%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1%D8%A7%D9%86%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%D9%8A%D8%AF%D8%A7%D8%B1%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sellers_value_san" and permission
     * "CHART_SELLERS_VALUE_SANDOGH". It has two blocks keyed "SIVal_san" and "SNVal_san".
     */
    CHART_SELLERS_VALUE_SANDOGH(
        id = "chart_sellers_value_san",
        label = "\u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Built like CHART_BUYERS_VALUE_SANDOGH, with the same verticalTitle string, colours and
        // groupSeries = 5. Only keys and texts differ.
        override fun createCharts(): HistoricalChart {
            // In both blocks M3 and M10 set the crosshair marker to false, and M5 and M22 set it
            // to true. No tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "SIVal_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "SIVal_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        key = "SIVal_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "SIVal_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "SIVal_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "SNVal_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNVal_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "SNVal_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SNVal_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "SNVal_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A8%D8%B1%D8%A7%DB%8C%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%E2%80%8C%DA%AF%D8%B1%D8%A7%D9%86%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_count_san" and permission "CHART_HMB_COUNT_SANDOGH". It
     * has two blocks keyed "HBICount_san" and "HSICount_san".
     */
    CHART_HMB_COUNT_SANDOGH(
        id = "chart_hmb_count_san",
        label = "\u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // The second histogram sets invertSign = false and the first leaves it out, as in
        // CHART_HMB_COUNT. groupSeries = 5.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M10 hide the crosshair marker, and M5 and M22 set it to
            // true. In the second block all four line series hide it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buys_num,
                        key = "HBICount_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "HBICount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        key = "HBICount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "HBICount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "HBICount_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sells_num,
                        invertSign = false,
                        key = "HSICount_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "HSICount_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HSICount_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "HSICount_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "HSICount_san_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc \u0686\u0646\u062f \u0628\u0627\u0631 \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u062f\u0631\u0634\u062a \u0648 \u0686\u0646\u062f \u0628\u0627\u0631 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u06a9\u0631\u062f\u0647  \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%DA%A9%D9%84%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms_san" and permission "CHART_HMB_HMS_SANDOGH". It has
     * two blocks keyed "HMB_san" and "HMS_san", labelled hot_money_buy and hot_money_sell.
     */
    CHART_HMB_HMS_SANDOGH(
        id = "chart_hmb_hms_san",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a"
    ) {
        // Passes verticalTitle and groupSeries = 5, without tickFormat or priceLine.
        override fun createCharts(): HistoricalChart {
            // Every line series sets the crosshair flag explicitly. The first block's four are all
            // false. In the second block M3 and M5 are false, and M10 and M22 are true, unlike
            // CHART_HMB_HMS, where M3 is true in each block.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.hot_money_buy,
                        key = "HMB_san"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "HMB_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "HMB_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "HMB_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "HMB_san_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.hot_money_sell,
                        key = "HMS_san"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "HMS_san_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HMS_san_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = true,
                        key = "HMS_san_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "HMS_san_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u060c  \u0641\u0631\u0648\u0634 \u0648 \u0645\u062c\u0645\u0648\u0639 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0642\u0648\u06cc \u0647\u0627\u06cc \u062f\u0631\u0622\u0645\u062f \u062b\u0627\u0628\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc\u060c \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u0686\u0647 \u0645\u06cc\u0632\u0627\u0646 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f \u0648 \u0645\u062c\u0645\u0648\u0639 \u0622\u0646 \u0647\u0627 \u0686\u0642\u062f\u0631 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%D8%AF%D8%B1%D8%A2%D9%85%D8%AF%20%D8%AB%D8%A7%D8%A8%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_tval_kala" and permission "CHART_TVAL_KALA". It is a single
     * block keyed "tval_kala" with the transaction_value_table label.
     */
    CHART_TVAL_KALA(
        id = "chart_tval_kala",
        label = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Passes verticalTitle. priceLine and groupSeries are left out and reach HistoricalChart
        // as null.
        override fun createCharts(): HistoricalChart {
            // M3 hides the crosshair marker, M5 and M22 set it to true, and M10 keeps the default.
            // No tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.transaction_value_table,
                        key = "tval_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "tval_kala_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = true,
                        key = "tval_kala_mov5"
                    ),
                    createM10LineSeries(
                        key = "tval_kala_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        key = "tval_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u062c\u0645\u0648\u0639 \u0627\u0631\u0632\u0634 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062a\u0645\u0627\u0645\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u0645\u0628\u062a\u0646\u06cc \u0628\u0631 \u06a9\u0627\u0644\u0627\u0647\u0627 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%E2%80%8C%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,-%D8%A7%DB%8C%D9%86%20%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D9%86%D8%B4%D8%A7%D9%86"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_vol_kala" and permission "CHART_VPOL_KALA". Its histogram
     * label is big_money_result, the resource the NHM entries use, while CHART_VPOL and
     * CHART_VPOL_SANDOGH use real_big_money_entrence.
     */
    CHART_VPOL_KALA(
        id = "chart_vol_kala",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // The histogram sets invertSign = true. M3 and M22 set the crosshair marker to true and M5
        // sets it to false, while M10 keeps the default. No tickFormat is passed.
        override fun createCharts(): HistoricalChart {
            // A single group, so groupSeries is null.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.big_money_result,
                        invertSign = true,
                        key = "vpol_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = true,
                        key = "vpol_kala_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = false,
                        key = "vpol_kala_mov5"
                    ),
                    createM10LineSeries(
                        key = "vpol_kala_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        key = "vpol_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0627\u0644\u06a9\u06cc\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u062d\u0642\u0648\u0642\u06cc \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0633\u062a. \u0686\u0646\u0627\u0646\u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 ( \u0628\u0647 \u0639\u0628\u0627\u0631\u062a \u062f\u06cc\u06af\u0631 \u0628\u06cc\u0627\u0646\u06af\u0631 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a \u0648 \u0686\u0646\u0627\u0646 \u0686\u0647 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062e\u0631\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0641\u0631\u0648\u0634 \u0634\u0627\u0646 (\u06cc\u0627 \u0641\u0631\u0648\u0634 \u0628\u06cc\u0634\u062a\u0631 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627) \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B1%D9%88%D8%AF%20%D9%88%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D9%87%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,%D9%86%D8%B3%D8%A8%D8%AA%20%D8%A8%D9%87%20%D9%81%D8%B1%D9%88%D8%B4%E2%80%8C%D8%B4%D8%A7%D9%86%20(%DB%8C%D8%A7%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%A8%DB%8C%D8%B4%D8%AA%D8%B1%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D9%87%D8%A7)%20%D8%A7%D8%B3%D8%AA"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sarkhar_sarforosh_kala" and permission
     * "CHART_SARKHAR_SARFOROSH_KALA". It has two blocks keyed "sarkhar_kala" and "sarfor_kala".
     */
    CHART_SARKHAR_SARFOROSH_KALA(
        id = "chart_sarkhar_sarforosh_kala",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // All ten series use createPriceFormat(2, 0.01f), and groupSeries = 5. Both histograms
        // leave invertSign out.
        override fun createCharts(): HistoricalChart {
            // Both blocks hide the crosshair marker on M3, M5 and M10 and set it to true on M22,
            // the same pattern as the SANDOGH variant.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarkhar_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "sarfor_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%AF%D8%B1%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_nhm_kala" and permission "CHART_NHM_KALA". It is a single
     * block keyed "NHM_kala" with the big_money_result label.
     */
    CHART_NHM_KALA(
        id = "chart_nhm_kala",
        label = "\u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Passes verticalTitle without tickFormat, priceLine or groupSeries. The histogram
        // downColor is 0xFFCEE1CE.
        override fun createCharts(): HistoricalChart {
            // The histogram sets invertSign = true. M3 and M5 hide the crosshair marker, M22 sets
            // it to true, and M10 keeps the default.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.big_money_result,
                        invertSign = true,
                        key = "NHM_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_kala_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = false,
                        key = "NHM_kala_mov5"
                    ),
                    createM10LineSeries(
                        key = "NHM_kala_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        key = "NHM_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0648\u0631\u0648\u062f \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0628\u0647 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u062d\u0627\u0635\u0644 \u06a9\u0644 \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u0645\u0646\u0647\u0627\u06cc \u06a9\u0644 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a. \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u062b\u0628\u062a \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f \u06a9\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0628\u0627\u0644\u0627 \u0628\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062f\u0631\u0634\u062a \u063a\u0644\u0628\u0647 \u062f\u0627\u0631\u062f \u0648 \u0627\u06af\u0631 \u0627\u06cc\u0646 \u0639\u062f\u062f \u0645\u0646\u0641\u06cc \u0628\u0627\u0634\u062f \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0628\u0627\u0632\u0627\u0631 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646\u06cc \u0628\u0627 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634 \u0628\u0627\u0644\u0627 \u062f\u0627\u0631\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%88%D8%B1%D9%88%D8%AF%20%D9%88%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A8%D9%87%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,%D8%A8%DB%8C%D8%A7%D9%86%DA%AF%D8%B1%20%D8%AE%D8%B1%D9%88%D8%AC%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%A7%D8%B2%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C%20%D8%A7%D8%B3%D8%AA"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms_sar_kala" and permission "CHART_HMB_HMS_SAR_KALA".
     * Its keys use the order "HMB_KALA_SAR" and "HMS_KALA_SAR" and are passed as written.
     */
    CHART_HMB_HMS_SAR_KALA(
        id = "chart_hmb_hms_sar_kala",
        label = "\u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // All ten series use createPriceFormat(2, 0.01f), and groupSeries = 5. Both histograms
        // leave invertSign out.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M10 hide the crosshair marker, and M5 and M22 set it to
            // true. In the second block all four line series hide it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFCEE1CE,
                        label = R.string.capita_purchases,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_KALA_SAR"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_KALA_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_KALA_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_KALA_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMB_KALA_SAR_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF4B8B8,
                        label = R.string.capita_sale,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_KALA_SAR"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_KALA_SAR_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_KALA_SAR_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_KALA_SAR_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMS_KALA_SAR_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u062f\u0631\u0634\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f\u060c \u0628\u0647 \u0637\u0648\u0631 \u0645\u062a\u0648\u0633\u0637 \u0628\u0627 \u0686\u0647 \u0633\u0631\u0627\u0646\u0647 \u0627\u06cc \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u06cc\u0627 \u0641\u0631\u0648\u0634 \u06a9\u0631\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%B3%D8%B1%D8%A7%D9%86%D9%87%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%A8%D9%87,%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%AF%D8%B1%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C%20%D8%A7%D8%B3%D8%AA",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm_kala" and permission "CHART_G_HM_KALA". It is a single
     * block keyed "HMP_kala", the last of the four entries with a 1f price line.
     */
    CHART_G_HM_KALA(
        id = "chart_g_hm_kala",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // No verticalTitle or groupSeries is passed, so both are null. The histogram leaves
        // invertSign out, whereas CHART_G_HM_SANDOGH sets it to false.
        override fun createCharts(): HistoricalChart {
            // M3 hides the crosshair marker, M5 and M22 set it to true, and M10 keeps the default.
            // All five series use the 0.01f tick format.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.mean_ghodratpol,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_kala_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_kala_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_kala_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "HMP_kala_mov22"
                    )
                ),
                priceLine = ChartUtils.createPriceLine(
                    price = 1f
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc\u060c \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u062a\u0642\u0633\u06cc\u0645 \u0628\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0633\u0631\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0647\u0627\u06cc \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u0631\u0648\u0646\u062f \u0628\u0647\u062a\u0631\u06cc \u0627\u0632 \u0642\u062f\u0631\u062a \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0627\u0631\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C%20%D8%A7%D8%B3%D8%AA%D9%81%D8%A7%D8%AF%D9%87%20%D8%B4%D9%88%D8%AF"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_g_hm_nesbi_kala" and permission "CHART_G_HM_NESBI_KALA". It
     * is a single block keyed "G_HM_nesbi_kala" with the chart_g_nesbi label.
     */
    CHART_G_HM_NESBI_KALA(
        id = "chart_g_hm_nesbi_kala",
        label = "\u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // verticalTitle, priceLine and groupSeries are all left out and reach HistoricalChart as
        // null. The histogram sets invertSign = true.
        override fun createCharts(): HistoricalChart {
            // M3 and M22 hide the crosshair marker, M5 sets it to true, and M10 keeps the default.
            // All five series use createPriceFormat(2, 0.01f).
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.chart_g_nesbi,
                        invertSign = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_kala_mov3"
                    ),
                    createM5LineSeries(
                        crossHairMarkerVisible = true,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_kala_mov5"
                    ),
                    createM10LineSeries(
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_kala_mov10"
                    ),
                    createM22LineSeries(
                        crossHairMarkerVisible = false,
                        tickFormat = ChartUtils.createPriceFormat(2, 0.01f),
                        key = "G_HM_nesbi_kala_mov22"
                    )
                ),
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u067e\u0648\u0644 \u062f\u0631\u0634\u062a \u0646\u0633\u0628\u06cc \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u06cc\u0627\u0646\u06af\u0631 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0646\u0645\u0648\u062f\u0627\u0631 \u062f\u0631\u06a9 \u0628\u0647\u062a\u0631\u06cc \u0627\u0632\u0645\u0642\u062f\u0627\u0631 \u0642\u062f\u0631\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0645\u06cc \u06af\u0630\u0631\u0627\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D9%82%D8%AF%D8%B1%D8%AA%20%D9%BE%D9%88%D9%84%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D9%86%D8%B3%D8%A8%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C"
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_i_traders_count_kala" and permission
     * "CHART_I_TRADERS_COUNT_KALA". It has two blocks keyed "BICount_kala" and "SICount_kala".
     */
    CHART_I_TRADERS_COUNT_KALA(
        id = "chart_i_traders_count_kala",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Its verticalTitle is the shorter string, not the one CHART_I_TRADERS_COUNT and its
        // SANDOGH variant pass. groupSeries = 5.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M5 hide the crosshair marker, and M10 and M22 set it to
            // true. In the second block all four line series hide it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BICount_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BICount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BICount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = true,
                        key = "BICount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "BICount_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SICount_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SICount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "SICount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SICount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "SICount_kala_mov22"
                    )
                ),
                verticalTitle = "\u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u06cc\u0642\u06cc \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%DB%8C%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_n_traders_count_kala" and permission
     * "CHART_N_TRADERS_COUNT_KALA". It has two blocks keyed "BNCount_kala" and "SNCount_kala".
     */
    CHART_N_TRADERS_COUNT_KALA(
        id = "chart_n_traders_count_kala",
        label = "\u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Passes the shorter verticalTitle string and groupSeries = 5, with no tickFormat.
        override fun createCharts(): HistoricalChart {
            // All four line series of the first block hide the crosshair marker. In the second
            // block M3 and M10 hide it, and M5 and M22 set it to true.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buyers,
                        key = "BNCount_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BNCount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "BNCount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BNCount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "BNCount_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sellers,
                        key = "SNCount_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNCount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "SNCount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SNCount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "SNCount_kala_mov22"
                    )
                ),
                verticalTitle = "\u0646\u0641\u0631",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u062a\u0639\u062f\u0627\u062f\u06a9\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u062d\u0642\u0648\u0642\u06cc \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc \u062f\u0647\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%20%DA%AF%D8%B1%D8%A7%D9%86%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_buyers_value_kala" and permission
     * "CHART_BUYERS_VALUE_KALA". It has two blocks keyed "BIVal_kala" and "BNVal_kala".
     */
    CHART_BUYERS_VALUE_KALA(
        id = "chart_buyers_value_kala",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Passes verticalTitle and groupSeries = 5, without tickFormat or priceLine.
        override fun createCharts(): HistoricalChart {
            // Every line series sets the crosshair flag. In both blocks M3 and M10 are false, and
            // M5 and M22 are true.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "BIVal_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "BIVal_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        key = "BIVal_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "BIVal_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "BIVal_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "BNVal_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "BNVal_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "BNVal_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "BNVal_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "BNVal_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D9%81%D8%B1%D8%A7%D8%AF%20%D8%AD%D9%82%D9%88%D9%82%DB%8C%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%D8%A7%D8%B1%D8%A7%D9%86%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%D9%8A%D8%AF%D8%A7%D8%B1%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_sellers_value_kala" and permission
     * "CHART_SELLERS_VALUE_KALA". It has two blocks keyed "SIVal_kala" and "SNVal_kala".
     */
    CHART_SELLERS_VALUE_KALA(
        id = "chart_sellers_value_kala",
        label = "\u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Same verticalTitle string, colours and groupSeries = 5 as the buyers variant above. Only
        // keys and texts differ.
        override fun createCharts(): HistoricalChart {
            // In both blocks M3 and M10 set the crosshair marker to false, and M5 and M22 set it
            // to true. No tickFormat is passed.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.real,
                        key = "SIVal_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "SIVal_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = true,
                        key = "SIVal_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "SIVal_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "SIVal_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.legal,
                        key = "SNVal_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "SNVal_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = true,
                        key = "SNVal_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "SNVal_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "SNVal_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u06cc\u0627\u0646\u06af\u0631 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u0627\u0632 \u0641\u0631\u0648\u0634 \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u062d\u0642\u06cc\u0642\u06cc \u0647\u0627 \u0648 \u0686\u0647 \u0645\u0642\u062f\u0627\u0631 \u062d\u0642\u0648\u0642\u06cc \u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A8%D8%B1%D8%A7%DB%8C%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D9%87%E2%80%8C%DA%AF%D8%B1%D8%A7%D9%86%20%D8%A7%D8%B3%D8%AA.-,%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C,-%D9%86%D9%85%D9%88%D8%AF%D8%A7%D8%B1%20%D8%A7%D8%B1%D8%B2%D8%B4%20%D9%81%D8%B1%D9%88%D8%B4%D9%86%D8%AF%DA%AF%D8%A7%D9%86",
                groupSeries = 5
            )
        }
    },
    /**
     * Its id "chart_hmb_count_sanaye" gives "HISTORICAL_CHARTS_chart_hmb_count_sanaye", while the
     * permission comes from the name as "CHART_HMB_COUNT_KALA", and the keys use "_kala". The id
     * alone does not show which constant built a chart.
     */
    CHART_HMB_COUNT_KALA(
        id = "chart_hmb_count_sanaye",
        label = "\u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // The second histogram sets invertSign = false and the first leaves it out. groupSeries =
        // 5.
        override fun createCharts(): HistoricalChart {
            // In the first block M3 and M5 hide the crosshair marker, and M10 and M22 set it to
            // true. In the second block all four line series hide it.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.buys_num,
                        key = "HBICount_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = false,
                        key = "HBICount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "HBICount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = true,
                        key = "HBICount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = true,
                        key = "HBICount_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.sells_num,
                        invertSign = false,
                        key = "HSICount_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "HSICount_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HSICount_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = false,
                        key = "HSICount_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = false,
                        key = "HSICount_kala_mov22"
                    )
                ),
                verticalTitle = "\u062a\u0639\u062f\u0627\u062f",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc \u0686\u0646\u062f \u0628\u0627\u0631 \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062e\u0631\u06cc\u062f \u062f\u0631\u0634\u062a \u0648 \u0686\u0646\u062f \u0628\u0627\u0631 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u06a9\u0631\u062f\u0647  \u0627\u0646\u062f.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%AA%D8%B9%D8%AF%D8%A7%D8%AF%20%DA%A9%D9%84%20%D9%85%D8%B9%D8%A7%D9%85%D9%84%D8%A7%D8%AA%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C",
                groupSeries = 5
            )
        }
    },
    /**
     * Gets id "HISTORICAL_CHARTS_chart_hmb_hms_kala" and permission "CHART_HMB_HMS_KALA". It has
     * two blocks keyed "HMB_kala" and "HMS_kala".
     */
    CHART_HMB_HMS_KALA(
        id = "chart_hmb_hms_kala",
        label = "\u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u062d\u0642\u06cc\u0642\u06cc \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc"
    ) {
        // Passes verticalTitle and groupSeries = 5, with no tickFormat.
        override fun createCharts(): HistoricalChart {
            // Every line series sets the flag. In the first block M3 is true and M5, M10 and M22
            // are false. In the second block M3 and M5 are false, and M10 and M22 are true.
            return createCharts(
                series = listOf(
                    createHistogramSeries(
                        upColor = 0xFF006400,
                        downColor = 0xFFD9E8D9,
                        label = R.string.hot_money_buy,
                        key = "HMB_kala"
                    ),
                    createM3LineSeries(
                        color = 0xFF6EEA00,
                        crossHairMarkerVisible = true,
                        key = "HMB_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF00E8F6,
                        crossHairMarkerVisible = false,
                        key = "HMB_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFFFFB400,
                        crossHairMarkerVisible = false,
                        key = "HMB_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFF1658FF,
                        crossHairMarkerVisible = false,
                        key = "HMB_kala_mov22"
                    ),

                    createHistogramSeries(
                        upColor = 0xFFD30000,
                        downColor = 0xFFF8D6D6,
                        label = R.string.hot_money_sell,
                        key = "HMS_kala"
                    ),
                    createM3LineSeries(
                        crossHairMarkerVisible = false,
                        key = "HMS_kala_mov3"
                    ),
                    createM5LineSeries(
                        color = 0xFF741AFC,
                        crossHairMarkerVisible = false,
                        key = "HMS_kala_mov5"
                    ),
                    createM10LineSeries(
                        color = 0xFF138306,
                        crossHairMarkerVisible = true,
                        key = "HMS_kala_mov10"
                    ),
                    createM22LineSeries(
                        color = 0xFFF200E9,
                        crossHairMarkerVisible = true,
                        key = "HMS_kala_mov22"
                    )
                ),
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646",
                description = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0627\u0631\u0632\u0634 \u062e\u0631\u06cc\u062f\u060c  \u0641\u0631\u0648\u0634 \u0648 \u0645\u062c\u0645\u0648\u0639 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u062f\u0631\u0634\u062a \u0635\u0646\u062f\u0648\u0642 \u0647\u0627\u06cc \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u06cc\u060c \u0645\u0639\u0627\u0645\u0644\u0647 \u06af\u0631\u0627\u0646 \u062f\u0631\u0634\u062a \u0686\u0647 \u0645\u06cc\u0632\u0627\u0646 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u062f\u0631\u0634\u062a \u0627\u0646\u062c\u0627\u0645 \u062f\u0627\u062f\u0647 \u0627\u0646\u062f \u0648 \u0645\u062c\u0645\u0648\u0639 \u0622\u0646 \u0647\u0627 \u0686\u0642\u062f\u0631 \u0627\u0633\u062a.",
                link = "https://charts.example/historicalchart/#:~:text=%D8%A7%D8%B1%D8%B2%D8%B4%20%D8%AE%D8%B1%DB%8C%D8%AF%20%D9%88%20%D9%81%D8%B1%D9%88%D8%B4%20%D8%AF%D8%B1%D8%B4%D8%AA%20%D8%B5%D9%86%D8%AF%D9%88%D9%82%20%D9%87%D8%A7%DB%8C%20%DA%A9%D8%A7%D9%84%D8%A7%DB%8C%DB%8C",
                groupSeries = 5
            )
        }
    },
    /**
     * chartId is set to this constant's own name, so it differs from id, which is "chart_tval".
     * The chart's permission is hard-coded as "CHART_TVAL", the string CHART_TVAL gets from
     * name.uppercase(), not this constant's name.
     */
    CHART_KOL_SHAKHES(
        id = "chart_tval",
        label = "\u0634\u0627\u062e\u0635 \u06a9\u0644",
        chartId = "CHART_KOL_SHAKHES"
    ) {
        // Builds the chart directly instead of calling the helper. Through the helper, the id
        // would have been "HISTORICAL_CHARTS_chart_tval", the same id CHART_TVAL produces. The
        // hard-coded id built from the constant name keeps the two apart. link, description,
        // priceLine and groupSeries are not passed, so they take whatever defaults HistoricalChart
        // declares.
        override fun createCharts(): HistoricalChart {
            // A single createLineSeries with colour 0xFF4CAF50, label total_index and key
            // "shakhes_chart". Its tick format is createPriceFormat(3, 0.001f), three decimals
            // with a 0.001 step, which only the two index entries use. The title still comes from
            // label, as in the shared overload.
            return HistoricalChart(
                id = "HISTORICAL_CHARTS_CHART_KOL_SHAKHES",
                title = label,
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u0648\u0627\u062d\u062f",
                charts = listOf(
                    createLineSeries(
                        color = 0xFF4CAF50,
                        label = R.string.total_index,
                        tickFormat = ChartUtils.createPriceFormat(3, 0.001f),
                        key = "shakhes_chart"
                    )
                ),
                permission = "CHART_TVAL"
            )
        }
    },
    /**
     * Mirrors CHART_KOL_SHAKHES, with id "chart_tval" again, so three constants carry that id, and
     * chartId set to its own name. Its permission is also hard-coded as "CHART_TVAL".
     */
    CHART_HAM_VAZN_SHAKHES(
        id = "chart_tval",
        label = "\u0634\u0627\u062e\u0635 \u06a9\u0644 \u0647\u0645 \u0648\u0632\u0646",
        chartId = "CHART_HAM_VAZN_SHAKHES"
    ) {
        // Builds HistoricalChart directly with the hard-coded id
        // "HISTORICAL_CHARTS_CHART_HAM_VAZN_SHAKHES". Through the shared overload it would have
        // become "HISTORICAL_CHARTS_chart_tval" and matched CHART_TVAL's id.
        override fun createCharts(): HistoricalChart {
            // Same verticalTitle string as CHART_KOL_SHAKHES. It differs in colour 0xFF2196F3,
            // label equeil_weight_index and key "hamvazn_chart". priceLine, link, description and
            // groupSeries are not passed and take HistoricalChart's declared defaults.
            return HistoricalChart(
                id = "HISTORICAL_CHARTS_CHART_HAM_VAZN_SHAKHES",
                title = label,
                verticalTitle = "\u0645\u06cc\u0644\u06cc\u0648\u0646 \u0648\u0627\u062d\u062f",
                charts = listOf(
                    createLineSeries(
                        color = 0xFF2196F3,
                        label = R.string.equeil_weight_index,
                        tickFormat = ChartUtils.createPriceFormat(3, 0.001f),
                        key = "hamvazn_chart"
                    )
                ),
                permission = "CHART_TVAL"
            )
        }
    };

    /**
     * Every constant must override this; Kotlin rejects an entry of this enum that lacks a body
     * supplying it. The semicolon after the last constant is required because members follow the
     * entry list. The concrete overload below shares the name but requires series, so a call with
     * no arguments lands here.
     */
    abstract fun createCharts(): HistoricalChart

    /**
     * Shared builder behind every entry except the two index charts. The chart id comes from the
     * lowercase id and the permission from the constant's name, so the two can disagree. For
     * example, CHART_VPOL_SANDOGH yields id "HISTORICAL_CHARTS_chart_vol_san" and permission
     * "CHART_VPOL_SANDOGH". The constructor property chartId is never read here, so setting it on
     * an entry has no effect on charts built through this function. series has no default, so a
     * call with no arguments always resolves to the abstract overload and never here. groupSeries
     * is handed on unchanged, and every nullable argument left out reaches
     * HistoricalChart as null. name.uppercase() returns the name unchanged for every constant in
     * this enum, because all of them are already uppercase.
     */
    fun createCharts(
        series: List<HistoricalChartSeries>,
        verticalTitle: String? = null,
        priceLine: PriceLineOptions? = null,
        link: String? = null,
        description: String? = null,
        groupSeries: Int? = null
    ): HistoricalChart =
        HistoricalChart(
            id = "HISTORICAL_CHARTS_${this.id}",
            title = this.label,
            verticalTitle = verticalTitle,
            priceLine = priceLine,
            charts = series,
            permission = name.uppercase(),
            link = link,
            description = description,
            groupSeries = groupSeries
        )
}
