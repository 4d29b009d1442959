/*
 * Action that sets category as the selected category only when isSelected is false, so tapping the
 * current one does nothing.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.MutableState
import ir.telmeVan.marketMap.model.MapFilterCategory

class SelectCategoryAction(
	val isSelected: Boolean,
	val category: MapFilterCategory,
	val selectedCategory: MutableState<MapFilterCategory>
) : () -> Unit {
	override operator fun invoke() {
		if (!isSelected) {
			selectedCategory.value = category
		}
	}
}
