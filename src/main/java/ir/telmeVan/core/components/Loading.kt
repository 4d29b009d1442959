/*
 * Provides loading and retry widgets: a centred spinner, a button that swaps its label for
 * animated dots while busy, a modal dialog wrapping LoadingContent, and a refresh icon button.
 * ThreeDottedLoading feeds LoadingButton, drawing three dots whose colours cycle on one shared
 * infinite transition.
 */
package ir.telmeVan.core.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

/**
 * Fills all the space the parent allows and centres a spinner tinted with color, which defaults to
 * the primary colour.
 */
@Composable
fun Loading(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    Box(
        modifier = modifier.fillMaxSize().padding(AppTheme.dimensions.paddingMedium),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = color)
    }
}

/**
 * Shows the text label, or three animated dots while isLoading is true.
 */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // The button keeps its enabled state while loading, so it still looks active, but taps reach
    // onClick only when isLoading is false.
    Button(
        // clicks are ignored while loading
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
    ) {
        if (isLoading)
            // Both dot colours are derived from the theme background, at 0.4 and 0.9 alpha.
            ThreeDottedLoading(
                firstColor = MaterialTheme.colorScheme.background.copy(alpha = 0.4f),
                secondColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
            )
        else
            Text(text = text)
    }
}

@Composable
fun LoadingDialog(
    visible: Boolean,
    onDismiss: () -> Unit = {}
) {
    // The dialog is composed only while visible is true. With the default no-op onDismiss, back
    // presses and outside taps leave it showing until the caller sets visible to false.
    if (visible) {
        Dialog(onDismissRequest = { onDismiss() }) {
            LoadingContent()
        }
    }
}

@Composable
fun Refresh(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize().padding(AppTheme.dimensions.paddingMedium),
        contentAlignment = Alignment.Center,
    ) {
        // The caller's onClick is wrapped by rememberDebounceClick before it reaches the icon
        // button.
        SimpleIconButton(
            icon = Icons.Filled.Refresh,
            contentDescription = stringResource(R.string.try_again),
            onClick = rememberDebounceClick(onClick = { onClick() })
        )
    }
}


@Composable
fun ThreeDottedLoading(
    size: Dp = 8.dp,
    firstColor: Color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f),
    secondColor: Color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.6f)
) {
    // One transition drives all three colour animations, so they share a single clock; the empty
    // label only affects tooling.
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // each dot pulses between the two colors, shifted by a start delay
    val firstDotColor by infiniteTransition.animateColor(
        initialValue = firstColor,
        targetValue = secondColor,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Uses the same 500 ms linear fade as the first dot, but each run first waits 200 ms (400 ms
    // for the third dot). This makes the dots change colour at staggered times rather than
    // together.
    val secondDotColor by infiniteTransition.animateColor(
        initialValue = firstColor,
        targetValue = secondColor,
        animationSpec = infiniteRepeatable(
            animation = tween(500, delayMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val thirdDotColor by infiniteTransition.animateColor(
        initialValue = firstColor,
        targetValue = secondColor,
        animationSpec = infiniteRepeatable(
            animation = tween(500, delayMillis = 400, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each dot is a size-by-size canvas filled by a circle whose radius is half its shorter
        // side; at the default 8 dp, that is a 4 dp radius.
        Canvas(modifier = Modifier.size(size)) {
            drawCircle(color = firstDotColor, radius = this.size.minDimension / 2)
        }
        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
        Canvas(modifier = Modifier.size(size)) {
            drawCircle(color = secondDotColor, radius = this.size.minDimension / 2)
        }
        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
        Canvas(modifier = Modifier.size(size)) {
            drawCircle(color = thirdDotColor, radius = this.size.minDimension / 2)
        }
    }
}
