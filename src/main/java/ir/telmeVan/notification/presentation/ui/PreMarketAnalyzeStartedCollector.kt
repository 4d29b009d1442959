/*
 * Receives pre-market analyze started flags and, for each one, builds a
 * PreMarketAnalyzeStartedUpdate and runs it on the Main dispatcher.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreMarketAnalyzeStartedCollector(
    private val model: NotificationViewModel
) : suspend (
    Boolean
) -> Unit {

    override suspend fun invoke(started: Boolean) {
        withContext(Dispatchers.Main) {
            PreMarketAnalyzeStartedUpdate(model,started)()
        }
    }
}
