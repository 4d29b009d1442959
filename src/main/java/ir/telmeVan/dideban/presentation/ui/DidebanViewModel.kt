/*
 * Keeps a screen state of rows built from the room handler's board, filtered by a search query,
 * optionally sorted, and tagged with the logged-in user. fetchData starts one parent job on the IO
 * dispatcher whose children initialize the room if needed, collect the board together with the
 * sort and query flows, and collect the session. Any change to the board, the sort or the query
 * rebuilds the whole list. onCleared leaves the room and cancels the job.
 */
package ir.telmeVan.dideban.presentation.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.SortBy
import ir.telmeVan.dideban.model.StaticData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class DidebanViewModel(
    application: Application,
    private val sessionManager: SessionManager,
    private val roomHandler: DidebanRoomHandler
) :
    BaseApplicationViewModel<DidebanContract.Event, DidebanContract.State, DidebanContract.SideEffect>(
        application
    ) {

    /**
     * Parent of every collector, so cancelling it stops them all together.
     */
    private var mainJob: Job? = null
    private val searchQueryFlow = MutableSharedFlow<String>()
    private val _searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    private val _soring: MutableStateFlow<SortBy?> = MutableStateFlow(null)
    val soring: StateFlow<SortBy?> = _soring

    init {
        fetchData()
    }
    private fun fetchData() {
        // Cancelling first keeps a Refresh from leaving a second set of collectors running beside
        // the old ones.
        mainJob?.cancel()
        mainJob = viewModelScope.launch(Dispatchers.IO) {
            launch {
                if (!roomHandler.containRoom()) {
                    roomHandler.initialize()
                }
            }
            launch { observeData() }
            launch { observeSession() }
        }
    }

    private suspend fun observeData() {
        // combine waits until each flow has a value; the sort and query flows start at null and
        // "", so the first board emission renders at once.
        combine(roomHandler.state, _soring, _searchQuery) { board, sort, query ->
            Triple(board, sort, query)
        }
            .collect { (board, sort, query) ->
                val filteredItems = board.staticData
                    .filter { s -> (query.isBlank() || s.value.stkName.lowercase().contains(query.lowercase())) }
                    .map { Triple(it.key, it.value, board.dynamicData[it.key]) }

                // Before this, rows are kept whose stkName contains the query in any letter case,
                // or all rows when the query is blank; a key with no dynamic entry carries null.
                val sortedItems = if (sort != null) {
                    filteredItems.sortedWith { o1, o2 -> compareRows(sort, o1, o2) }
                } else {
                    filteredItems
                }

                // State is written on the main dispatcher while the collection itself runs on IO.
                withContext(Dispatchers.Main) {
                    setState { copy(items = sortedItems) }
                }
            }
    }

    // Rows without a value for the sort column go last; strings and numbers compare by value, others by text.
    private fun compareRows(
        by: SortBy,
        o1: Triple<String, StaticData, DynamicData?>,
        o2: Triple<String, StaticData, DynamicData?>
    ): Int {
        // A value that is not Comparable casts to null and is ranked like a missing value.
        val v1 = by.filter.valueProvider(o1.third, o1.second) as? Comparable<Any>
        val v2 = by.filter.valueProvider(o2.third, o2.second) as? Comparable<Any>
        val result = when {
            v1 == null && v2 == null -> 0
            v1 == null -> 1
            v2 == null -> -1
            v1 is String && v2 is String -> v1.compareTo(v2)
            v1 is Number && v2 is Number -> v1.toDouble().compareTo(v2.toDouble())
            else -> v1.toString().compareTo(v2.toString())
        }
        // Negating also moves missing values first: v1 null and v2 5 give 1, and descending gives
        // -1.
        return if (by.isDescending) -result else result
    }
    private suspend fun observeSession() {
        // A null user is ignored, so the last user already set stays in state.
        sessionManager.state.collectSession(onLogin = { currentUser ->
            if (currentUser != null) {
                setState { copy(user = currentUser) }
            }
        })
    }

    override fun onCleared() {
        // The room is left here because the collectors alone are not told when the screen goes
        // away.
        roomHandler.leaveRoom()
        mainJob?.cancel()
        mainJob = null
        super.onCleared()
    }


    override fun onTriggerEvent(event: DidebanContract.Event) {
        when (event) {
            DidebanContract.Event.Refresh -> {
                fetchData()
            }
            is DidebanContract.Event.SortBy -> {
                // Choosing the sorted column again flips its direction (ascending to descending
                // and back); a new column starts ascending.
                val newState = if (event.column.name == _soring.value?.filter?.name) {
                    _soring.value?.isDescending == true.not()
                } else {
                    false
                }
                _soring.value = SortBy(
                    newState,
                    event.column
                )
            }
            is DidebanContract.Event.SearchSymbol -> {
                _searchQuery.value = event.query
            }
        }
    }
    override fun setInitialState(): DidebanContract.State {
        return DidebanContract.State()
    }

}
