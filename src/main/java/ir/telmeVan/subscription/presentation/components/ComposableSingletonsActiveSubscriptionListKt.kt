/*
 * Renders one active purchased subscription as a PurchasedSubscriptionItem, passing its name, its
 * formatted purchase, start and end dates, and the whole days left until its end time.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.runtime.Composable
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.subscription.model.PurchasedSubscription
import java.util.Date
import java.util.concurrent.TimeUnit

internal object ComposableSingletonsActiveSubscriptionListKt {
  val lambda_1: @Composable (PurchasedSubscription) -> Unit =
      { it: PurchasedSubscription ->
          val name = it.name
          // Calculate remaining days
          val remainingDays =
              it.end_time?.let { endDate ->
                val diff = endDate.time - Date().time
                // toDays truncates toward zero, so 36 hours left gives 1 and an end 36 hours past
                // gives -1; a null end_time leaves remainingDays null.
                TimeUnit.MILLISECONDS.toDays(diff)
              }
          val purchaseDate = it.created_at.toDateFormat()
          val startDate = it.start_time?.toDateFormat() ?: ""
          val endDate = it.end_time?.toDateFormat() ?: ""
          PurchasedSubscriptionItem(name, remainingDays, purchaseDate, startDate, endDate)
      }
}
