package ir.telmeVan.lightweightcharts.models

import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions

/**
 * A base interface representing the properties and behaviors that a chart should have.
 *
 *
 * This interface is intended to be implemented by classes that represent various chart types,
 * allowing them to expose their core properties such as title, description, links, and series
 * information.
 *
 */
interface BaseChart<T> {
    val id: String
    val title: String
    val description: String
    val link: String?
    val permission: String
    val verticalTitle: String?
    val horizontalTitle: String?
    /**
     * One entry per plotted series; each entry picks its plotted value out of items of type T.
     */
    val charts: List<ChartSeries<T>>
    val priceLine: PriceLineOptions?
}
