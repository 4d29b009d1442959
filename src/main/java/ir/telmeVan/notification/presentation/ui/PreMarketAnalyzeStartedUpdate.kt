package ir.telmeVan.notification.presentation.ui

private class PreMarketAnalyzeStartedUpdate(
    private val model: NotificationViewModel,
    private val started: Boolean,
) {

    /**
     * Sets isAnalyzing to the given flag and keeps the rest of the state.
     */
    suspend operator fun invoke() {
        model.setState { state -> state.copy(isAnalyzing = started) }
    }

}
