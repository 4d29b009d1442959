/*
 * Two Compose progress indicators. The circular one paints a full track ring, then an arc whose
 * sweep follows progress, with the value printed in the centre. The linear one measures its own
 * track width after layout, keeps it in state, and gives the inner filled box the same share of
 * that width that progress is of max.
 */
package ir.telmeVan.core.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.utils.toLocale
import kotlin.math.abs

@Composable
fun CircularProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Float = 8f,
    indicatorColor: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
    fontSize: Int = 16,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The radius is half the smaller side, so the ring stays circular inside a box that is
            // not square.
            drawCircle(
                color = trackColor,
                radius = size.minDimension / 2,
                style = Stroke(width = strokeWidth)
            )
            // Starting at -90 degrees puts the start at the top, and the sweep grows clockwise, so
            // progress 0.25 gives 90 degrees (a quarter ring) and 1 gives the full circle.
            drawArc(
                color = indicatorColor,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = false,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }
        // Two decimal places, so progress 0.5 is shown as 0.50.
        Text(
            text = String.format("%.2f", progress),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = fontSize.sp
            )
        )
    }
}

@Composable
fun LinearProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    max: Float = 100f,
    indicatorColor: Color = greenColor,
    trackColor: Color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
    alignment: Alignment = Alignment.CenterStart,
) {
    val density = LocalDensity.current
    // Measured width of the track, used to size the filled part
    var textSize by remember { mutableStateOf(0.dp) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(trackColor, MaterialTheme.shapes.medium)
            .height(24.dp)
            .onGloballyPositioned {
                // The state is written only while the node is attached and only when the width has
                // changed, so a stable layout leaves it untouched.
                if (it.isAttached) {
                    val width = with(density) { it.size.width.toDp() }
                    if (width != textSize) {
                        textSize = width
                    }
                }
            },
        contentAlignment = alignment
    ) {
        // With a 200 dp track and max 100, progress 25 gives 25 * 200 / 100 = 50 dp, and progress
        // 150 is clamped to 100, which fills the whole 200 dp. Before the first measurement the
        // width is 0 dp, so the fill is only as wide as its label and padding.
        val coercedProgress = progress.coerceIn(0f, max)
        Box(
            modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(min = abs(coercedProgress) * textSize / max)
                    .background(indicatorColor, MaterialTheme.shapes.medium)
                    .padding(horizontal = AppTheme.dimensions.paddingExtraSmall)
                    .animateContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = progress.toLocale(),
                color = MaterialTheme.colorScheme.surface,
                overflow = TextOverflow.Clip,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
