/*
 * Saves the given stock to the notification repository's block list.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock

internal suspend fun NotificationViewModel.addStockToBlockList(stock: Stock) {
    notificationRepository.addBlockStock(stock)
}
