/*
 * Launches a viewModelScope coroutine that applies the reducer to the current filter options and
 * emits the result, so callers return before the update lands.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.lifecycle.viewModelScope
import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.launch

fun NotificationViewModel.setFilterOptions(reduce: (NotificationFilterOption) -> NotificationFilterOption) {
    viewModelScope.launch {
        _filterOptions.emit(
            filterOptions.value.run(reduce)
        )
    }
}
