/*
 * Holds a single shared composable lambda that shows a fixed literal string in a Text, not a
 * string resource.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ExtraFilterBottomSheetsComposables {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Text(text = "\u0645\u062f\u06cc\u0631\u06cc\u062a \u0646\u0645\u0627\u06cc\u0634 \u0646\u0648\u062a\u06cc\u0641\u06cc\u06a9\u0634\u0646 \u0647\u0627")
  }
}
