/*
 * Implements a function object whose invoke picks a behaviour from mode, and each behaviour casts
 * the four untyped slots to different types, so a wrong slot type fails with ClassCastException at
 * invoke time. Modes 0 and 1 draw one ChartPoint in a DrawScope: a guide line when edge is not
 * END, then the fill circle, an inner circle for the Filled shape and a stroke ring when the
 * border width is positive. Mode 0 lays these out along a vertical line and mode 1 along a
 * horizontal one. Mode 2 caps a size at the sum of a number list, and the other modes forward to
 * chart update launchers.
 */
package ui.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.presentation.components.launchChartUpdate
import ir.telmeVan.instantmonitoring.presentation.components.launchRasadUpdate
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlin.math.min

class ChartRenderer(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Modes 0 to 2 return Unit; mode 3 and every other mode return whatever the launcher returns.
     */
    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0 -> run {
                with(arg as DrawScope) {

                    val point = second as ChartPoint

                    val align        = first as VerticalAlignment
                    val labelOffset  = third as LineLayout

                    // Scales the drawn radius, so an animation value of 0.5 with an 8px radius
                    // draws a 4px circle.
                    val anim      = ((fourth as T.Y_2).value as Number).toFloat()

                    // Sets the x of the line and circle centre: TOP keeps it one radius from the
                    // left edge, BOTTOM one radius in from size.width, so width 100 with radius 8
                    // gives 92.
                    val verticalOffset = when (align) {
                        VerticalAlignment.TOP    -> point.radius.toPx()
                        VerticalAlignment.BOTTOM -> size.width - point.radius.toPx()
                    }

                    val horizontalOffset = point.radius.toPx()
                    // lineSpacing is always 1.1, so a 10px radius puts the circle centre 11px
                    // down.
                    val lineShift        = horizontalOffset * labelOffset.lineSpacing

                    val animatedRadius   = anim * point.radius.toPx()

                    val borderWidth = point.borderWidth.toPx()

                    // EdgePosition is a data class, so a separately built EdgePosition("End") also
                    // counts as END and suppresses the line.
                    if (point.edge != EdgePosition.END) {

                        val labelTopLeft =
                            Offset(
                                x = verticalOffset,
                                y = lineShift
                            )
                        // The end y is size.height plus 0.1 times lineShift, so with height 200
                        // and lineShift 11 the line stops at 201.1, just past the bottom.
                        val labelBottomRight =
                            Offset(
                                x = verticalOffset,
                                y = size.height + (labelOffset.lineSpacing - 1) * lineShift
                            )

                        // The line is drawn before the circles so the circles cover it where they
                        // overlap.
                        drawLine(
                            brush       = labelOffset.textStyle,
                            start       = labelTopLeft,
                            end         = labelBottomRight,
                            strokeWidth = Spacing.smallPadding.toPx()
                        )
                    }

                    drawCircle(
                        color  = point.fillColor,
                        radius = animatedRadius,
                        center = Offset(
                            x = verticalOffset,
                            y = lineShift
                        )
                    )

                    // The shape match is an exact, case-sensitive string comparison.
                    if (point.pointType.shape == "Filled") {
                        // Simplifies to size times animatedRadius: size 0.5 with radius 8 gives 4,
                        // and a null size gives the full radius, hiding the fill circle under
                        // borderColor.
                        val outerRadius =
                            animatedRadius - (1 - (point.pointType.size ?: 1f)) * animatedRadius
                        drawCircle(
                            color  = point.borderColor,
                            radius = outerRadius,
                            center = Offset(
                                x = verticalOffset,
                                y = lineShift
                            )
                        )
                    }

                    if (point.pointType.shape == "Custom") {
                        // custom points draw nothing extra here
                    }

                    // A stroke straddles its path, so shrinking the radius by half the width keeps
                    // the ring inside animatedRadius: radius 10 and width 2 give a path at 9 and a
                    // ring from 8 to 10.
                    if (borderWidth > 0f) {
                        drawCircle(
                            color  = point.shadowColor,
                            radius = animatedRadius - borderWidth / 2,
                            center = Offset(
                                x = verticalOffset,
                                y = lineShift
                            ),
                            style  = Stroke(width = borderWidth)
                        )
                    }
                }
                Unit
            }
            // Mirrors mode 0 with the axes swapped; the guide line runs horizontally at y equal to
            // left.
            1 -> run {
                with(arg as DrawScope) {

                    val point = second as ChartPoint

                    val align        = first as HorizontalAlignment
                    val labelOffset  = third as LineLayout

                    val anim      = ((fourth as T.Y_2).value as Number).toFloat()

                    // START places the centre one radius from the top, END one radius above
                    // size.height.
                    val left = when (align) {
                        HorizontalAlignment.START -> point.radius.toPx()
                        HorizontalAlignment.END   -> size.height - point.radius.toPx()
                    }

                    val top        = point.radius.toPx()
                    val lineShift  = top * labelOffset.lineSpacing

                    val animatedRadius   = anim * point.radius.toPx()

                    val borderWidth = point.borderWidth.toPx()

                    if (point.edge != EdgePosition.END) {

                        val labelTopLeft =
                            Offset(
                                x = lineShift,
                                y = left
                            )
                        // The line runs to size.width plus 0.1 times lineShift, slightly past the
                        // right edge.
                        val labelBottomRight =
                            Offset(
                                x = size.width + (labelOffset.lineSpacing - 1) * lineShift,
                                y = left
                            )

                        drawLine(
                            brush       = labelOffset.textStyle,
                            start       = labelTopLeft,
                            end         = labelBottomRight,
                            strokeWidth = Spacing.smallPadding.toPx()
                        )
                    }

                    drawCircle(
                        color  = point.fillColor,
                        radius = animatedRadius,
                        center = Offset(
                            x = lineShift,
                            y = left
                        )
                    )

                    if (point.pointType.shape == "Filled") {
                        val outerRadius =
                            animatedRadius - (1 - (point.pointType.size ?: 1f)) * animatedRadius
                        drawCircle(
                            color  = point.borderColor,
                            radius = outerRadius,
                            center = Offset(
                                x = lineShift,
                                y = left
                            )
                        )
                    }

                    if (point.pointType.shape == "Custom") {
                        // custom points draw nothing extra here
                    }

                    if (borderWidth > 0f) {
                        drawCircle(
                            color  = point.shadowColor,
                            radius = animatedRadius - borderWidth / 2,
                            center = Offset(
                                x = lineShift,
                                y = left
                            ),
                            style  = Stroke(width = borderWidth)
                        )
                    }
                }
                Unit
            }
            2 -> run {
                val scope = arg as a5.p_2
                val sizePx = ((first as T.c0_2).value as Number).toFloat()
                val dimensions = second as Z4.m_2
                // An empty list sums to 0, which then caps newHeight at 0 for any positive sizePx.
                val viewportHeight: Float =
                    (dimensions.b as ArrayList<Number>).fold(0f) { acc, x ->
                        (acc + x.toFloat())
                    }
                // For example sizePx 500 with entries 120 and 200 gives 320.
                val newHeight = min(sizePx, viewportHeight)
                val layout = third as Z4.p_2
                // Passes layout.b and a value built from arg, fourth, dimensions and the capped
                // height.
                B.g0_2.i(layout.b, Z4.f_2(scope, fourth as Z4.j_2, dimensions, newHeight))
                Unit
            }
            3 -> run {
                // The launcher's result is returned unchanged, and arg is always its last
                // argument.
                launchRasadUpdate(first as ChartsView, second as RasadChart, third as List<Nothing>?, fourth as TimeRange?, arg as z7.B_2)
            }
            else -> launchChartUpdate(first as ChartsView, second as SanayeChart, third as Map<Long, String?>?, fourth as TimeRange?, arg as z7.B_2)
        }
}
