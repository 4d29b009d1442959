package ir.telmeVan.notification.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.AddItemDialog
import ir.telmeVan.core.models.watchList.WatchListItem

/**
 * Renames a watch list: core's AddItemDialog starting from its title; saving passes the item with
 * the new title (at least two characters) and closes the dialog.
 */
@Composable
fun EditWatchListDialog(
    onDismissRequest: () -> Unit,
    onSaveClicked: (WatchListItem) -> Unit,
    selectedWatchListItemName: WatchListItem,
) {
    AddItemDialog(
        pageTitle = stringResource(R.string.edit_title),
        initialTitle = selectedWatchListItemName.title,
        onDismiss = onDismissRequest,
        onAddItem = { title -> onSaveClicked(selectedWatchListItemName.copy(title = title)) }
    )
}
