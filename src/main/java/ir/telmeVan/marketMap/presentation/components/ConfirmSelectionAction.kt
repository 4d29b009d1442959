/*
 * Confirm action for the selection dialog: it writes the chosen entries' keys into the current
 * setting option as selected industries, then closes the dialog.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import ir.telmeVan.marketMap.model.SettingOptions

class ConfirmSelectionAction(
	private val selectedItems: SnapshotStateList<Map.Entry<String, String>>,
	private val items: List<Map.Entry<String, String>>,
	private val onDismiss: () -> Unit,
	private val currentSettingOption: MutableState<SettingOptions>
) : () -> Unit {
	override operator fun invoke() {
		// Nothing or everything selected means no filter
		val newItems = if (selectedItems.isNotEmpty() && selectedItems.size != items.size)
			selectedItems
		else
			emptyList()

		currentSettingOption.value = currentSettingOption.value.copy(
			selectedIndustries = newItems.map { it.key }
		)
		onDismiss()
	}
}
