/*
 * Holds shared lazy-list item lambdas for the notification lists. The first shows a fixed literal
 * message in the theme's secondary color. The second shows the historical string resource in a
 * fixed blue. The last two add the same 120 dp vertical gap.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

internal object NotificationListsComposables {
  /**
   * The text is a literal, not a resource, so it is not localized through resources. Only
   * horizontal paddingMedium is applied.
   */
  @JvmField
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "\u062e\u0633\u062a\u0647 \u0646\u0628\u0627\u0634\u06cc\u062f. \u0628\u0631\u06cc\u0645 \u0628\u0631\u0627\u06cc \u06af\u0632\u0627\u0631\u0634 \u06a9\u0644\u06cc \u0627\u0632 \u0622\u0646\u0686\u0647 \u06af\u0630\u0634\u062a \u062a\u0627 \u0627\u06cc\u0646 \u0644\u062d\u0638\u0647 (12.30). \u21b1",
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
        color = MaterialTheme.colorScheme.secondary
    )
  }

  /**
   * Uses the same opaque color and the same padding pair as the report row labels in the
   * text-items file.
   */
  @JvmField
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.historical),
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
            vertical = AppTheme.dimensions.paddingSmall
        ),
        color = Color(0xFF3F7DFC)
    )
  }

  /**
   * Lambdas 3 and 4 are identical. The 120 dp spacer adds empty space at the point in the list
   * where it is placed.
   */
  @JvmField
  internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(120.dp)
  }

  @JvmField
  internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(120.dp)
  }
}
