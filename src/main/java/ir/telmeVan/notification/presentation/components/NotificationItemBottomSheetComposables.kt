/*
 * Holds a single shared lambda that adds a 104 dp vertical gap inside an AnimatedVisibility block.
 * The same gap also appears in the filter and settings sheets.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.VerticalSpacer

internal object NotificationItemBottomSheetComposables {
  @JvmField
  internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    VerticalSpacer(104.dp)
  }
}
