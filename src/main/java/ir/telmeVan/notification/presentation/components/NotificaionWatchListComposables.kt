/*
 * Holds shared composable lambdas for a watch-list row. They cover horizontal spacers between lazy
 * items, an Add icon with a localized description, and shimmer placeholders shown while content is
 * loading. Lambdas 1, 4, 5 and 7 are identical spacers that use HorizontalSpacer's default size.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.ShimmerContainer
import ir.telmeVan.core.components.ShimmerText

internal object NotificaionWatchListComposables {
  @JvmField
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpacer()
  }

  @JvmField
  internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(R.string.add)
    )
  }

  /**
   * A 32 dp wide shimmer that stands in for text before the real value is available.
   */
  @JvmField
  internal val lambda3: @Composable () -> Unit = {
    ShimmerText(width = 32.dp)
  }

  @JvmField
  internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpacer()
  }

  @JvmField
  internal val lambda5: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpacer()
  }

  /**
   * The Int parameter fits the content shape of an indexed lazy item, so every index draws the
   * same 100 by 40 dp placeholder. The border is applied before the clip, so the border itself is
   * not clipped. The clip then keeps the shimmer's drawing inside the same small rounded shape.
   */
  @JvmField
  internal val lambda6: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerContainer(
        Modifier
            .size(100.dp, 40.dp)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
    )
  }

  @JvmField
  internal val lambda7: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpacer()
  }
}
