/*
 * Runs a step-by-step guided tour over a composable layout. The Int stored under key picks the
 * step to resume from, and each tap moves to the next step up to lastIndex, after which the tour
 * is marked finished. The content lambda receives a ShowcaseScopeImpl with the showcasing flag and
 * current index, and the Popup overlay asks that same scope for each step's message, position and
 * size. Each index change starts the arrow and message enter animations, and each tap runs the
 * exit animations before moving on. A non-null showcase action from the scope switches to
 * single-item mode, which shows only that item and then returns to the stored index.
 */
package ir.telmeVan.core.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.datastore.preferences.core.Preferences
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.showcase.MsgAnimation
import ir.telmeVan.core.models.showcase.ShowcaseMsg
import ir.telmeVan.core.utils.heightDp
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.core.utils.toPx
import ir.telmeVan.core.utils.widthDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.Head
import ir.telmeVan.core.models.showcase.Side
import kotlin.math.roundToInt

/**
 * Steps are numbered up to lastIndex, and lastIndex + 1 means no step is shown. topPadding
 * defaults to the status bar inset in pixels and is passed to the scope.
 */
@Composable
fun ShowcaseLayout(
    visible: Boolean = true,
    key: Preferences.Key<Int>,
    lastIndex: Int,
    isDarkLayout: Boolean = false,
    animationDuration: Int = 250,
    lineThickness: Float = 2f,
    variantColor: Color = MaterialTheme.colorScheme.outlineVariant,
    topPadding: Float = WindowInsets.systemBars.asPaddingValues().calculateTopPadding().toPx(),
    content: @Composable ShowcaseScopeImpl.(isShowcasing: Boolean, currentIndex: Int) -> Unit,
) {
    val context = localContext()

    // Starts at the finished value, so nothing appears before the stored value has been read.
    var initIndex by remember { mutableIntStateOf(lastIndex + 1) }

    LaunchedEffect(key) {
        // The stored value is the step to show next: 0 (reset) starts the tour, lastIndex + 1
        // (finished or dismissed, and the default) shows nothing.
        PreferencesHelper.readFlow(context, key, lastIndex + 1).collectLatest { value ->
            initIndex = value
        }
    }

    // Keyed on visible and initIndex, so a new stored value or a visibility change recomputes it.
    // For example, with lastIndex = 3 a stored 2 gives true and a stored 4 gives false.
    var isShowcasing by remember(visible, initIndex) { mutableStateOf(visible && initIndex < lastIndex + 1) }
    // A stored 0 is raised to 1, so a reset tour opens at step 1. With lastIndex = 3, a stored 0
    // gives 1, a stored 2 gives 2, and not showcasing gives 4. The value is recreated whenever
    // isShowcasing flips.
    var currentIndex by remember(isShowcasing) { mutableIntStateOf(if (isShowcasing) if (initIndex < 1) 1 else initIndex else lastIndex + 1) }

    // The remember has no key, so the value comes from the first composition's animationDuration.
    // With the default of 250 it is 500 ms, the wait between the final exit animation and the
    // index reset.
    val resetDelay by remember { derivedStateOf { animationDuration + 250L } }
    val density = LocalDensity.current
    // A new scope is built whenever showcasing starts or stops.
    val scope = remember(isShowcasing) { ShowcaseScopeImpl(statusBarPadding = topPadding) }
    val data by scope.showcaseDataHashMap
    // A nullable step request from the scope; a non-null value means a single item was asked for.
    val showcaseAction = scope.showcaseActionFlow.collectAsState()

    // A pending showcase action also moves the current index to the requested item.
    val showCasingItem by remember(isShowcasing) {
        // Reading a non-null action reports single-item mode and also moves currentIndex to the
        // requested step, which restarts the per-index effect below.
        derivedStateOf {
            if (showcaseAction.value != null) {
                val value = showcaseAction.value
                currentIndex = value ?: (lastIndex + 1)
                true
            } else {
                false
            }
        }
    }

    // Screen size in pixels, used to pick the message's side and to keep the message on screen.
    val screenWidth = context.widthDp.dp.toPx()
    val screenHeight = context.heightDp.dp.toPx()

    val textStyle = MaterialTheme.typography.labelMedium

    val textColor = MaterialTheme.colorScheme.onSurface
    val msgBackground = MaterialTheme.colorScheme.surface

    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() +
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The content is drawn under the overlay and gets the same scope that the overlay queries.
        content(scope, isShowcasing, currentIndex)
        // Shown in both tour mode and single-item mode, and fades in and out around the Popup.
        AnimatedVisibility(
            visible = isShowcasing || showCasingItem,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Outside taps do not dismiss the popup; taps reach the handler below, which drives
            // the steps.
            Popup(properties = PopupProperties(dismissOnClickOutside = false)) {
                val coroutineScope = rememberCoroutineScope()

                var isArrowDelayOver by remember { mutableStateOf(false) }
                var arrowAnimDuration by remember { mutableStateOf<Int?>(null) }
                var message by remember { mutableStateOf<ShowcaseMsg?>(null) }

                // pathPortion is the share of the arrow line drawn (0 to 1), animArrowHead the
                // head size, animArrow the line alpha, animMsgAlpha the dim and bubble alpha, and
                // animMsgTextAlpha the text alpha. They persist across steps, so the tap handler's
                // exit animations bring them back near 0 before the next step's enter animations.
                val pathPortion = remember { Animatable(0f) }
                val animArrowHead = remember { Animatable(0f) }
                val animArrow = remember { Animatable(0f) }
                val animMsgAlpha = remember { Animatable(0f) }
                val animMsgTextAlpha = remember { Animatable(0f) }

                // Restarts on each index change. The arrow coroutines are children of this effect,
                // so a newer index cancels them.
                LaunchedEffect(currentIndex) {
                    message = scope.getMessageFor(currentIndex)
                    arrowAnimDuration = message?.arrow?.animationDuration
                    // Hides the arrow until its delay has passed for the new step.
                    isArrowDelayOver = false

                    if (message?.arrow != null) {
                        // With an arrow, both the arrow and the message wait animationDuration ms
                        // before starting; without one, the message starts at once.
                        delay(animationDuration.toLong())

                        isArrowDelayOver = true

                        // Line growth and line fade run in two concurrent child coroutines, and
                        // the message animation below runs alongside them.
                        launch {
                            message?.arrow?.let { arrow ->
                                pathPortion.animateTo(1f, tween(arrowAnimDuration ?: arrow.animationDuration))
                            }
                        }

                        launch {
                            message?.arrow?.let { arrow ->
                                if (arrow.animSize.not()) {
                                    // Without size animation the head is set to full size before
                                    // the line fades in. With it, the head grows only after the
                                    // line has reached full alpha.
                                    animArrowHead.snapTo(arrow.headSize)
                                }
                                animArrow.animateTo(1f, tween(arrowAnimDuration ?: arrow.animationDuration))

                                if (arrow.animSize) {
                                    animArrowHead.animateTo(
                                        arrow.headSize,
                                        tween(arrowAnimDuration ?: arrow.animationDuration),
                                    )
                                }
                            }
                        }
                    }

                    // For step 0 the enter animation's type is ignored, and it always fades over
                    // its duration.
                    if (currentIndex != 0) {
                        message?.let {
                            when (val enterAnim = it.enterAnim) {
                                is MsgAnimation.FadeInOut -> {
                                    val duration = enterAnim.duration
                                    // The box fades in first and the text after it, so a 300 ms
                                    // FadeInOut takes 600 ms in all.
                                    animMsgAlpha.animateTo(1f, tween(duration))
                                    animMsgTextAlpha.animateTo(1f, tween(duration))
                                }

                                is MsgAnimation.None -> {
                                    // None shows the box and the text at once.
                                    animMsgAlpha.snapTo(1f)
                                    animMsgTextAlpha.snapTo(1f)
                                }
                            }
                        }
                    } else {
                        message?.let {
                            animMsgAlpha.animateTo(1f, tween(it.enterAnim.duration))
                            animMsgTextAlpha.animateTo(1f, tween(it.enterAnim.duration))
                        }
                    }
                }

                // The message sits below or above its item (Gravity.Auto: below an item in the upper
                // half of the screen), centred on it and kept inside the screen.
                var messageSize by remember { mutableStateOf(IntSize.Zero) }
                // Compared against pixel screen sizes and used directly as draw coordinates.
                val itemPosition = scope.getPositionFor(currentIndex)
                val itemSize = scope.getSizeFor(currentIndex)
                val margin = with(density) { 16.dp.toPx() }
                // The larger gap leaves room for the arrow between message and item.
                val gap = with(density) { (if (message?.arrow != null) 48.dp else 16.dp).toPx() }
                // Example: with screenHeight 2000, an item at y 300 that is 100 high has its
                // centre at 350, which is under 1000, so under Gravity.Auto the message goes below
                // it.
                val below = when (message?.gravity) {
                    Gravity.Top -> false
                    Gravity.Bottom -> true
                    else -> itemPosition.y + itemSize.height / 2 < screenHeight / 2
                }
                // The message is centred on the item, then clamped. coerceAtLeast keeps the upper
                // bound at least margin, because coerceIn throws when its maximum is below its
                // minimum. Example: with screenWidth 1080, margin 42, a 600-wide message and an
                // item at x 900 that is 100 wide, centring gives 650, which is clamped to 1080 -
                // 600 - 42 = 438. Above the item, y subtracts both the gap and the message height.
                val messageOffset = Offset(
                    x = (itemPosition.x + (itemSize.width - messageSize.width) / 2)
                        .coerceIn(margin, (screenWidth - messageSize.width - margin).coerceAtLeast(margin)),
                    y = if (below) itemPosition.y + itemSize.height + gap else itemPosition.y - gap - messageSize.height,
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawBehind {
                            // The screen is dimmed around the item, whose bounds stay clear.
                            val dim = Path().apply {
                                // Under even-odd filling, the rounded item rectangle overlapping
                                // the full rectangle is left as a hole.
                                fillType = PathFillType.EvenOdd
                                addRect(Rect(Offset.Zero, size))
                                addRoundRect(RoundRect(Rect(itemPosition, itemSize), CornerRadius(message?.radius?.toPx() ?: 0f)))
                            }
                            // The dim fades with the bubble and peaks at 0.6 alpha. It is white on
                            // a dark layout and black otherwise.
                            drawPath(dim, (if (isDarkLayout) Color.White else Color.Black).copy(alpha = 0.6f * animMsgAlpha.value))
                            val arrow = message?.arrow
                            // Before the message is measured its size is zero, which would anchor
                            // the arrow at the wrong point.
                            if (arrow != null && isArrowDelayOver && messageSize != IntSize.Zero) {
                                // From the message's near edge to the given side of the item, drawn up to pathPortion.
                                val start = Offset(messageOffset.x + messageSize.width / 2, if (below) messageOffset.y else messageOffset.y + messageSize.height)
                                // The arrow ends at the middle of the chosen side of the item.
                                val end = when (arrow.side) {
                                    Side.Top -> Offset(itemPosition.x + itemSize.width / 2, itemPosition.y)
                                    Side.Bottom -> Offset(itemPosition.x + itemSize.width / 2, itemPosition.y + itemSize.height)
                                    Side.Left -> Offset(itemPosition.x, itemPosition.y + itemSize.height / 2)
                                    Side.Right -> Offset(itemPosition.x + itemSize.width, itemPosition.y + itemSize.height / 2)
                                }
                                // Linear interpolation from start towards end. The clamp also
                                // turns the slightly negative value left by the tap handler's
                                // retraction into 0.
                                val tip = start + (end - start) * pathPortion.value.coerceIn(0f, 1f)
                                val line = Path().apply {
                                    moveTo(start.x, start.y)
                                    // The control point (start.x, tip.y) makes the curve leave the
                                    // message vertically and reach the tip horizontally. The curve
                                    // is rebuilt from the moving tip on each frame.
                                    if (arrow.curved) quadraticTo(start.x, tip.y, tip.x, tip.y) else lineTo(tip.x, tip.y)
                                }
                                // lineThickness is taken in dp.
                                drawPath(line, variantColor, alpha = animArrow.value, style = Stroke(lineThickness.dp.toPx()))
                                // Every head shape is centred on the tip and spans the current
                                // head size; for example, the circle has radius half.
                                val half = animArrowHead.value / 2
                                when (arrow.head) {
                                    Head.CIRCLE -> drawCircle(variantColor, half, tip)
                                    Head.SQUARE -> drawRect(variantColor, tip - Offset(half, half), Size(2 * half, 2 * half))
                                    Head.ROUND_SQUARE -> drawRoundRect(variantColor, tip - Offset(half, half), Size(2 * half, 2 * half), CornerRadius(half / 2))
                                    Head.TRIANGLE -> {
                                        // A unit vector from start to end. A zero-length arrow
                                        // falls back to pointing down, which avoids dividing by
                                        // zero.
                                        val direction = (end - start).let { if (it.getDistance() == 0f) Offset(0f, 1f) else it / it.getDistance() }
                                        // The apex sits at the tip, and the base, headSize wide,
                                        // lies headSize back along the arrow. Example: tip (100,
                                        // 200), direction (0, 1) and half 10 give base corners
                                        // (90, 180) and (110, 180).
                                        val back = tip - direction * (2 * half)
                                        val across = Offset(-direction.y, direction.x) * half
                                        drawPath(Path().apply {
                                            moveTo(tip.x, tip.y)
                                            lineTo(back.x + across.x, back.y + across.y)
                                            lineTo(back.x - across.x, back.y - across.y)
                                            close()
                                        }, variantColor)
                                    }
                                }
                            }
                        }
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                coroutineScope.launch {
                                    // This duration is set only for steps that have an arrow. The
                                    // head shrink runs concurrently, but the line retraction is
                                    // awaited, so the message exit starts only after the line has
                                    // pulled back in half the arrow time.
                                    arrowAnimDuration?.let { duration ->
                                        launch {
                                            if (message?.arrow?.animSize == true) {
                                                animArrowHead.animateTo(0f, tween(duration / 2))
                                            }
                                        }
                                        pathPortion.animateTo(-Float.MIN_VALUE, tween(duration / 2))
                                    }

                                    message?.let {
                                        when (val exitAnim = it.exitAnim) {
                                            is MsgAnimation.FadeInOut -> {
                                                val duration = exitAnim.duration
                                                // The exit reverses the enter order: the text fades
                                                // first, then the box and the dim.
                                                animMsgTextAlpha.animateTo(0f, tween(duration))
                                                animMsgAlpha.animateTo(0f, tween(duration))
                                            }

                                            is MsgAnimation.None -> {
                                                animMsgTextAlpha.snapTo(0f)
                                                animMsgAlpha.snapTo(0f)
                                            }
                                        }
                                    }

                                    // Tour mode advances or finishes; single-item mode reports to
                                    // the scope and then returns to the stored index.
                                    if (!showCasingItem) {
                                        if (currentIndex + 1 <= lastIndex) {
                                            // The new index restarts the enter effect above.
                                            currentIndex++
                                            isArrowDelayOver = false
                                        } else {
                                            // Hides the overlay, and through the keyed remember
                                            // calls recreates the scope and the index.
                                            isShowcasing = false

                                            // Stores lastIndex + 1 so that later reads see the
                                            // tour as finished; the read effect then updates
                                            // initIndex as well.
                                            PreferencesHelper.write(context, key, lastIndex + 1)

                                            // Waits for the fade-out before setting the index to
                                            // the finished value.
                                            delay(resetDelay)
                                            currentIndex = lastIndex + 1
                                            isArrowDelayOver = false
                                        }
                                    } else {
                                        // Reported to the scope before the delay, after which the
                                        // index returns to the stored step.
                                        scope.showcaseItemFinished()

                                        delay(resetDelay)
                                        currentIndex = initIndex
                                    }
                                }
                            })
                        },
                ) {
                    // The Text is both the message and its bubble. It is offset to messageOffset
                    // and writes its size, padding included, into messageSize, so a change in size
                    // moves it on the next composition. Its width is capped at 280 dp. The layer
                    // alpha fades the whole bubble, while the colour alpha fades only the text.
                    message?.let { msg ->
                        Text(
                            text = msg.text,
                            style = textStyle,
                            color = textColor.copy(alpha = animMsgTextAlpha.value),
                            modifier = Modifier
                                .offset { IntOffset(messageOffset.x.roundToInt(), messageOffset.y.roundToInt()) }
                                .onSizeChanged { messageSize = it }
                                .widthIn(max = 280.dp)
                                .graphicsLayer { alpha = animMsgAlpha.value }
                                .background(msgBackground, RoundedCornerShape(msg.radius))
                                .padding(12.dp),
                        )
                    }
                }
            }
        }
    }
}
