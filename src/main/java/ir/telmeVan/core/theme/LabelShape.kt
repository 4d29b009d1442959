/*
 * A tab-like label outline whose sides are inset 4dp and flare out at the bottom to the full
 * width, with a top edge 2dp down rounded into the sides. createOutline converts both sizes to
 * pixels with the given density and traces one closed path.
 */
package ir.telmeVan.core.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class LabelShape : Shape {
    /**
     * layoutDirection is unused; the path is left-right symmetric, so it is the same in RTL.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val sliceSize = with(density) { 4.dp.toPx() }
        val cornerSize = with(density) { 2.dp.toPx() }
        val trianglePath = Path().apply {
            // With slice 4px, corner 2px and size 40x24 the path visits (0,24), (4,16), (4,8),
            // (8,2), (32,2), (36,8), (36,16), (40,24), and close() adds the bottom edge; width or
            // height under four slices makes the straight segments run backward.
            moveTo(0f, size.height)
            cubicTo(
                0f, size.height,
                sliceSize, size.height - sliceSize,
                sliceSize, size.height - (sliceSize * 2)
            )
            lineTo(sliceSize, sliceSize * 2)
            cubicTo(
                sliceSize, sliceSize * 2,
                sliceSize, sliceSize,
                sliceSize * 2, cornerSize
            )
            lineTo(size.width - (sliceSize * 2), cornerSize)
            cubicTo(
                size.width - (sliceSize * 2), cornerSize,
                size.width - sliceSize, sliceSize,
                size.width - sliceSize, sliceSize * 2
            )
            lineTo(size.width - sliceSize, size.height - (sliceSize * 2))
            cubicTo(
                size.width - sliceSize, size.height - (sliceSize * 2),
                size.width - sliceSize, size.height - sliceSize,
                size.width, size.height
            )
            close()
        }

        return Outline.Generic(trianglePath)
    }
}
