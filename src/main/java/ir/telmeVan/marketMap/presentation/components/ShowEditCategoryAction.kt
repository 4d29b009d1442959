/*
 * Action that sets the edit-category dialog flag to true; it never resets it.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.MutableState

class ShowEditCategoryAction(
	private val showEditCategoryDialog: MutableState<Boolean>) : () -> Unit {
	override operator fun invoke() {
		showEditCategoryDialog.value = true
	}
}
