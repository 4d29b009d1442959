/*
 * Drives the market map screen: screen events become category changes in the repository, new
 * settings or side effects, and the results come back as screen state. Repository and preference
 * work runs on the IO dispatcher, and the screen state is then set on Main. The map is rebuilt
 * from the pair of the room's state and the current SettingOptions, so a change to either flow
 * reruns that work and cancels any run still in progress. Helper classes and extensions such as
 * ApplySavedOptions and ObserveMarketMapData receive the view model itself and use its internal
 * members.
 */
package ir.telmeVan.marketMap.presentation.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.network.WatchListRepository
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.marketMap.data.repository.MarketMapRepository
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.SettingOptions
import ir.telmeVan.marketMap.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketMapViewModel(
    application: Application,
    internal val repository: MarketMapRepository,
    internal val sessionManager: SessionManager,
    internal val roomHandler: DidebanRoomHandler,
    internal val watchListRepository: WatchListRepository,
) : BaseApplicationViewModel<MarketMapContract.Event, MarketMapContract.State, MarketMapContract.SideEffect>(application) {

    /**
     * Changed through setSettingOptions; each new value feeds the combine in observeData and
     * reruns the map work.
     */
    internal val _settingOptions = MutableStateFlow(SettingOptions())
    val settingOptions: StateFlow<SettingOptions> = _settingOptions

    /**
     * Each job is cancelled before its work is started again, so only the latest load, watch-list
     * fetch or settings application keeps running.
     */
    private var fetchDataJob: Job? = null
    private var fetchWatchListJob: Job? = null
    private var fetchStocksJob: Job? = null

    init {
        // Loading begins as soon as the view model exists, before the screen sends any event.
        fetchData()
    }

    override fun setInitialState(): MarketMapContract.State {
        return MarketMapContract.State()
    }

    override fun onTriggerEvent(event: MarketMapContract.Event) {
        when (event) {
            MarketMapContract.Event.Back -> setEffect { MarketMapContract.SideEffect.Navigation.Back }
            is MarketMapContract.Event.AddCategory -> addCategory(event.title)
            is MarketMapContract.Event.ShowMessage -> setEffect { MarketMapContract.SideEffect.ShowMessage(event.message) }
            is MarketMapContract.Event.DeleteCategory -> deleteCategory(event.id)
            is MarketMapContract.Event.EditCategory -> editCategory(event.category)
            is MarketMapContract.Event.OnChangeSettingOptions -> onApplyNewSettings(
                event.mapFilterCategory, event.selectedWatchList,
                event.selectedIndustries, event.selectedBazars, event.isSanSelected,
                event.hasShowInfoOnChartEnable
            )

            // Passes true so the repository is asked for a forced load instead of the default one.
            MarketMapContract.Event.RefreshWatchLists -> fetchWatchList(true)
        }
    }

    private fun addCategory(categoryTitle: String) {
        // The cap counts the whole list in state, which this method rebuilds with the temporary
        // filter first. A title past the cap is dropped with no message.
        if (state.value.categoriesFilter.size >= 100) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Id 0 is passed in, and the three codes are fixed defaults for every new category.
            repository.addCategory(MapFilterCategory(0, categoryTitle, "TVAL", "PLP", "PLP"))
            // The list is reloaded from the repository after the insert, so the new entry carries
            // whatever id storage gave it; the temporary category stays first.
            val categoriesFilter = listOf(Utils.createTempMarketFilter()) + repository.getMapFilterCategory()
            // State changes only after the IO work is done; if a repository call throws, the
            // coroutine ends before the state changes.
            withContext(Dispatchers.Main) {
                setState { copy(categoriesFilter = categoriesFilter) }
            }
        }
    }

    private fun editCategory(category: MapFilterCategory) {
        // A category with id -1 is never written to the repository or changed in state.
        if (category.id == -1) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.updateMarketMapCategory(category)
            withContext(Dispatchers.Main) {
                setState {
                    // Only the entry with the same id is replaced, and if none matches, the list
                    // stays as it was. For ids -1, 3, 7, editing id 7 swaps only the third entry.
                    copy(categoriesFilter = categoriesFilter.map {
                        if (it.id == category.id) category else it
                    })
                }
            }
        }
    }

    private fun deleteCategory(categoryId: Int) {
        if (categoryId == -1) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Storage changes first and the screen list only after that call returns. Deleting id
            // 3 from ids -1, 3, 7 leaves -1, 7.
            repository.deleteCategory(categoryId)
            withContext(Dispatchers.Main) {
                setState { copy(categoriesFilter = categoriesFilter.filter { it.id != categoryId }) }
            }
        }
    }

    /**
     * Loads the watch lists, then joins the room and follows the session: each signed-in user
     * loads the saved options and starts building the map.
     */
    private fun fetchData() {
        fetchDataJob?.cancel()
        // fetchWatchList only launches its own job and returns, so fetchData(this) starts without
        // waiting for the watch lists to load. Work that fetchData launches in this scope ends
        // when fetchDataJob is cancelled.
        fetchDataJob = viewModelScope.launch(Dispatchers.IO) {
            fetchWatchList()
            fetchData(this)
        }
    }

    private fun fetchWatchList(forceRefresh: Boolean = false) {
        // Only the load is started here; the watch-list state reaches the screen through the
        // collector fetchData starts. A forced load is requested only by the RefreshWatchLists
        // event.
        fetchWatchListJob?.cancel()
        fetchWatchListJob = viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.loadWatchList(forceRefresh)
        }
    }

    private fun onApplyNewSettings(
        filterCategory: MapFilterCategory,
        watchList: WatchListItem,
        selectedIndustries: List<String>,
        selectedBazars: List<String>,
        isSanSelected: Boolean,
        hasShowInfoOnChartEnable: Boolean,
    ) {
        // Cancelling the earlier job means a quick second change of settings replaces the first
        // instead of both finishing.
        fetchStocksJob?.cancel()
        // Stocks come from the selected watch list (none for the whole market).
        fetchStocksJob = viewModelScope.launch(Dispatchers.IO) {
            // Here the watch list comes first, unlike in the event and in this method's
            // parameters.
            applyNewSettings(
                watchList, filterCategory, selectedIndustries, selectedBazars,
                isSanSelected, hasShowInfoOnChartEnable
            )
        }
    }

    internal fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Industries are read once, when collection starts, and the same list serves every
            // later map update.
            val industries = CoreUtils.getIndustries()
            val combineStateAndOptions = CombineStateAndOptions()
            val observeMarketMapData = ObserveMarketMapData(industries, this@MarketMapViewModel)
            // combine emits once both flows have a value, then again on any change to either.
            // collectLatest cancels an unfinished observeMarketMapData run when a newer pair
            // arrives. Each call of observeData starts its own collector, which runs until
            // viewModelScope ends.
            combine(roomHandler.state, _settingOptions) { roomState, options -> combineStateAndOptions(roomState, options) }
                .collectLatest { pair -> observeMarketMapData(pair) }
        }
    }

    internal fun getSavedOptions() {
        viewModelScope.launch(Dispatchers.IO) {
            val categories = repository.getMapFilterCategory()
                .map { category ->
                    category.copy(
                        sizeFilterId = category.sizeFilterId,
                        colorFilterId = category.colorFilterId,
                        labelValueFilterId = category.labelValueFilterId
                    )
                }

            // When nothing is stored, the SAN option is off and the info on the chart is shown.
            val hasEnableSan = PreferencesHelper.read(
                getApplication<Application>(),
                PreferencesHelper.Keys.MARKET_MAP_SAN_ENABLE_KEY, false
            )

            val hasShowInfoOnChart = PreferencesHelper.read(
                getApplication<Application>(),
                PreferencesHelper.Keys.MARKET_MAP_SHOW_DETAILS_KEY, true
            )

            // The settings list offers the temporary market filter first, and it is the first
            // selection.
            val allCategories = categories.toMutableList()
            allCategories.add(0, Utils.createTempMarketFilter())

            withContext(Dispatchers.Main) {
                // ApplySavedOptions is built and invoked at once on Main, with the view model
                // itself and the loaded values.
                ApplySavedOptions(this@MarketMapViewModel, allCategories, hasShowInfoOnChart, hasEnableSan)()
            }
        }
    }

    internal fun setSettingOptions(action: (SettingOptions) -> SettingOptions) {
        viewModelScope.launch {
            // update retries the action if another writer changed the value in the meantime, so
            // the action may run more than once. The new value lands after this method returns,
            // not during it.
            _settingOptions.update { state ->
                action(state)
            }
        }
    }

    internal fun updateSettings(
        filterCategory: MapFilterCategory,
        watchList: WatchListItem,
        selectedIndustries: List<String>,
        selectedBazars: List<String>,
        stocks: List<Stock>,
        isSanSelected: Boolean,
        hasShowInfoOnChartEnable: Boolean,
    ) {
        // The access checks, the saving and the one update of the options and the screen state
        // are in the CoroutineScope.updateSettings extension.
        viewModelScope.launch(Dispatchers.IO) {
            // Inside launch this call goes to the CoroutineScope extension and not to this member,
            // because the view model is passed first; its argument order also differs from the
            // member's.
            updateSettings(
                this@MarketMapViewModel, filterCategory, isSanSelected, hasShowInfoOnChartEnable,
                selectedIndustries, selectedBazars, stocks, watchList
            )
        }
    }

    override fun onCleared() {
        // The room joined during setup is left when the view model is cleared.
        roomHandler.leaveRoom()
        // Only fetchDataJob is cancelled and reset here. The other jobs run in viewModelScope,
        // which is cancelled when the view model is cleared.
        fetchDataJob?.cancel()
        fetchDataJob = null
        super.onCleared()
    }
}
