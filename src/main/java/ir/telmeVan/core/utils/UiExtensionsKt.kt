/*
 * Extension helpers for Android Context and Jetpack Compose: screen orientation and size queries,
 * density conversions, reusable slide and fade transitions, decorative modifiers, and the wiring
 * for drag-to-reorder lazy lists. In the drag flow, rememberDraggableLazyListState creates a
 * DeaggableListState and pumps its scrollChannel into the LazyListState. dragContainer sends
 * long-press drag gestures into that same state, and draggableItems reads its draggingItemIndex
 * and delta to lift and shift the dragged row. The @Composable helpers read CompositionLocals, so
 * they only work inside composition.
 */
package ir.telmeVan.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ShimmerAnimationColors
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.DeaggableListState
import ir.telmeVan.core.models.DraggableItem
import ir.telmeVan.core.models.showcase.Arrow
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.Head
import ir.telmeVan.core.models.showcase.ShowcaseMsg
import ir.telmeVan.core.models.showcase.Side
import kotlinx.coroutines.launch

/**
 * Pixels are divided by display density as a Float, so 300 px at density 2.0 gives 150f with no
 * integer truncation.
 */
fun Context.pxToDp(px: Int): Float {
    return px / resources.displayMetrics.density
}

/**
 * Each check compares against one constant, so an undefined orientation makes both properties
 * false.
 */
val Context.isPortrait get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
val Context.isLandScape get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val BaseActivity.orientation
    get() = resources.configuration.orientation

val Context.orientation
    get() = resources.configuration.orientation

/**
 * screenWidthDp follows the current configuration, so width and height swap when the device
 * rotates.
 */
val Context.widthDp: Float
    get() {
        return resources.configuration.screenWidthDp.toFloat()
    }

val Context.heightDp: Float
    get() {
        return resources.configuration.screenHeightDp.toFloat()
    }

/**
 * Throws ClassCastException if the composition's context is not itself a BaseActivity.
 */
@Composable
fun localActivity(): BaseActivity = localContext() as BaseActivity

@Composable
fun localContext(): Context = LocalContext.current

/**
 * this@toPx names the receiving Dp, so the inner call resolves to Density.toPx and does not
 * recurse into this function.
 */
@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) { this@toPx.toPx() }
}

// Lays the content out with width and height swapped, re-centering it for a rotated drawing.
@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.height, placeable.width) {
        // Example: content 200 wide and 50 tall gets a 50x200 box and is placed at x = -75, y =
        // 75, so its center lands on the box center at (25, 100).
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

/**
 * Content starts 70% of its height below its final spot (400 px tall starts 280 px lower), then
 * slides up and fades in over 500 ms.
 */
fun slideUpEnterTransition(): EnterTransition = slideInVertically(
    initialOffsetY = { height -> (height * 0.7).toInt() },
    animationSpec = tween(durationMillis = 500)
) + fadeIn(
    animationSpec = tween(durationMillis = 500)
)

/**
 * Mirrors the enter transition: the content slides down by 70% of its height while fading out over
 * 500 ms.
 */
fun slideDownExitTransition(): ExitTransition = slideOutVertically(
    targetOffsetY = { height -> (height * 0.7).toInt() },
    animationSpec = tween(durationMillis = 500)
) + fadeOut(
    animationSpec = tween(durationMillis = 500)
)


/**
 * Builds the same spec as slideUpEnterTransition.
 */
fun slideEnterTransition(): EnterTransition = slideInVertically(
    initialOffsetY = { height -> (height * 0.7).toInt() },
    animationSpec = tween(durationMillis = 500)
) + fadeIn(
    animationSpec = tween(durationMillis = 500)
)


fun Modifier.shimmerLoadingAnimation(
    shimmerColors: List<Color> = ShimmerAnimationColors.imageColours,
    widthOfShadowBrush: Int = 500,
    angleOfAxisY: Float = 270f,
    durationMillis: Int = 2500,
): Modifier {
    // composed gives each modified element its own remembered infinite transition.
    return composed {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // With the defaults this runs linearly from 0 to 3000 over 2500 ms, then restarts, so the
        // band moves about 1.2 px per ms.
        val translateAnimation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = (durationMillis + widthOfShadowBrush).toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
            label = "Shimmer loading animation",
        )
        // The gradient runs from widthOfShadowBrush left of the animated x to that x, so at value
        // 0 it covers -500..0 and slides right from off-screen. angleOfAxisY sets its vertical
        // extent.
        val linearGradient = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(
                x = translateAnimation.value - widthOfShadowBrush, y = 0.0f,
            ),
            end = Offset(x = translateAnimation.value, y = angleOfAxisY),
        )
        this.background(linearGradient)
    }
}

@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.drawTopBorder(
    strokeWidth: Dp = 1.dp,
    color: Color = Color.Gray.copy(alpha = 0.5f),
) = this.drawBehind {
    val width = strokeWidth.toPx()
    // The stroke is centered on its line, so a 2 px stroke drawn at y = 1 covers 0..2 and stays
    // inside the top edge.
    val adjustment = width / 2
    drawLine(
        color = color,
        start = Offset(x = 0f, y = adjustment),
        end = Offset(x = size.width, y = adjustment),
        strokeWidth = width,
    )
}

/**
 * pointerInput is keyed on dragDropState, so gesture detection restarts when the state instance
 * changes. Each move is consumed so parents do not also scroll, and both end and cancel go to
 * onDragInterrupted.
 */
fun Modifier.dragContainer(dragDropState: DeaggableListState): Modifier = pointerInput(dragDropState) {
    detectDragGesturesAfterLongPress(
        onDragStart = { offset -> dragDropState.onDragStart(offset) },
        onDrag = { change, offset ->
            change.consume()
            dragDropState.onDrag(offset)
        },
        onDragEnd = { dragDropState.onDragInterrupted() },
        onDragCancel = { dragDropState.onDragInterrupted() }
    )
}

fun <T> LazyListScope.draggableItems(
    items: List<T>,
    dragDropState: DeaggableListState,
    content: @Composable (Modifier, Int, T) -> Unit,
) {
    // contentType gets a DraggableItem per index, so every index counts as its own content type.
    itemsIndexed(
        items = items,
        contentType = { index, _ -> DraggableItem(index) }
    ) { index, item ->
        content(
            if (dragDropState.draggingItemIndex == index) {
                // The dragged item gets zIndex 1 to draw above its neighbours. Reading delta
                // inside graphicsLayer applies the offset at layer time rather than during
                // composition.
                Modifier
                    .zIndex(1f)
                    .graphicsLayer {
                        val offset = dragDropState.delta
                        translationY = offset
                    }
            } else Modifier, index, item
        )
    }
}

// Returns a click handler that ignores clicks arriving within debounceInterval ms of the last accepted one.
@Composable
fun rememberDebounceClick(
    debounceInterval: Long = 300L,
    onClick: () -> Unit,
): () -> Unit {
    val scope = rememberCoroutineScope()
    // The timestamp is remembered, so it survives recomposition. Starting at 0 lets the first
    // click through.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    return {
        val currentTimeMillis = System.currentTimeMillis()
        // The check is strict: with a 300 ms interval, a click exactly 300 ms after the last
        // accepted one is ignored.
        if (currentTimeMillis - lastClickTime.longValue > debounceInterval) {
            lastClickTime.longValue = currentTimeMillis
            // onClick runs in a coroutine of the composition's scope rather than inline in the
            // caller.
            scope.launch {
                onClick()
            }
        }
    }
}

@Composable
fun <T> rememberDraggableLazyListState(
    list: List<T>,
    lazyListState: LazyListState,
    onMove: (from: Int, to: Int) -> Unit,
    initialIndex: Int,
) = remember(list, lazyListState) {
    DeaggableListState(
        initialIndex = initialIndex,
        lazyListState = lazyListState,
        onMove = onMove,
    )
}.apply {
    // Loops for as long as this state stays in composition, scrolling the list by each amount
    // received. It is cancelled when the state is replaced.
    LaunchedEffect(this) {
        while (true) {
            val diff = scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
}

/**
 * Wraps text in a ShowcaseMsg with an 8 dp radius and a curved, circle-headed arrow on the given
 * side. Both gravity and side default to bottom.
 */
@Composable
fun ShowcaseScope.defaultShowCaseMessage(
    text: String,
    gravity: Gravity = Gravity.Bottom,
    side: Side = Side.Bottom,
) = ShowcaseMsg(
    text = text,
    radius = 8.dp,
    gravity = gravity,
    arrow = Arrow(
        side,
        false,
        250,
        Head.CIRCLE,
        curved = true
    ),
)
