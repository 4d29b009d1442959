/*
 * Replaces the category list and selects its first entry, so categories must be non-empty because
 * first() throws otherwise.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.MapFilterCategory

internal fun MarketMapViewModel.deleteCategory(categories: List<MapFilterCategory>) {
    setState {
        copy(categoriesFilter = categories)
    }

    setSettingOptions {
        it.copy(selectedCategoryItem = categories.first())
    }
}
