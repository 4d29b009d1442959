/*
 * Holds two horizontal spacers shaped as lazy list item content.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme

internal object ComposableSingletonsPlanFeatureItemKt {
  val lambda_1: @Composable LazyItemScope.() -> Unit =
      { HorizontalSpacer() }

  /**
   * The first spacer keeps HorizontalSpacer's default width, while this one uses the theme's
   * extra-small margin.
   */
  val lambda_2: @Composable LazyItemScope.() -> Unit =
      { HorizontalSpacer(width = AppTheme.dimensions.marginExtraSmall) }
}
