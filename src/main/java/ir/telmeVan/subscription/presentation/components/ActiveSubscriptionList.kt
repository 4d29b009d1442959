package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.PurchasedSubscription

@Composable
fun ActiveSubscriptionList(
    subscriptions: List<PurchasedSubscription>,
    isLoading: Boolean,
    isError: Boolean,
    text: UiText?,
    onRefresh: () -> Unit,
) {

    // Passes loading, error and refresh state through unchanged; this wrapper only supplies
    // the active item, with its remaining days, as each item's layout.
    PurchasedSubscriptionList(
        subscriptions,
        isLoading,
        isError,
        text,
        onRefresh,
    ) { subscription ->

        ComposableSingletonsActiveSubscriptionListKt.lambda_1(subscription)
    }
}
