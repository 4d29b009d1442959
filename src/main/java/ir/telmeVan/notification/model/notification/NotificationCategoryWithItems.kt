package ir.telmeVan.notification.model.notification

import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity

/**
 * Pairs one category with its item list; the list may be empty.
 */
data class NotificationCategoryWithItems(
    val category: NotificationCategoryEntity,
    val items: List<NotificationCategoryItemEntity>
)
