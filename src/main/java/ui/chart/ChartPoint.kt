/*
 * Holds the look of one chart point and gives it value equality over all six constructor
 * properties plus the mutable edge field. Because edge takes part in equals and hashCode, changing
 * it on a point used as a hash key or set member breaks lookups.
 */
package ui.chart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ChartPoint(
    val pointType: PointStyle,
    val fillColor: Color,
    val borderColor: Color,
    val radius: Dp,
    val borderWidth: Dp,
    val shadowColor: Color
) {

    /**
     * Defaults to END, for which ChartRenderer draws only circles and no guide line.
     */
    var edge : EdgePosition = EdgePosition.END

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartPoint) return false
        return edge == other.edge &&
            pointType == other.pointType &&
            fillColor == other.fillColor &&
            borderColor == other.borderColor &&
            radius == other.radius &&
            borderWidth == other.borderWidth &&
            shadowColor == other.shadowColor
    }

    override fun hashCode(): Int {
        var result = edge.hashCode()
        result = 31 * result + pointType.hashCode()
        result = 31 * result + fillColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + shadowColor.hashCode()
        return result
    }
}
