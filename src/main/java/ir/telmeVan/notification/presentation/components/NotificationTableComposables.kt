/*
 * Holds a single lambda that renders a caller-supplied string as a centered, small-label table
 * cell.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.core.theme.AppTheme

internal object NotificationTableComposables {
  /**
   * It takes its text as a parameter, so one instance serves every cell. Every side gets
   * paddingSmall.
   */
  @JvmField
  internal val lambda1: @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
  }
}
