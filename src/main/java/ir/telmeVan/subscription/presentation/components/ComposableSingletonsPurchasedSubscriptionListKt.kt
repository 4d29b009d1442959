/*
 * Holds two vertical spacers shaped as lazy list item content.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

internal object ComposableSingletonsPurchasedSubscriptionListKt {
  val lambda_1: @Composable LazyItemScope.() -> Unit =
      { VerticalSpacer() }

  /**
   * The first spacer keeps VerticalSpacer's default height, while this one uses the theme's large
   * margin.
   */
  val lambda_2: @Composable LazyItemScope.() -> Unit =
      { VerticalSpacer(height = AppTheme.dimensions.marginLarge) }
}
