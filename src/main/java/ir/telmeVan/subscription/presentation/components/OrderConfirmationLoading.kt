/*
 * Draws shimmer placeholders for the order confirmation screen while its data is loading. The top
 * block uses the same 32dp vertical padding, marginLarge spacing and 96dp circle as
 * OrderConfirmationIcon, so the placeholder takes that badge's shape. Below it, one full-width
 * 200dp block stands in for the order details. It takes no parameters and holds no state.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.ShimmerContainer
import ir.telmeVan.core.components.ShimmerText
import ir.telmeVan.core.theme.AppTheme

@Composable
fun OrderConfirmationLoading() {
    val dimensions = AppTheme.dimensions
    Column(
        modifier = Modifier.padding(horizontal = dimensions.paddingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholder for the status icon and its caption
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.paddingMedium,
                        vertical = 32.dp,
                    ),
            verticalArrangement = Arrangement.spacedBy(dimensions.marginLarge, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Size is applied before clip, so the clip cuts the 96dp square into a circle that
            // matches the tinted circle of the real icon.
            ShimmerContainer(
                Modifier
                    .size(96.dp)
                    .clip(CircleShape),
            )
            // Takes the caption's slot under the circle, the same place as the payment text in
            // OrderConfirmationIcon.
            ShimmerText()
        }
        // Placeholder for the order details
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(dimensions.marginLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The block spans the full width at a fixed 200dp height. Modifiers wrap from the
            // outside in, so the rounded clip from the theme's medium shape still bounds the full
            // 200dp area even though it comes before height in the chain.
            ShimmerContainer(
                Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .height(200.dp),
            )
        }
    }
}
