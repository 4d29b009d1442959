/*
 * Stores a new filter category with the given title through the repository, then appends it to the
 * current categoriesFilter state on the main dispatcher, carrying the id the repository returns.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.MapFilterCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MarketMapViewModel.addCategory(title: String) {
    val category = MapFilterCategory(0, title, "TVAL", "PLP", "PLP")

    val newCategoryId = repository.addCategory(category)

    val newCategoriesList = state.value.categoriesFilter.toMutableList()
    newCategoriesList.add(
        category.copy(
            id = newCategoryId.toInt()
        )
    )

    withContext(Dispatchers.Main) {
        setState {
            copy(categoriesFilter = newCategoriesList)
        }
    }
}
