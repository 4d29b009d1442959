/*
 * Renders one expired purchased subscription as a PurchasedSubscriptionItem with its name and its
 * formatted purchase, start and end dates.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.subscription.model.PurchasedSubscription

internal object ComposableSingletonsExpiredSubscriptionListKt {
  /**
   * Passes null for remaining days, unlike the active renderer, and shows an empty string for a
   * missing start or end time.
   */
  val lambda_1: @Composable (PurchasedSubscription) -> Unit =
      { it: PurchasedSubscription ->
        val name = it.name
        val purchaseDate = it.created_at.toDateFormat()
        val startDate = it.start_time?.toDateFormat() ?: ""
        val endDate = it.end_time?.toDateFormat() ?: ""
        PurchasedSubscriptionItem(name, null, purchaseDate, startDate, endDate)
      }
}
