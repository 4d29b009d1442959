/*
 * Shows a bottom sheet with three actions for one watch list (edit, add stock and delete), each
 * drawn as a clickable row with an icon and a label. The rows are built as WatchListSetting
 * values, each pairing a string resource, a tint, an icon and a click handler, and are then
 * rendered in list order inside BottomSheetDialog. A tap forwards only to that row's callback; no
 * row calls onDismiss itself.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.notification.model.WatchListSetting
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.Color

/**
 * Edit receives the whole item but delete receives only watchList.id, so callers identify the list
 * differently for these two actions.
 */
@Composable
fun WatchListSettingBottomSheet(
    watchList: WatchListItem,
    onDismiss: () -> Unit,
    onDeleteWatchList: (String) -> Unit,
    onAddStock: () -> Unit,
    onEditWatchList: (WatchListItem) -> Unit
) {
    val defaultColor = MaterialTheme.colorScheme.onBackground
    // Rebuilt when watchList, the theme color or any of the three callbacks changes, so the rows
    // always use the current callbacks and color.
    val settings = remember(watchList, defaultColor, onEditWatchList, onAddStock, onDeleteWatchList) {
        // The list order is the on-screen order from top to bottom; only the delete row uses a
        // fixed red instead of the theme's onBackground color.
        listOf(
            WatchListSetting(
                R.string.edit_title,
                defaultColor,
                Icons.Default.Edit,
                onClick = { onEditWatchList(watchList) }
            ),
            WatchListSetting(
                R.string.add_stock,
                defaultColor,
                Icons.Default.Add,
                onClick = onAddStock
            ),
            WatchListSetting(
                R.string.delete,
                Color.Red,
                Icons.Default.Delete,
                onClick = { onDeleteWatchList(watchList.id) }
            ),
        )
    }

    // Arguments are positional: an empty first lambda, then onDismiss, then the row content.
    BottomSheetDialog(
        {},
        onDismiss,
        {
            // rememberDebounceClick is called inside the loop, once per row, so each row's
            // remembered click wrapper is tied to its position in this list.
            settings.forEach { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = rememberDebounceClick(onClick = { option.onClick() }))
                        .padding(
                            horizontal = AppTheme.dimensions.paddingMedium,
                            vertical = AppTheme.dimensions.paddingSmall
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has an empty description and takes the same tint as its label, so
                    // the delete row's icon and text are both red.
                    Icon(
                        imageVector = option.icon,
                        contentDescription = "",
                        tint = option.color
                    )
                    HorizontalSpacer()
                    // The title is looked up from its string resource during composition, so it
                    // follows the current locale.
                    Text(
                        text = stringResource(option.title),
                        color = option.color,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    )
}
