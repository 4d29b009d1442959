/*
 * Styles the guide line through chart points; lineSpacing is fixed at 1.1 everywhere.
 */
package ui.chart

import androidx.compose.ui.graphics.Brush

data class LineLayout(
    val textStyle: Brush,
    val lineHorizontalAlignment: HorizontalAlignment,
    val lineVerticalAlignment: VerticalAlignment,
) {

    var orientation: Orientation = Orientation.VERTICAL

    val lineSpacing: Float = 1.1f

}
