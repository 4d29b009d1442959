/*
 * Loading placeholders, each an empty Box that is sized, clipped to a theme shape and given the
 * shimmer animation.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.utils.shimmerLoadingAnimation

@Composable
fun ShimmerContainer(modifier: Modifier = Modifier) {
    // The container takes no size of its own, so its extent comes entirely from the caller's
    // modifier.
    Box(
        modifier.shimmerLoadingAnimation(
            ShimmerAnimationColors.imageColours
        )
    )
}

@Composable
fun ShimmerIcon(size: Dp = 32.dp) {
    // The clip comes before the shimmer, so whatever the shimmer draws stays inside the rounded
    // shape.
    Box(
        Modifier.size(size)
            .clip(MaterialTheme.shapes.medium)
            .shimmerLoadingAnimation(
                ShimmerAnimationColors.imageColours
            )
    )
}

@Composable
fun ShimmerIconButton(size: Dp = 48.dp) {
    Box(
        Modifier.size(size)
            .clip(MaterialTheme.shapes.medium)
            .shimmerLoadingAnimation(
                ShimmerAnimationColors.imageColours
            )
    )
}

@Composable
fun ShimmerImage(size: Dp = 120.dp) {
    Box(
        Modifier.size(size)
            .clip(MaterialTheme.shapes.small)
            .shimmerLoadingAnimation(
                ShimmerAnimationColors.imageColours
            )
    )
}

@Composable
fun ShimmerText(modifier: Modifier = Modifier, width: Dp = 56.dp, height: Dp = 16.dp) {
    // Only this placeholder uses the fainter text ramp, and it applies the caller's modifier
    // before its own size.
    Box(
        modifier.size(width, height)
            .clip(MaterialTheme.shapes.medium)
            .shimmerLoadingAnimation(
                ShimmerAnimationColors.textColours
            )
    )
}
