/*
 * Holds shared lambdas for an upgrade sheet: a Text with the new_version_arrived string and two
 * lazy-item vertical spacers.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

internal object UpgradeBottomSheetComposables {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.new_version_arrived))
  }

  /**
   * Gives an explicit marginExtraSmall height. The spacer in lambda3 instead relies on
   * VerticalSpacer's default height.
   */
  @JvmField
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
  }

  @JvmField
  internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer()
  }
}
