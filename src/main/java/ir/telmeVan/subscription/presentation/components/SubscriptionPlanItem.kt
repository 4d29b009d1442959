/*
 * Draws one subscription plan card: an animated header, a feature list where at most one feature
 * is expanded, and an action button, plus a shimmer placeholder with the same vertical layout.
 * SubscriptionPlanItem owns the expanded-feature state and a single infinite transition, and
 * passes four looping float values into PlanHeader as image sizes. The private animateFloat helper
 * builds each of those looping values. SubscriptionPlanShimmerItem takes only a UserType, which
 * picks the header background color.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.components.ShimmerContainer
import ir.telmeVan.core.components.ShimmerIcon
import ir.telmeVan.core.components.ShimmerText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.goldColor
import ir.telmeVan.core.theme.silverColor
import ir.telmeVan.core.theme.standardColor
import ir.telmeVan.subscription.model.Plan
import ir.telmeVan.subscription.model.SubscriptionFeature

@Composable
fun SubscriptionPlanItem(
    plan: Plan,
    features: List<SubscriptionFeature>,
    onPlanClicked: () -> Unit
) {
    // Index of the expanded feature, or null when none is open; remember keeps it across
    // recompositions, and it starts empty again if the item leaves composition.
    val selectedFeatureIndex = remember { mutableStateOf<Int?>(null) }
    // All four values below hang off this one transition, so they advance on the same frame clock.
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Each value runs linearly from 0 to its target and back. For example, value1 goes 0 to 20 in
    // 2000 ms and 20 to 0 in the next 2000 ms, a 4000 ms cycle. The differing durations keep the
    // four values out of phase with each other.
    val paintingValue1 = animateFloat(infiniteTransition, 20f, 2000)
    val paintingValue2 = animateFloat(infiniteTransition, -20f, 2500)
    val paintingValue3 = animateFloat(infiniteTransition, -15f, 2200)
    val paintingValue4 = animateFloat(infiniteTransition, 15f, 1800)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Reading .value during composition subscribes this function to every animation frame, so
        // the card recomposes continuously while it is shown.
        PlanHeader(
            plan = plan,
            imageWidth = paintingValue1.value,
            imageHeight = paintingValue2.value,
            secondImageWidth = paintingValue3.value,
            secondImageHeight = paintingValue4.value
        )
        VerticalSpacer()
        // Tapping a different feature moves the selection: with index 1 open, tapping 3 stores 3,
        // so only one feature is ever expanded.
        PlanFeatureList(
            modifier = Modifier.fillMaxWidth(),
            features = features,
            expandedIndex = selectedFeatureIndex.value,
            onFeatureClicked = { index ->
                // Tapping the selected feature again clears the selection
                val current = selectedFeatureIndex.value
                selectedFeatureIndex.value = if (current == null || current != index) index else null
            },
            planRole = plan.role
        )
        VerticalSpacer()
        // The label is buy only when price is strictly above zero; a price of 0 shows free. The
        // click goes straight to the caller's callback.
        FilledTextButton(
            text = stringResource(
                id = if (plan.price>0) R.string.buy else R.string.free
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = AppTheme.dimensions.paddingSmall),
            onClick = onPlanClicked
        )
        VerticalSpacer()
    }
}

/**
 * With initialValue 0 and RepeatMode.Reverse, the value oscillates between 0 and targetValue, so a
 * negative target like -20 swings below zero.
 */
@Composable
private fun animateFloat(
    transition: InfiniteTransition,
    targetValue: Float,
    durationMillis: Int
): State<Float> = transition.animateFloat(
    initialValue = 0f,
    targetValue = targetValue,
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = durationMillis,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Reverse
    ),
    label = ""
)

@Composable
fun SubscriptionPlanShimmerItem(
    userType: UserType
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Only GOLD and SILVER get their own colors; every other UserType falls back to
        // standardColor.
        val headerColor =
            when (userType) {
                UserType.GOLD -> goldColor
                UserType.SILVER -> silverColor
                else -> standardColor
            }
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(headerColor)
                    .padding(vertical = AppTheme.dimensions.paddingSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShimmerText()
                VerticalSpacer()
                ShimmerText(width = 72.dp)
                VerticalSpacer()
                ShimmerText()
            }
        }
        VerticalSpacer()
        // Always four placeholder rows, each with a leading icon, a text bar and a trailing icon
        // pushed to the end by FillSpacer.
        repeat(times = 4) {
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerIcon()
                HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                ShimmerText()
                FillSpacer()
                ShimmerIcon()
            }
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
        }
        VerticalSpacer()
        // Uses the same 40 dp height and horizontal padding as the button in SubscriptionPlanItem;
        // clip comes after padding, so the rounded shape applies to the inset area.
        ShimmerContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = AppTheme.dimensions.paddingSmall)
                .clip(MaterialTheme.shapes.small)
        )
        VerticalSpacer()
    }
}
