/*
 * Replaces the whole category list and leaves the selected category setting as it is.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.MapFilterCategory

internal fun MarketMapViewModel.editCategory(categories: List<MapFilterCategory>) {
    setState {
        copy(categoriesFilter = categories)
    }
}
