/*
 * Action that replaces the shared selection with every entry of items. Clearing first avoids
 * duplicating entries that were already selected.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectAllAction(
	private val selectedItems: SnapshotStateList<Map.Entry<String, String>>,
	private val items: List<Map.Entry<String, String>>) : () -> Unit {
	override operator fun invoke() {
		selectedItems.clear()
		selectedItems.addAll(items)
	}
}
