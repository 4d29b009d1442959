/*
 * Fills a lazy list with one selectable chip per entry, keyed by the entry's key, each followed by
 * a spacer. A chip is selected when selectedItems contains its entry, and tapping it toggles that
 * membership, so the shared list alone holds selection state.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ir.telmeVan.core.R

class SelectDialogItemsContent(
	private val items: List<Map.Entry<String, String>>,
	private val selectedItems: SnapshotStateList<Map.Entry<String, String>>
) : LazyListScope.() -> Unit {
	override operator fun invoke(scope: LazyListScope) {
		// Keys must be unique across items, since lazy lists reject duplicate keys.
		scope.items(items, key = { it.key }) { item ->
			SelectDialogItem(item, items, selectedItems)
			SpacerM()
		}
	}

	@Composable
	private fun SelectDialogItem(
		item: Map.Entry<String, String>,
		items: List<Map.Entry<String, String>>,
		selectedItems: SnapshotStateList<Map.Entry<String, String>>
	) {
		val isSelected = selectedItems.contains(item)
		SelectChip(
			item.value,
			isSelected,
			rightIcon = ImageVector.vectorResource(R.drawable.checkmark_circle_fill),
			leftIcon = null,
			onClick = {
				if (isSelected) {
					selectedItems.remove(item)
				} else {
					selectedItems.add(item)
				}
			}
		)
	}
}
