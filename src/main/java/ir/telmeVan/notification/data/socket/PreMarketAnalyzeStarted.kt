/*
 * Turns socket arguments into a Boolean start flag for _preMarketAnalyzeStarted, emitting it now
 * and again on each later notification.
 */
package ir.telmeVan.notification.data.socket

import kotlinx.coroutines.launch

private suspend fun NotificationRoomHandler.emitPreMarketAnalyzeStarted(args: Array<out Any?>?) {
    // Null, empty or non-Boolean arguments all give false.
    val isStart = (args?.firstOrNull() as? Boolean) == true
    _preMarketAnalyzeStarted.emit(isStart)

    // Later notifications are emitted from a fresh coroutine on the handler's scope
    on("notif:preMarketAnalyzeStarted") { notifArgs -> launchNotificationCoroutine(notifArgs) }
}

/**
 * Returns at once; the emission runs later on the handler's scope.
 */
internal fun NotificationRoomHandler.launchNotificationCoroutine(args: Array<out Any?>?) {
    scope.launch {
        val isStart = (args?.firstOrNull() as? Boolean) == true
        _preMarketAnalyzeStarted.emit(isStart)
    }
}
