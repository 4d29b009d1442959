package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.PurchasedSubscription

/**
 * Thin wrapper over PurchasedSubscriptionList that passes loading, error state, message text and
 * refresh through unchanged.
 */
@Composable
fun ExpiredSubscriptionList(
    subscriptions: List<PurchasedSubscription>,
    isLoading: Boolean,
    isError: Boolean,
    text: UiText?,
    onRefresh: () -> Unit
) {
    PurchasedSubscriptionList(
        subscriptions = subscriptions,
        isLoading = isLoading,
        isError = isError,
        text = text,
        onRefresh = onRefresh,
        itemContent = ComposableSingletonsExpiredSubscriptionListKt.lambda_1
    )
}
