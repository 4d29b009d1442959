/*
 * Draws a logout control: a row with an exit icon and a label in the theme's error color, on a
 * faint rounded background of that same color, placed at the start of a full-width box. It keeps
 * no state, and each tap calls onLogoutClicked.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun LogoutButton(onLogoutClicked: () -> Unit) {
    // The full-width Box lets the Row shrink to its content with wrapContentSize, so only the
    // icon-and-label area is tinted and tappable, not the whole width.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier =
            Modifier.wrapContentSize()
                .background(MaterialTheme.colorScheme.error.copy(alpha = 0.1f), MaterialTheme.shapes.small)
                .clickable {
                    onLogoutClicked()
                }
                .padding(horizontal = AppTheme.dimensions.paddingSmall, vertical = AppTheme.dimensions.paddingExtraSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon tint and text share one color so they match; the background uses the same error
            // color at 0.1 alpha.
            val color = MaterialTheme.colorScheme.error
            Image(
                imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = stringResource(R.string.logout),
                colorFilter = ColorFilter.tint(color),
            )
            HorizontalSpacer()
            Text(
                text = stringResource(R.string.logout),
                color = color,
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }
}
