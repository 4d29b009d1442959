/*
 * Describes one historical chart: its titles, optional price line, series list, permission string
 * and optional link, description and group number; horizontalTitle has a default label.
 */
package ir.telmeVan.historicalmonitoring.models

import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions

data class HistoricalChart(
    val id: String,
    val title: String,
    val verticalTitle: String? = null,
    val horizontalTitle: String? = "زمان",
    val priceLine: PriceLineOptions? = null,
    val charts: List<HistoricalChartSeries>,
    val permission : String,
    val link: String? = null,
    val description: String? = null,
    val groupSeries: Int? = null,
)
