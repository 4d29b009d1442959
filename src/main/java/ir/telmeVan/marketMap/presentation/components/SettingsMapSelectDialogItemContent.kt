/*
 * Builds lazy-list content with one checkbox row per map entry, labelled with the entry's value.
 * Each toggle updates the selection list that the caller owns. Rows are keyed by position through
 * SettingsMapSelectDialogKey and separated by dividers.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.CustomCheckBox
import ir.telmeVan.core.theme.AppTheme

internal fun <K> SettingsMapSelectDialogListContent(
    items: List<Map.Entry<K, String>>,
    selectedItems: SnapshotStateList<Map.Entry<K, String>>,
): LazyListScope.() -> Unit = {
    itemsIndexed(items, key = SettingsMapSelectDialogKey) { index, updatedItem ->
        Column {
            // The checked state is read from selectedItems, so changes made elsewhere, such as a
            // select-all, redraw the boxes. Entries are matched by Map.Entry equality, which
            // compares both key and value.
            CustomCheckBox(
                text = updatedItem.value,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingSmall,
                            vertical = AppTheme.dimensions.paddingExtraSmall,
                        ),
                checked = updatedItem in selectedItems,
                onCheckedChange = { checked ->
                    if (checked) selectedItems.add(updatedItem) else selectedItems.remove(updatedItem)
                },
            )

            // No divider follows the last row; with three entries, dividers appear only after
            // indices 0 and 1.
            if (index != items.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}
