/*
 * Shows purchased subscriptions in one of four states chosen from the caller's flags: error,
 * loading, empty, or a scrolling list. The caller owns all state and decides how each row looks
 * through itemContent. This composable only picks the state and lays the rows out with medium
 * padding and spacing.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.EmptyListIllustrations
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.PurchasedSubscription

@Composable
fun PurchasedSubscriptionList(
    subscriptions: List<PurchasedSubscription>,
    isLoading: Boolean,
    isError: Boolean,
    text: UiText?,
    onRefresh: () -> Unit,
    itemContent: @Composable (PurchasedSubscription) -> Unit
) {
    // Branch order matters: an error wins even while isLoading is true, and the empty illustration
    // appears only when neither flag is set.
    when {
        isError -> {
            ErrorLayout(text, { onRefresh() })
        }

        isLoading -> {
            PurchasedSubscriptionShimmerItem()
        }

        subscriptions.isEmpty() -> {
            EmptyListIllustrations()
        }

        else -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium)
            ) {
                // Leading spacer before the first subscription
                item {
                    // The spacer is itself a list item, so the list's spacing gap is added after this
                    // padding.
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                }
                // Rows are keyed by _id so Compose keeps each row's state with its subscription
                // across list changes; lazy list keys must be unique, so duplicate _id values are
                // not allowed.
                items(
                    subscriptions,
                    key = { it._id }
                ) {
                    itemContent(it)
                }
                // Trailing spacer after the last subscription
                item {
                    // This mirrors the leading spacer, so the last row gets the list gap plus this
                    // padding before the end.
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                }
            }
        }
    }
}
