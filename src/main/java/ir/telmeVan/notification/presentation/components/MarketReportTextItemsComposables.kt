/*
 * Holds shared lazy-list item lambdas for market-report text rows. The first two draw a
 * string-resource heading inside a surface-colored card whose top corners are rounded. The last
 * two draw fixed literal strings with horizontal padding only, or with both horizontal and
 * vertical padding. Each row uses a fixed opaque ARGB color and does not take its color from the
 * theme.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal object MarketReportTextItemsComposables {
  /**
   * The modifier order matters. The outer horizontal padding insets the background from the list
   * edges by paddingMedium. The background is then drawn, and the inner paddingExtraSmall keeps
   * the text off the card's edge. Swapping the two padding calls would stretch the background to
   * the full width.
   */
  @JvmField
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(MarketReportTitle.hajmmashkok.text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.paddingMedium)
            .background(
                color = MaterialTheme.colorScheme.surface,
                // Only the top corners stay rounded.
                shape = MaterialTheme.shapes.medium.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )
            )
            .padding(AppTheme.dimensions.paddingExtraSmall),
        color = Color(0xFF7B11CB)
    )
  }

  /**
   * Builds the same card as lambda1 but with a different MarketReportTitle string, and it emits a
   * HorizontalSpacer of marginExtraSmall first. The spacer and the Text are emitted without a Row
   * or Column wrapper, so their placement depends on the lazy item's own layout.
   */
  @JvmField
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
    val str1: String = stringResource(MarketReportTitle.saf_kharid.text)
    val color1: Color = Color(0xFF7B11CB)
    val modifier1: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppTheme.dimensions.paddingMedium)
        .background(
            color = MaterialTheme.colorScheme.surface,
            // Only the top corners stay rounded.
            shape = MaterialTheme.shapes.medium.copy(
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(0.dp)
            )
        )
        .padding(AppTheme.dimensions.paddingExtraSmall)
    Text(text = str1, modifier = modifier1, color = color1)
  }

  /**
   * Uses a literal string rather than a resource, so it does not change with the app's locale
   * resources. It has horizontal paddingMedium and vertical paddingSmall.
   */
  @JvmField
  internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "\u06f0\u06f8:\u06f5\u06f6:\u06f0\u06f0\u061b \u0622\u0646\u0627\u0644\u06cc\u0632 \u062f\u0648\u0645 \u067e\u06cc\u0634 \u06af\u0634\u0627\u06cc\u0634 \u0627\u0645\u0631\u0648\u0632:",
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
            vertical = AppTheme.dimensions.paddingSmall
        ),
        color = Color(0xFF3F7DFC)
    )
  }

  /**
   * Shares lambda3's color but has only horizontal paddingSmall and no vertical padding, so it
   * sits tighter than lambda3.
   */
  @JvmField
  internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "\u06f0\u06f8:\u06f4\u06f6:\u06f0\u06f0\u061b \u0622\u0646\u0627\u0644\u06cc\u0632 \u0627\u0648\u0644 \u067e\u06cc\u0634 \u06af\u0634\u0627\u06cc\u0634 \u0627\u0645\u0631\u0648\u0632:",
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingSmall),
        color = Color(0xFF3F7DFC)
    )
  }
}
