/*
 * Starts the room handler held by the notification view model.
 */
package ir.telmeVan.notification.presentation.ui

internal fun NotificationViewModel.initializeRoom(){
    roomHandler.initialize()
}
