/*
 * Chart model that combines display text, an access permission, Rasad series and an optional price
 * line. It exposes them through both the RasadViewData and the BaseChart interfaces. minimumTime
 * defaults to CoreUtils.createTime(9, 0), which is evaluated again for each instance built without
 * it.
 */
package ir.telmeVan.instantmonitoring.model

import ir.telmeVan.core.utils.CoreUtils
import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions
import ir.telmeVan.lightweightcharts.models.BaseChart
import ir.telmeVan.lightweightcharts.models.ChartSeries
import java.util.Date

data class RasadChart(
    override val id: String,
    override val isVisible: Boolean = true,
    override val category: ViewCategory = ViewCategory.BAZAR,
    override val title: String,
    override val verticalTitle: String? = null,
    override val horizontalTitle: String? = null,
    override val description: String,
    override val link: String? = null,
    override val charts: List<ChartSeries<Rasad>>,
    override val priceLine: PriceLineOptions? = null,
    override val permission: String,
    val minimumTime: Date = CoreUtils.createTime(9, 0)
) : RasadViewData, BaseChart<Rasad>
