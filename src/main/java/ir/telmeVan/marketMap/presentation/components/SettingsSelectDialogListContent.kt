/*
 * Builds lazy-list content with one checkbox per string. Each row shows and edits the shared
 * selectedItems list, and rows are keyed by index with a divider before the next one.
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

internal fun SettingsSelectDialogListContent(
    items: List<String>,
    selectedItems: SnapshotStateList<String>,
): LazyListScope.() -> Unit = {
    itemsIndexed(items, key = { index, _ -> index }) { index, item ->
        Column {
            // Checking appends the string and unchecking removes its first occurrence. If items
            // holds duplicate strings, those rows share one checked state.
            CustomCheckBox(
                text = item,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingSmall,
                            vertical = AppTheme.dimensions.paddingExtraSmall,
                        ),
                checked = item in selectedItems,
                onCheckedChange = { updatedValue ->
                    if (updatedValue) selectedItems.add(item) else selectedItems.remove(item)
                },
            )

            // Skips the divider under the final row so the list ends without a trailing line.
            if (index != items.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}
