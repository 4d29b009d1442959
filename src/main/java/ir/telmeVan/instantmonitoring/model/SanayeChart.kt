/*
 * Describes one chart view: axis titles, a description, an optional link and price line, and the
 * series to draw, visible and in BAZAR by default.
 */
package ir.telmeVan.instantmonitoring.model

import ir.telmeVan.core.utils.CoreUtils
import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions
import java.util.Date

/**
 * Each instance that omits minimumTime gets a fresh result of CoreUtils.createTime(9, 0).
 */
data class SanayeChart(
    override val id: String,
    override val isVisible: Boolean = true,
    override val title: String,
    override val category: ViewCategory = ViewCategory.BAZAR,
    val verticalTitle: String? = null,
    val horizontalTitle: String? = null,
    val description: String,
    val link: String? = null,
    val charts: List<SanayeChartSeries>,
    override val permission: String,
    val priceLine: PriceLineOptions? = null,
    val minimumTime: Date = CoreUtils.createTime(9, 0)
) : RasadViewData
