/*
 * Adapts a notification collection to Kotlin's Grouping, keyed by each notification's nullable
 * title, so operations such as eachCount can run over it.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlin.collections.Grouping

private class NotificationTitleGrouping(
    private val source: Iterable<Notification>,
): Grouping<Notification, NotificationTitle?> {
    override fun keyOf(element: Notification) = element.title
    override fun sourceIterator() = source.iterator()
}
