/*
 * Draws the colored header card of a subscription plan: the plan's role picks the background
 * color, and a centered column shows the role name, the price or a free label, and the billing
 * period. Two translucent circles sit on top of the card's corners. Each circle is shifted by
 * offsets the caller passes in, so the caller decides where it lands.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.goldColor
import ir.telmeVan.core.theme.silverColor
import ir.telmeVan.core.theme.standardColor
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.subscription.model.Plan

@Composable
fun PlanHeader(
    plan: Plan,
    imageWidth: Float,
    imageHeight: Float,
    secondImageWidth: Float,
    secondImageHeight: Float
) {


    // Only GOLD and SILVER have their own colors; every other role falls back to standardColor.
    val colors = when (plan.role) {
        UserType.GOLD -> goldColor
        UserType.SILVER -> silverColor
        else -> standardColor
    }
    // The outer Box takes its size from the Column, its first child. The two circles come after
    // it, so they paint over the colored background and align to this Box's corners.
    Box(
        modifier = Modifier
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors)
                .padding(vertical = AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(plan.role.res),
                style = MaterialTheme.typography.headlineMedium
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // A price of 0 or less shows the free string instead of a number. For example,
                // 150000.0 is formatted with toLocale and followed by the toman unit, while 0.0
                // shows only the free label.
                Text(
                    text = if (plan.price > 0.0) plan.price.toLocale() else stringResource(R.string.free),
                )
                // The spacer is placed even when the unit label is skipped, so a free plan keeps a
                // small trailing gap.
                HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                // This is the same check as the price text above, so the currency unit appears
                // only next to a number.
                if (plan.price > 0)
                    Text(
                        text = stringResource(R.string.toman),
                        style = MaterialTheme.typography.labelSmall
                    )
            }

            // Exactly 30 days shows the monthly label; any other count, such as 90, shows the bare
            // number formatted with toLocale.
            Text(
                text = if (plan.days == 30) stringResource(R.string.monthly) else plan.days.toLocale(),
                color = MaterialTheme.colorScheme.outlineVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Decorative circles in the top-end and bottom-start corners
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(AppTheme.dimensions.paddingSmall)
                .offset(
                    imageWidth.dp,
                    imageHeight.dp
                )
                .size(48.dp)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.25f), CircleShape)
        )
        // The offset is applied after the padding, so it moves the drawn circle without changing
        // the space it takes. A positive secondImageWidth pushes it toward the end side (right in
        // left-to-right layouts), and a positive secondImageHeight pushes it down from its
        // bottom-start spot, which is inset by 36dp.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(36.dp)
                .offset(
                    secondImageWidth.dp,
                    secondImageHeight.dp
                )
                .size(24.dp)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.35f), CircleShape)
        )
    }
}
