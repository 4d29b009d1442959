package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.delay

/**
 * Re-fetch data while toggling isLoading.
 */
suspend fun NotificationViewModel.triggerLoadingSequence() {
    // show loading, re-fetch, wait briefly, then hide loading
    setState { copy(isRefreshing = true) }
    fetchData()
    // Keeps isLoading true for 300 ms after fetchData returns, so a fast re-fetch still shows
    // loading.
    delay(300)
    setState { copy(isRefreshing = false) }
}
