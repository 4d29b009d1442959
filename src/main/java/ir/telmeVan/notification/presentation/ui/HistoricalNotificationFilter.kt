/*
 * Passes a historical notification through when the boolean flag is set, and yields null when it
 * is not.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.HistoricalNotification

class HistoricalNotificationFilter {
    fun select(
        notification: HistoricalNotification,
        shouldFilterByAllItems: Boolean
    ): HistoricalNotification? {
        return if (shouldFilterByAllItems) {
            notification
        } else {
            null
        }
    }
}
