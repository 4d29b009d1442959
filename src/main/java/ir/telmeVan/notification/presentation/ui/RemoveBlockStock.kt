/*
 * Forwards removal of a blocked stock by id to the notification repository.
 */
package ir.telmeVan.notification.presentation.ui

suspend fun NotificationViewModel.removeBlockStock(id: String) {
    notificationRepository.removeBlockStock(id)
}
