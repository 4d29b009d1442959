/*
 * Animates a circular reveal when the theme flag changes. On a change, the effect snapshots the
 * current content from the given graphics layer, saves the new mode to preferences, and bumps a
 * counter that retargets the animated fraction. While the animation runs, the Canvas clips to a
 * circle centred on source and paints the old snapshot through that clip. The finish listener then
 * clears the snapshot. The effect, the listener and the draw pass all share the remembered
 * isDarkMode, counter, shouldRun and bitmap.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.utils.localContext
import kotlin.math.sqrt

@Composable
fun ToggleEffectBox(
    isDark: Boolean,
    graphicsLayer: GraphicsLayer,
    source: Offset = Offset.Zero,
    durationMillis: Int = 900,
    easing: Easing = FastOutSlowInEasing,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    val context = localContext()
    var isDarkMode by remember { mutableStateOf(isDark) }

    var counter by remember { mutableIntStateOf(0) }
    var shouldRun by remember { mutableStateOf(false) }

    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // The target is always counter + 1, so fraction - counter runs from 0 to 1 for each toggle,
    // however many toggles came before. For example, after the third toggle counter is 3 and
    // fraction moves from 3 to 4.
    val fraction by animateFloatAsState(
        targetValue = (counter + 1).toFloat(),
        animationSpec = tween(
            durationMillis = durationMillis,
            easing = easing
        ),
        finishedListener = { finished ->
            if (finished == (counter + 1).toFloat()) {
                // The snapshot is cleared and drawing stops only when the finished value equals
                // the current target.
                bitmap = null
                shouldRun = false
            }
        }
    )

    LaunchedEffect(isDark) {
        // On first composition isDarkMode already equals isDark, so only a real change starts a
        // reveal.
        if (isDarkMode == isDark) {
            return@LaunchedEffect
        }
        isDarkMode = isDark
        // Snapshot of the current content, drawn over the new theme while the reveal runs
        bitmap = graphicsLayer.toImageBitmap()
        PreferencesHelper.write(context, PreferencesHelper.Keys.DARK_MODE_KEY, isDark)
        // The counter is bumped after the bitmap is captured, so the first animated frame already
        // has a snapshot to draw.
        counter += 1
        shouldRun = true
    }

    Canvas(modifier = modifier) {
        if (shouldRun) {
            // The radius is the canvas diagonal, so a circle from any point inside covers
            // everything. For example, 1080x1920 gives about 2203.
            val maxRad = sqrt((size.width * size.width) + (size.height * size.height))
            // In dark mode the radius grows from 0 to maxRad; in light mode it shrinks from maxRad
            // to 0.
            val animationRadius = maxRad * if (isDarkMode) {
                fraction - counter
            } else {
                counter + 1 - fraction
            }

            val path = Path().apply {

                val rect = Rect(
                    source.x - animationRadius,
                    source.y - animationRadius,
                    source.x + animationRadius,
                    source.y + animationRadius
                )

                addOval(rect, Path.Direction.Clockwise)
            }

            val canvas = drawContext.canvas
            // Difference shows the old snapshot outside the growing circle, while Intersect shows
            // it only inside the shrinking one.
            canvas.clipPath(
                path,
                clipOp = if (isDarkMode) ClipOp.Difference else ClipOp.Intersect
            )

            bitmap?.let {
                val androidBitmap = it.asAndroidBitmap()
                // The snapshot is scaled from its pixel size to the canvas size.
                canvas.drawImageRect(
                    image = it,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(androidBitmap.width, androidBitmap.height),
                    dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                    paint = Paint()
                )
            }
        }
    }
}
