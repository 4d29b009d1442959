package com.pushpal.jetlime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The part of the JetLime timeline library (io.github.pushpalroy:jetlime) that the app calls: a
// vertical timeline whose items each get a point and, down to the next item, a line.

/** The items of a timeline. */
@Immutable
class ItemsList<T>(val items: List<T>)

/** Which side of a column the timeline's line runs along. */
enum class HorizontalAlignment { LEFT, RIGHT }

/** Where an event sits in its timeline; the last one draws no line below its point. */
@Immutable
class EventPosition private constructor(val name: String) {
    fun isNotEnd(): Boolean = this != END

    companion object {
        val START = EventPosition("START")
        val MIDDLE = EventPosition("MIDDLE")
        val END = EventPosition("END")

        fun dynamic(index: Int, listSize: Int): EventPosition = when {
            index == listSize - 1 -> END
            index == 0 -> START
            else -> MIDDLE
        }
    }
}

/** The style of a timeline: its line, the gap between items and between the line and the content. */
@Immutable
class JetLimeStyle(
    val lineBrush: Brush,
    val lineThickness: Dp,
    val itemSpacing: Dp,
    val contentDistance: Dp,
    val lineHorizontalAlignment: HorizontalAlignment,
)

/** The style of one event's point: a filled circle with an inner dot and a ring. */
@Immutable
class JetLimeEventStyle(
    val position: EventPosition,
    val pointColor: Color,
    val pointFillColor: Color,
    val pointRadius: Dp,
    val pointStrokeWidth: Dp,
    val pointStrokeColor: Color,
)

internal val LocalJetLimeStyle = staticCompositionLocalOf {
    JetLimeStyle(SolidColor(Color.Gray), 2.dp, 8.dp, 16.dp, HorizontalAlignment.LEFT)
}

object JetLimeDefaults {
    @Composable
    fun columnStyle(
        contentDistance: Dp = 16.dp,
        itemSpacing: Dp = 8.dp,
        lineThickness: Dp = 2.dp,
        lineBrush: Brush = SolidColor(MaterialTheme.colorScheme.primary),
        lineHorizontalAlignment: HorizontalAlignment = HorizontalAlignment.LEFT,
    ): JetLimeStyle = JetLimeStyle(lineBrush, lineThickness, itemSpacing, contentDistance, lineHorizontalAlignment)
}

object JetLimeEventDefaults {
    @Composable
    fun eventStyle(
        position: EventPosition,
        pointColor: Color = MaterialTheme.colorScheme.onPrimary,
        pointFillColor: Color = MaterialTheme.colorScheme.primary,
        pointRadius: Dp = 12.dp,
        pointStrokeWidth: Dp = 2.dp,
        pointStrokeColor: Color = MaterialTheme.colorScheme.primary,
    ): JetLimeEventStyle =
        JetLimeEventStyle(position, pointColor, pointFillColor, pointRadius, pointStrokeWidth, pointStrokeColor)
}

/** A vertical timeline: one [itemContent] (a [JetLimeEvent]) per item, in a lazy column. */
@Composable
fun <T> JetLimeColumn(
    itemsList: ItemsList<T>,
    modifier: Modifier = Modifier,
    style: JetLimeStyle = JetLimeDefaults.columnStyle(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable (index: Int, item: T, position: EventPosition) -> Unit,
) {
    CompositionLocalProvider(LocalJetLimeStyle provides style) {
        LazyColumn(modifier = modifier, contentPadding = contentPadding) {
            itemsIndexed(items = itemsList.items, key = key) { index, item ->
                itemContent(index, item, EventPosition.dynamic(index, itemsList.items.size))
            }
        }
    }
}

/** One event of a [JetLimeColumn]: its point and line beside the [content]. */
@Composable
fun JetLimeEvent(
    modifier: Modifier = Modifier,
    style: JetLimeEventStyle = JetLimeEventDefaults.eventStyle(EventPosition.END),
    content: @Composable () -> Unit,
) {
    val timeline = LocalJetLimeStyle.current
    val onRight = timeline.lineHorizontalAlignment == HorizontalAlignment.RIGHT
    val gutter = style.pointRadius * 2 + timeline.contentDistance
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                val radius = style.pointRadius.toPx()
                val x = if (onRight) size.width - radius else radius
                val y = radius
                if (style.position.isNotEnd()) {
                    drawLine(
                        brush = timeline.lineBrush,
                        start = Offset(x, y),
                        end = Offset(x, size.height),
                        strokeWidth = timeline.lineThickness.toPx()
                    )
                }
                drawCircle(color = style.pointFillColor, radius = radius, center = Offset(x, y))
                drawCircle(color = style.pointColor, radius = radius / 2, center = Offset(x, y))
                val stroke = style.pointStrokeWidth.toPx()
                if (stroke > 0f) {
                    drawCircle(
                        color = style.pointStrokeColor,
                        radius = radius - stroke / 2,
                        center = Offset(x, y),
                        style = Stroke(width = stroke)
                    )
                }
            }
            .absolutePadding(
                left = if (onRight) 0.dp else gutter,
                right = if (onRight) gutter else 0.dp,
                bottom = timeline.itemSpacing
            )
    ) {
        content()
    }
}
