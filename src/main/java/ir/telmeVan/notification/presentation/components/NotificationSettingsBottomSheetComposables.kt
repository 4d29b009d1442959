/*
 * Holds shared lambdas for a settings sheet: a Text with the settings string, a lazy-item spacer
 * of marginMedium, and a 104 dp gap for an AnimatedVisibility block.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

internal object NotificationSettingsBottomSheetComposables {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.settings))
  }

  /**
   * The spacer takes its height from AppTheme dimensions rather than a fixed dp value, so it
   * follows the theme.
   */
  @JvmField
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(AppTheme.dimensions.marginMedium)
  }

  @JvmField
  internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    VerticalSpacer(104.dp)
  }
}
