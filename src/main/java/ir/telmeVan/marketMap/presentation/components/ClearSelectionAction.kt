/*
 * Callable action that empties the shared selection list, changing that list in place rather than
 * replacing it.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.snapshots.SnapshotStateList

class ClearSelectionAction(
	private val selectedItems: SnapshotStateList<Map.Entry<String, String>>) : () -> Unit {
	override operator fun invoke() {
		selectedItems.clear()
	}
}
