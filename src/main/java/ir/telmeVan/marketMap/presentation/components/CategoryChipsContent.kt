/*
 * Builds a chip, placed inside a lazy list item, that opens the add-category dialog only while
 * fewer than 100 categories exist. Otherwise it keeps the dialog closed and reports a size-limit
 * message through the callback.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.telmeVan.core.R
import ir.telmeVan.core.components.Chip
import ir.telmeVan.core.models.UiText
import ir.telmeVan.marketMap.model.MapFilterCategory
import androidx.compose.ui.res.stringResource

class CategoryChipsContent(
	private val categories: List<MapFilterCategory>,
	private val onShowMessage: (UiText) -> Unit,
	private val showAddCategoryDialog: MutableState<Boolean>
) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		with(scope) {
			Chip(
				onClick = {
					if (categories.size < 100)
						showAddCategoryDialog.value = true
					else {
						// With 100 or more categories, for example exactly 100, the flag is reset
						// to false before the error message is sent.
						showAddCategoryDialog.value = false
						onShowMessage(
							UiText.StringResource(
								R.string.categories_size_limit_error,
								arrayOf("\u06f1\u06f0\u06f0")
							)
						)
					}
				}
			) {
				Text(stringResource(R.string.add_category))
			}
		}
	}
}
