/*
 * When invoked, writes the given started flag into the view model's preMarketAnalyzeStarted state.
 */
package ir.telmeVan.notification.presentation.ui

internal class PreMarketAnalyzeStartedUpdate(
    private val model: NotificationViewModel,
    private val started: Boolean,
) {

    suspend operator fun invoke() {
        model.setState { copy(preMarketAnalyzeStarted = started) }
    }

}
