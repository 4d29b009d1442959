package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches the data required for the Market Map screen. It initializes the Room database if
 * it does not already contain data, fetches the watch list and collects the session state.
 */
internal suspend fun MarketMapViewModel.fetchData(coroutineScope: CoroutineScope) {
    // Room setup runs in its own coroutine, so fetching the watch list does not wait for it.
    coroutineScope.launch {
        if (!roomHandler.containRoom()) {
            roomHandler.initialize()
        }
    }

    // The watch-list collector never completes, so it runs beside the session collector.
    coroutineScope.launch { fetchWatchList() }
    sessionManager.state.collectSession(onLogin = { user -> onUserLoaded(user) })

}

internal fun MarketMapViewModel.onUserLoaded(userItem: User?) {
    // A null user changes no state and skips loading the saved options and data.
    userItem?.let { user ->
        setState {
            copy(
                user = user,
            )
        }
        getSavedOptions()
        observeData()
    }
}
