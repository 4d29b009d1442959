/*
 * Immutable snapshot of notification filter choices: selected categories, bazars, industries and
 * stocks, plus "all selected" flags and switches for shopping queue, fixed income and block list.
 */
package ir.telmeVan.notification.model

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

/**
 * Every field defaults to empty or false, so NotificationFilterOption() selects nothing and has
 * every switch off; changes are made with copy.
 */
data class NotificationFilterOption(
    val categories: List<NotificationCategoryWithItems> = emptyList(),
    val isAllBazarsSelected: Boolean = false,
    val bazars: List<NotificationBazarEntity> = emptyList(),
    val isAllIndustriesSelected: Boolean = false,
    val industries: List<NotificationIndustryEntity> = emptyList(),
    val isAllCategoriesSelected: Boolean = false,
    val selectedWatchListStocks:List<Stock> = emptyList(),
    val blockStocks: List<Stock> = emptyList(),
    val tempStocks: List<Stock> = emptyList(),
    val isShoppingQueueEnable: Boolean = false,
    val isFixedIncomeEnable: Boolean = false,
    val isBlockListEnable: Boolean = false,
)
