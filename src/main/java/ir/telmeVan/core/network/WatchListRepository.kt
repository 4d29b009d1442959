/*
 * Wraps a watch-list web service: it loads, creates, renames and deletes watch lists, and keeps
 * the current list in one StateFlow, while stock-level calls hand back cold flows. Every method
 * builds a flow that emits Loading, runs the service call on Dispatchers.IO, and then emits
 * Success or an Error mapped by handleNetworkError. The list-level methods collect their own flow
 * through collectResource and pass each result through setWatchList into the pure reducers of the
 * companion object, so collectors of watchLists see each change. The stock-level methods return
 * their flow uncollected, so nothing runs until the caller collects it, and the shared state is
 * never touched.
 */
package ir.telmeVan.core.network

import com.google.gson.JsonObject
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.collectResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WatchListRepository(
    private val service: WatchListService
) {
    /**
     * As the reducers set it, isLoading and isError are never both true, and watchLists is empty
     * whenever either is true.
     */
    data class WatchListState(
        val watchLists: List<WatchListItem> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorType: ErrorType? = null,
    )

    private val _watchLists = MutableStateFlow(WatchListState())
    /**
     * A read-only view for observers; it changes only through setWatchList.
     */
    val watchLists: StateFlow<WatchListState> = _watchLists

    /**
     * Replaces the whole state with the reducer's result. StateFlow compares values with equals,
     * so a reducer that returns an equal data class sends no update to collectors.
     */
    private fun setWatchList(reducer: (WatchListState) -> WatchListState) {
        _watchLists.value = reducer(_watchLists.value)
    }

    /**
     * Example: with reload = false and three items loaded, nothing is fetched. After a failed load
     * the list is empty and isLoading is false, so a non-forced call tries again.
     */
    suspend fun loadWatchList(reload: Boolean = true) {
        // Without a forced reload, only fetch when nothing is loaded and no load is running.
        if (reload || (_watchLists.value.watchLists.isEmpty()
                && !_watchLists.value.isLoading)
        ) {
            flow {
                emit(Resource.Loading())
                val response = try {
                    val result = service.getWatchList()
                    // Each entry of the response map becomes one item, with the key as id and the
                    // value as title. The order follows the map's iteration order.
                    Resource.Success(
                        result.data.entries.map { item ->
                            WatchListItem(
                                id = item.key,
                                title = item.value
                            )
                        }
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Resource.Error(handleNetworkError(e, false))
                }
                // The Loading emitted first clears the list through setLoadingState, so observers
                // see an empty list while a reload runs.
                emit(response)
            }.flowOn(Dispatchers.IO)
                .collectResource(
                    onLoading = {
                        setWatchList { state ->
                            setLoadingState(state)
                        }
                    },
                    onError = { error ->
                        setWatchList { state ->
                            setErrorState(error, state)
                        }
                    },
                    onSuccess = { watchLists ->
                        setWatchList { state ->
                            setLoadedState(watchLists, state)
                        }
                    }
                )
        }
    }

    /**
     * Only the shared state and the two callbacks report the outcome. On error the cached list is
     * left unchanged, and onSuccess runs after the item has been removed from state.
     */
    suspend fun deleteWatchList(id: String, onError: (ErrorType) -> Unit, onSuccess: (String) -> Unit) {
        flow {
            emit(Resource.Loading())
            val response = try {
                val result = service.deleteWatchList(id)
                // If the response has no "id" key, the requested id is used, so the removal in
                // onSuccess still targets the right item.
                Resource.Success(result["id"] ?: id)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
            .collectResource(
                onError = { error -> onError(error) },
                onSuccess = { id ->
                    setWatchList { state ->
                        removeItemFromState(id, state)
                    }
                    onSuccess(id)
                }
            )
    }

    /**
     * The item sent to the server is not written into state; the server's returned item is.
     * onSuccess receives that returned item after the replacement.
     */
    suspend fun editWatchList(
        watchListItem: WatchListItem,
        onError: (ErrorType) -> Unit,
        onSuccess: (WatchListItem) -> Unit
    ) {
        flow {
            emit(Resource.Loading())
            val response = try {
                val result = service.editWatchList(
                    id = watchListItem.id,
                    body = JsonObject().apply {
                        // Only the title goes in the body; the id is passed separately to the
                        // service call.
                        addProperty("title", watchListItem.title)
                    })
                Resource.Success(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
            .collectResource(
                onError = { error -> onError(error) },
                onSuccess = { item ->
                    setWatchList { state ->
                        replaceItemInState(item, state)
                    }
                    onSuccess(item)
                }
            )
    }

    /**
     * The caller must collect this flow for the request to run. The returned stocks are not cached
     * in watchLists.
     */
    suspend fun getWatchListStocks(id: String): Flow<Resource<List<Stock>>> {
        return flow {
            emit(Resource.Loading())
            val response = try {
                val result = service.getWatchListStocks(id = id)
                Resource.Success(result.data.stocks)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun addStockToWatchList(
        id: String,
        stockId: String,
        stockName: String
    ): Flow<Resource<List<Stock>>> {
        return flow {
            emit(Resource.Loading())
            val response = try {
                // On success the value is the response's stocks list, not only the stock just
                // added.
                val result = service.addStockToWatchList(
                    id, body = JsonObject().apply {
                        addProperty("name", stockName)
                        addProperty("id", stockId)
                    }
                ).stocks

                Resource.Success(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun removeStockFromWatchList(id: String, stockId: String): Flow<Resource<Unit>> {
        return flow {
            emit(Resource.Loading())
            val response = try {
                service.removeStockFromWatchList(
                    id = id,
                    stockId = stockId
                )
                // Whatever the removal call returns is discarded; success carries only Unit.
                Resource.Success(Unit)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun searchStock(stkName: String): Flow<Resource<List<SearchStock>>> {
        return flow {
            emit(Resource.Loading())
            val response = try {
                val result = service.searchStock(stkName)
                Resource.Success(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike delete and edit, there is no success callback; success shows up only as the new item
     * in watchLists.
     */
    suspend fun addWatchList(title: String, onError: (ErrorType) -> Unit) {
        flow {
            emit(Resource.Loading())
            val response = try {
                val result = service.addWatchList(
                    body = JsonObject().apply {
                        addProperty(
                            "title", title
                        )
                    }
                )
                Resource.Success(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.Error(handleNetworkError(e, false))
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
            .collectResource(
                onError = { error ->
                    onError(error)
                },
                onSuccess = { watchList ->
                    setWatchList { state ->
                        addItemToState(watchList, state)
                    }
                },
            )
    }

    companion object {
        private fun addItemToState(
            item: WatchListItem,
            state: WatchListState
        ): WatchListState {
            // The item is appended at the end without checking for an existing id, so a repeated
            // id would appear twice.
            val newList = state.watchLists.toMutableList().apply {
                add(item)
            }
            return state.copy(watchLists = newList)
        }

        private fun removeItemFromState(
            itemId: String,
            state: WatchListState
        ): WatchListState {
            // Every item with a matching id is dropped. An unknown id yields an equal list, so
            // collectors get no update.
            val newList = state.watchLists.filter { watchListItem ->
                watchListItem.id != itemId
            }
            return state.copy(watchLists = newList)
        }

        private fun replaceItemInState(item: WatchListItem, state: WatchListState): WatchListState {
            // Matching is by id only. If the server returns an item whose id differs from the
            // edited one, no item is replaced and the list stays unchanged.
            val newList = state.watchLists.map { watchListItem ->
                if (watchListItem.id == item.id) {
                    item
                } else {
                    watchListItem
                }
            }
            return state.copy(watchLists = newList)
        }

        private fun setLoadingState(state: WatchListState): WatchListState {
            // Clearing the list here is what makes the empty-list check in loadWatchList
            // meaningful during a load.
            return state.copy(
                watchLists = emptyList(),
                isLoading = true,
                isError = false,
                errorType = null
            )
        }

        private fun setErrorState(type: ErrorType, state: WatchListState): WatchListState {
            // The list is emptied on error, so stale items are not shown next to the error.
            return state.copy(
                watchLists = emptyList(),
                isLoading = false,
                isError = true,
                errorType = type
            )
        }

        private fun setLoadedState(
            watchLists: List<WatchListItem>, state: WatchListState
        ): WatchListState {
            return state.copy(
                watchLists = watchLists,
                isLoading = false,
                isError = false,
                errorType = null
            )
        }
    }
}
