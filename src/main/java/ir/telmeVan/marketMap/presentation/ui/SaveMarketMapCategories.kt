/*
 * Stores the allowed category list through the model's repository with a single
 * updateAllMarketMapCategories call.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.MapFilterCategory

internal class SaveMarketMapCategories(
    private val model: MarketMapViewModel,
    private val allowedCategories: List<MapFilterCategory>
) {
    suspend operator fun invoke() {
        model.repository.updateAllMarketMapCategories(allowedCategories)
    }
}
