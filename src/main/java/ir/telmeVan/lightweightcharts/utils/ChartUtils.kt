/*
 * Builds preset option objects for lightweight-charts series and price lines, plus the list of
 * chart menu items. Colors arrive as Long values and are narrowed with toInt before being wrapped
 * in IntColor, and every series preset ties its price line to the last bar. createPriceFormat
 * yields a PriceFormat that the series builders accept as an optional argument. createMenuItems
 * assembles ChartMenuItem entries from whichever click handlers the caller supplies.
 */
package ir.telmeVan.lightweightcharts.utils

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ir.telmeVan.core.R.drawable
import ir.telmeVan.core.R.string
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.BarSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.HistogramSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.PriceLineOptions
import ir.telmeVan.lightweightcharts.api.series.enums.LineType.CURVED
import com.tradingview.lightweightcharts.api.series.enums.LineWidth.THREE
import com.tradingview.lightweightcharts.api.series.enums.LineWidth.TWO
import com.tradingview.lightweightcharts.api.series.enums.PriceLineSource.LAST_BAR
import com.tradingview.lightweightcharts.api.series.models.BaseValuePrice
import com.tradingview.lightweightcharts.api.series.models.PriceFormat
import com.tradingview.lightweightcharts.api.series.models.PriceScaleId
import ir.telmeVan.lightweightcharts.models.ChartMenuItem

@SuppressLint("ResourceType")
object ChartUtils {
    fun createPriceLine(
        color: Int = Color.GRAY,
        price: Float = 0f
    ): PriceLineOptions {
        // Only the axis label shows because lineVisible is false; with the default price 0 the
        // label sits at zero on the scale.
        return PriceLineOptions(
            color = IntColor(color),
            price = price,
            lineWidth = THREE,
            axisLabelVisible = true,
            lineVisible = false,
        )
    }

    /**
     * Defaults give whole numbers stepping by 1; for example, precision 2 with minMove 0.01 shows
     * prices like 12.34. A null minMove is passed on unchanged.
     */
    fun createPriceFormat(precision: Int = 0, minMove: Float? = 1f): PriceFormat {
        return PriceFormat(
            type = PriceFormat.Type.PRICE,
            minMove = minMove,
            precision = precision,
        )
    }

    /**
     * toInt keeps the low 32 bits of the Long, so 0xFF2196F3 becomes the Int -14575885, the same
     * ARGB color in Android's signed form.
     */
    fun createLineOption(
        lineColor: Long,
        priceFormat: PriceFormat? = null,
        priceScaleId: PriceScaleId = PriceScaleId.LEFT,
        visibility: Boolean = true,
    ): LineSeriesOptions {
        // Line series default to the left price scale and draw a curved line of width TWO.
        return LineSeriesOptions(
            color = lineColor.toInt().let { IntColor(it) },
            lineWidth = TWO,
            priceFormat = priceFormat,
            priceLineSource = LAST_BAR,
            priceLineVisible = true,
            priceScaleId = priceScaleId,
            baseLineVisible = false,
            visible = visibility,
            lineType = CURVED
        )
    }


    fun createAreaOption(
        color: Long,
        priceFormat: PriceFormat? = null,
        priceScaleId: PriceScaleId = PriceScaleId.LEFT
    ): AreaSeriesOptions {
        // Top and bottom receive the same color, so the area fill has no gradient.
        return AreaSeriesOptions(
            topColor = color.toInt().let { IntColor(it) },
            bottomColor = color.toInt().let { IntColor(it) },
            priceFormat = priceFormat,
            priceLineSource = LAST_BAR,
            priceLineVisible = true,
            priceScaleId = priceScaleId,
            baseLineVisible = false,
            visible = true,
        )
    }

    fun createBarOption(
        priceLineColor: Long,
        color: Long,
        priceFormat: PriceFormat? = null
    ): BarSeriesOptions {
        // Up and down bars share one color, so bar direction is not shown by color; the base line
        // uses that color too.
        return BarSeriesOptions(
            downColor = color.toInt().let { IntColor(it) },
            upColor = color.toInt().let { IntColor(it) },
            baseLineColor = color.toInt().let { IntColor(it) },
            priceLineColor = priceLineColor.toInt().let { IntColor(it) },
            priceLineSource = LAST_BAR,
            priceFormat = priceFormat,
        )
    }

    fun createHistogramOption(
        priceLineColor: Long,
        color: Long,
        priceFormat: PriceFormat? = null,
        visibility: Boolean = true
    ): HistogramSeriesOptions {
        // Unlike the line and area presets, no priceScaleId is set here.
        return HistogramSeriesOptions(
            priceLineSource = LAST_BAR,
            priceLineVisible = true,
            priceFormat = priceFormat,
            visible = visibility,
            baseLineVisible = false,
            priceLineColor = priceLineColor.toInt().let { IntColor(it) },
            color = color.toInt().let { IntColor(it) },
        )
    }

    fun createBaseLineOption(
        baseValue: Int = 0,
        fillColor: IntColor,
        lineColor: IntColor,
    ): BaselineSeriesOptions {
        // Regions above and below the base value share one fill and one line color, so crossing
        // baseValue does not change the color. The format is fixed to whole numbers stepping by 1,
        // matching createPriceFormat's defaults, and baseValue (default 0) is wrapped in
        // BaseValuePrice as the dividing price.
        return BaselineSeriesOptions(
            priceLineSource = LAST_BAR,
            priceLineVisible = true,
            priceFormat = PriceFormat(
                type = PriceFormat.Type.PRICE,
                minMove = 1f,
                precision = 0,
            ),
            visible = true,
            baseLineVisible = false,
            lineType = CURVED,
            bottomFillColor1 = fillColor,
            bottomFillColor2 = fillColor,
            bottomLineColor = lineColor,
            topFillColor2 = fillColor,
            topFillColor1 = fillColor,
            topLineColor = lineColor,
            baseValue = BaseValuePrice(
                price = baseValue,
            ),
            lineWidth = TWO,
        )
    }

    /**
     * Items come in a fixed order: full screen always first, then grid, link, description and
     * screenshot when their handlers are non-null, and customItem last. For example, passing only
     * onFullScreenClicked and onScreenShotClicked yields two items, full screen followed by
     * screenshot.
     */
    fun createMenuItems(
        @StringRes fullScreenLabel: Int = string.full_screen,
        @DrawableRes fullScreenIcon: Int = drawable.full_screen,
        @StringRes gridLabel: Int = string.grid_view,
        @DrawableRes gridIcon: Int = drawable.baseline_grid_view_24,
        onFullScreenClicked: () -> Unit,
        onLinkClicked: (() -> Unit)? = null,
        onGridClicked: (() -> Unit)? = null,
        onDescriptionClicked: (() -> Unit)? = null,
        onScreenShotClicked: (() -> Unit)? = null,
        customItem: ChartMenuItem? = null,
    ): List<ChartMenuItem> = buildList {
        add(
            ChartMenuItem(
                label = fullScreenLabel,
                icon = fullScreenIcon,
                onClick = onFullScreenClicked
            )
        )

        // Only the grid item takes a caller-supplied label and icon; the link, description and
        // screenshot items use fixed resources.
        if (onGridClicked != null) {
            add(
                ChartMenuItem(
                    label = gridLabel,
                    icon = gridIcon,
                    onClick = onGridClicked
                )
            )
        }

        if (onLinkClicked != null) {
            add(
                ChartMenuItem(
                    label = string.chart_training,
                    icon = drawable.hyperlink,
                    onClick = onLinkClicked
                )
            )
        }

        if (onDescriptionClicked != null) {
            add(
                ChartMenuItem(
                    label = string.description,
                    icon = drawable.info_circle,
                    onClick = onDescriptionClicked
                )
            )
        }

        if (onScreenShotClicked != null) {
            add(
                ChartMenuItem(
                    label = string.screen_shot,
                    icon = drawable.screen_shot_icon,
                    onClick = onScreenShotClicked
                )
            )
        }

        // customItem is appended as given, after all built-in items.
        if (customItem != null) add(customItem)
    }


}
