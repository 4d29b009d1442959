/*
 * Adapts purchased subscriptions into InactiveSubscriptionItem cards inside the shared
 * PurchasedSubscriptionList, which handles loading, error, message text and refresh.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.subscription.model.PurchasedSubscription

@Composable
fun InactiveSubscriptionList(
    subscriptions: List<PurchasedSubscription>,
    isLoading: Boolean,
    isError: Boolean,
    text: UiText?,
    onRefresh: () -> Unit,
    onActivationClicked: (subscriptionId: String) -> Unit
) {
    // Each card formats created_at as its purchase date and shows the same fixed activation text
    // for every item. Activation is reported with that subscription's _id.
    PurchasedSubscriptionList(
        subscriptions = subscriptions,
        isLoading = isLoading,
        isError = isError,
        text = text,
        onRefresh = onRefresh,
        itemContent = { sub ->
            InactiveSubscriptionItem(
                planType = sub.name,
                purchaseDate = sub.created_at.toDateFormat(),
                activationFrom = "هم اکنون",
                onActivationClicked = {
                    onActivationClicked.invoke(sub._id)
                }
            )
        }
    )
}
