/*
 * Holds a composable lambda that draws a SubscriptionPlanShimmerItem for a given UserType, for
 * slots that take one item per role.
 */
package ir.telmeVan.subscription.presentation.subscription

import androidx.compose.runtime.Composable
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.subscription.presentation.components.SubscriptionPlanShimmerItem

internal val shimmerItemContent: @Composable (UserType) -> Unit = { item ->
    SubscriptionPlanShimmerItem(item)
}
