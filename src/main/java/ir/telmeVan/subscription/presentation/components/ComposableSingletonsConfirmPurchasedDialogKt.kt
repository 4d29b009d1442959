/*
 * Supplies a composable that draws a dialog title string as start-aligned labelMedium text.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.core.theme.AppTheme

internal object ComposableSingletonsConfirmPurchasedDialogKt {
  /**
   * Padding comes from AppTheme dimensions, small horizontally and extra small vertically, so the
   * title spacing follows the theme rather than fixed dp values.
   */
  val lambda_1: @Composable (String) -> Unit =
      { title: String ->
        // Title
        Text(
            text = title,
            modifier =
                Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingSmall,
                    vertical = AppTheme.dimensions.paddingExtraSmall,
                ),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelMedium,
        )
      }
}
