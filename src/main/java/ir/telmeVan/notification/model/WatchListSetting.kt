/*
 * Bundles an Int title, a colour, a required icon and a click callback for one watch-list setting.
 */
package ir.telmeVan.notification.model


import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class WatchListSetting(
    val title: Int,
    val color: Color = Color.Unspecified,
    val icon: ImageVector,
    val onClick: () -> Unit
)
