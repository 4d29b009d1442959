/*
 * Holds reusable composable lambdas for icon, star and spacer content, so callers pass these
 * object fields instead of writing new lambdas. Two of them draw icons: the standard Add icon and
 * a star vector that is built lazily below. The third adds a fixed gap inside an
 * animated-visibility block.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer

internal object FiltersBottomSheetComposables {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(R.string.add)
    )
  }

  /**
   * Draws the lazily built star below, so its path is built on the first composition that reads it
   * and is then reused.
   */
  @JvmField
  internal val lambda2: @Composable () -> Unit = {
    Icon(imageVector = filledStar, contentDescription = "")
  }

  /**
   * The AnimatedVisibilityScope receiver lets this lambda be passed directly as the content of an
   * AnimatedVisibility call.
   */
  @JvmField
  internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    VerticalSpacer(104.dp)
  }

  // Material "Filled.Star" icon, built once on first use.
  private val filledStar: ImageVector by lazy {
    // The viewport matches the default size, 24 by 24, so one path unit maps to one dp when the
    // icon is drawn at its default size.
    ImageVector.Builder(
        name = "Filled.Star",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
      // Icon applies its own tint by default, so this black fill only shows when the tint is
      // turned off.
      path(fill = SolidColor(Color.Black)) {
        // Traces the star's ten outer points, starting at an inner vertex. The y axis points down,
        // so y = 2 is the top tip.
        moveTo(12.0f, 17.27f)
        lineTo(18.18f, 21.0f)
        // Relative moves add to the current point: (18.18, 21) plus (-1.64, -7.03) lands at
        // (16.54, 13.97).
        lineToRelative(-1.64f, -7.03f)
        lineTo(22.0f, 9.24f)
        lineToRelative(-7.19f, -0.61f)
        lineTo(12.0f, 2.0f)
        lineTo(9.19f, 8.63f)
        lineTo(2.0f, 9.24f)
        lineToRelative(5.46f, 4.73f)
        lineTo(5.82f, 21.0f)
        // Closes the outline from (5.82, 21) back to the starting point (12, 17.27).
        close()
      }
    }.build()
  }
}
