/*
 * Feeds the view model's search query flow into SearchQueryCollector once typing pauses.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class SearchDebounceBlock(private val model: NotificationViewModel) {
    suspend fun run() {
        model.searchQueryFlow
            .debounce(300L) // Debounce for 300 milliseconds
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .collect(SearchQueryCollector(model)::collect)
    }
}
