package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.PurchasedSubscription

@Composable
fun ActiveSubscriptionList(
    subscriptions: List<PurchasedSubscription>,
    isLoading: Boolean,
    showEmpty: Boolean,
    text: UiText?,
    onRefresh: () -> Unit,
) {

    // Passes loading, empty and refresh state through unchanged; this wrapper only supplies
    // SubSubscriptionCard, with a bare Modifier, as each item's layout.
    PurchasedSubscriptionList(
        subscriptions,
        isLoading,
        showEmpty,
        text,
        onRefresh,
    ) { subscription ->

        SubSubscriptionCard(
            subscription = subscription,
            modifier = Modifier
        )
    }
}
