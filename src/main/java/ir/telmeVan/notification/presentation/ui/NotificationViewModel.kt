/*
 * Runs the notification screen. It keeps the screen state and, apart from it, a StateFlow of
 * filter options: categories, bazars, industries, selected, temporary and blocked stocks. It
 * derives the shown notifications and market reports by combining room-handler flows with those
 * options. Construction starts a daily version check and fetchData, which starts every loader and
 * observer under one cancellable job and joins the room. onTriggerEvent routes UI events to
 * handlers, most of which build new lists on IO, save the change in a child coroutine and apply
 * the result on Main. The jobs kept in fields are cancelled before they are replaced and again in
 * onCleared.
 */
package ir.telmeVan.notification.presentation.ui

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.network.WatchListRepository
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.Keys
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.core.utils.gson.DateDeserializer
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.core.utils.isServiceRunning
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.data.remote.VersionService
import ir.telmeVan.notification.data.repository.NotificationRepository
import ir.telmeVan.notification.data.socket.NotificationRoomHandler
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.notification.presentation.service.NotificationForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * Screen state and side effects go through the base class (state, setState, setEffect). Filter
 * choices live in _filterOptions, so the report and notification flows can combine with them
 * directly. The constructor dependencies are internal, so module code that is handed this view
 * model can use them.
 */
class NotificationViewModel(
    application: Application,
    internal val roomHandler: NotificationRoomHandler,
    internal val sessionManager: SessionManager,
    internal val notificationRepository: NotificationRepository,
    internal val watchListRepository: WatchListRepository,
) : BaseApplicationViewModel<NotificationContract.Event, NotificationContract.State, NotificationContract.SideEffect>(
    application
) {
    /**
     * These three shared flows have no replay, so a query emitted before its collector in
     * fetchData is running is dropped. Once a collector is active, emit waits until that collector
     * takes the value.
     */
    internal val searchQueryFlow = MutableSharedFlow<String>()
    internal val searchDialogQueryFlow = MutableSharedFlow<String>()
    internal val searchBlockQueryFlow = MutableSharedFlow<String>()
    /**
     * Most writers call update on Main after computing the new lists on IO. The
     * distinctUntilChanged projections below turn each field of this value into its own trigger.
     */
    internal val _filterOptions = MutableStateFlow(value = NotificationFilterOption())
    val filterOptions: StateFlow<NotificationFilterOption> = _filterOptions.asStateFlow()
    /**
     * The three jobs let a newer load cancel the previous one, so no two collectors of the same
     * source run at once.
     */
    private var mainJob: Job? = null
    private var fetchWatchListJob: Job? = null
    private var fetchStocksJob: Job? = null

    /**
     * The version check is launched straight on viewModelScope, outside mainJob, so a later
     * fetchData cancelling mainJob does not stop it.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { checkVersion() }
        fetchData()
    }

    /**
     * The stored date is compared with today's formatted date, so the request is skipped until the
     * formatted day changes. The date is written only after getVersionInfo returns, so a failed
     * request is tried again the next time this runs.
     */
    private suspend fun checkVersion() {
        val date = Date().toDateFormat()
        val prev = PreferencesHelper.read(
            getApplication(),
            PreferencesHelper.Keys.VERSION_CHECK_DATE_KEY
        )
        // The version is checked at most once a day
        if (date == prev) return

        // The version file lies at the app's base address (the setting native-lib reads).
        val retrofit = Retrofit.Builder()
            .baseUrl(Keys.apiKey())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateDeserializer())
                        .enableComplexMapKeySerialization()
                        .create()
                )
            )
            .build()
        // Any exception from building the service, the request or parsing ends in the catch below.
        // There the stored date stays as it was and no state changes.
        try {
            val service = retrofit.create(VersionService::class.java)
            val info = service.getVersionInfo()

            PreferencesHelper.write(
                getApplication(),
                PreferencesHelper.Keys.VERSION_CHECK_DATE_KEY,
                Date().toDateFormat()
            )

            // The upgrade sheet is shown only when both checks pass. For example, versionCode 3
            // with a different versionName sets versionInfo and showUpgradeBottomSheet. Any
            // versionCode of 2 or less never shows it, whatever the name.
            if (info.versionCode > 2 && info.versionName != "1.1.0") {
                // On Main, as the view model's other state changes: a write from IO while the
                // composition that created this view model (and its state) is not yet applied is lost.
                withContext(Dispatchers.Main) {
                    setState {
                        copy(versionInfo = info, showUpgradeBottomSheet = true)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(message = "checkVersion error: $e")
        }
    }

    /**
     * Cancelling the old mainJob first stops every collector of an earlier call, so calling this
     * again does not double the observers. Each child gets the mainJob child scope as this, so
     * whatever the helpers launch in it is also stopped when mainJob is cancelled.
     */
    internal fun fetchData() {
        mainJob?.cancel()
        mainJob = viewModelScope.launch(Dispatchers.IO) {
            // The user comes from the session; filters and settings load on each sign-in.
            launch { SessionCollector(this@NotificationViewModel)(this) }
            launch { BazarsLoader(this@NotificationViewModel)(this) }
            launch { IndustriesLoader(this@NotificationViewModel)(this) }
            launch { WatchListsLoader(this@NotificationViewModel)(this) }
            launch { NotificationsObserver(this@NotificationViewModel)(this) }
            launch { HistoricalNotificationsObserver(this@NotificationViewModel)(this) }
            launch { MarketReportsObserver(this@NotificationViewModel)(this) }
            // Unlike its siblings, this helper is given no scope and is only run. It still lives
            // inside mainJob because it runs in a child coroutine.
            launch { SearchDebounceBlock(this@NotificationViewModel).run() }
            launch { DialogSearchFlow(this@NotificationViewModel)(this) }
            launch { BlockSearchFlow(this@NotificationViewModel)(this) }
        }
        // Joins the "notifications" room (again), so the server sends its snapshots.
        initializeRoom()
    }

    /**
     * This runs on viewModelScope, not under mainJob, so it finishes even if fetchData cancels
     * mainJob meanwhile. The user may be null here.
     */
    internal fun getNotificationFilters(user: User?) {
        viewModelScope.launch(Dispatchers.IO) {
            NotificationFiltersLoader(user, this@NotificationViewModel).run(this)
        }
    }

    /**
     * This is also launched outside mainJob, so it is not stopped by fetchData.
     */
    internal fun getNotificationSettings(user: User) {
        viewModelScope.launch(Dispatchers.IO) { loadNotificationSettings(user) }
    }

    /**
     * Queries shorter than two characters report Idle at once, with no request: "a" gives Idle,
     * "ab" starts a search. collectResource sends the loading, success and error states of the
     * repository flow to the three helpers, which pass them on to result. Those calls come from
     * the IO coroutine.
     */
    internal fun performSearch(query: String, result: (UiState<List<SearchStock>>) -> Unit) {
        if (query.isEmpty() || query.length < 2) {
            result(UiState.Idle())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.searchStock(query)
                .collectResource(
                    onSuccess = { showSearchResult(it, result) },
                    onError = { showSearchError(it, result) },
                    onLoading = { showSearchLoading(result) }
                )
        }
    }

    /**
     * Cancelling the previous job leaves only one collector of watchLists. collectLatest drops the
     * handling of an older watch-list state as soon as a newer one arrives.
     */
    internal fun getWatchLists() {
        fetchWatchListJob?.cancel()
        fetchWatchListJob = viewModelScope.launch(Dispatchers.IO) {
            // The remote load runs alongside collecting the repository's state, which goes
            // through loading to the lists or an error.
            launch { WatchListLoadAction(this@NotificationViewModel).run() }
            watchListRepository.watchLists.collectLatest { watchListState ->
                WatchListStateHandler(this@NotificationViewModel).handle(watchListState)
            }
        }
    }

    /**
     * Nothing is sent while the foreground service is not running. Otherwise a broadcast with the
     * stock ids under STOCK_LIST replaces its list. The temporary-list path below sends an empty
     * list.
     */
    internal fun updateServiceStocks(stocks: List<Stock>) {
        val serviceStarted = getApplication<Application>().isServiceRunning(
            NotificationForegroundService::class.java
        )
        if (serviceStarted) {
            val intent = Intent("ir.telmeVan.notification.ACTION_UPDATE_STOCK_LIST").apply {
                putStringArrayListExtra("STOCK_LIST", ArrayList(stocks.map { it.id }))
            }
            getApplication<Application>().sendBroadcast(intent)
        }
    }

    /**
     * There are two paths. The temporary list is applied at once from tempStocks and sends the
     * service an empty list. Any other list starts a stock load in fetchStocksJob. The user and
     * access levels are read once at the start, so later state changes do not reach this run.
     */
    private fun getSelectedWatchListStocks(selectedWatchListItem: WatchListItem) {
        fetchStocksJob?.cancel()
        val accessLevels = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
        val user = state.value.user
        if (selectedWatchListItem.id == Constants.TEMP_WATCHLIST_ID) {
            setState {
                copy(
                    selectedWatchListItem = selectedWatchListItem,
                    isStocksLoading = false,
                    isStocksError = false,
                    stockError = null
                )
            }
            // isAllSelected is true only when every item the user can access in the selected
            // category is selected. Example: three items, one the user can't access and
            // unselected, the other two selected, gives true. If the user can access none, the
            // filtered list is empty and all gives true. If no category is selected, items is null
            // and the flag stays false.
            val items = _filterOptions.value.categories.firstOrNull { it.category.isSelected }?.items
            setFilterOptions {
                var isAllSelected = false
                if (items != null) {
                    isAllSelected = items.filter {
                        user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType)
                    }.all { it.isSelected }
                }
                // On the temporary list, the shown stocks are the temporary stocks.
                copy(isAllCategoriesSelected = isAllSelected, selectedWatchListStocks = tempStocks)
            }
            // The temporary list sends an empty id list to the running service rather than the
            // temporary stocks.
            updateServiceStocks(emptyList())
            return
        }
        // loadWatchListStocks runs as a child coroutine, so it is cancelled with fetchStocksJob
        // when another list is chosen. The categories below are a copy with the historical item
        // cleared in every category. They are handed to the action but not written to
        // _filterOptions here.
        fetchStocksJob = viewModelScope.launch(Dispatchers.IO) {
            launch { loadWatchListStocks(selectedWatchListItem) }
            // Historical notifications are only available for the temporary watch list
            val categories = _filterOptions.value.categories.map { withItems ->
                withItems.copy(
                    items = withItems.items.map {
                        if (it.notificationTitle == NotificationTitle.historical) it.copy(isSelected = false) else it
                    }
                )
            }
            // With no user, only the selected item is recorded and the computed categories are not
            // applied.
            withContext(Dispatchers.Main) {
                if (user != null) {
                    SelectedWatchListStocksAction(this@NotificationViewModel, selectedWatchListItem, categories, user, accessLevels).run()
                } else {
                    setState { copy(selectedWatchListItem = selectedWatchListItem) }
                }
            }
        }
    }

    /**
     * combine emits whenever either the historical data or the filter projection changes. A null
     * from the room handler passes through as null and clears historicalNotifications.
     */
    internal suspend fun observeHistoricalNotifications() {
        // Shown only while the temporary stocks are set and the historical title is selected.
        // debounce(300) merges the burst of emissions that follow one change.
        combine(
            roomHandler.getHistorical(),
            HistoricalNotificationsFilterFlow(_filterOptions).distinctUntilChanged()
        ) { historical, show ->
            historical?.let { HistoricalNotificationFilter().select(it, show) }
        }
            .debounce(300)
            .collectLatest { historical: HistoricalNotification? ->
                withContext(Dispatchers.Main) {
                    // Because of collectLatest, a newer emission cancels a Main update that has
                    // not yet finished.
                    if (historical != null) HistoricalNotificationStateAction(this@NotificationViewModel, historical).run()
                    else setState { copy(historicalNotifications = null) }
                }
            }
    }

    internal suspend fun observeNotifications() {
        // The set is built once per call before collecting, so the collector sees the industry ids
        // as they were when observation started.
        val industryIds = HashSet<String>()
        // Only keys of the industries list are treated as known industries.
        for ((key, _) in CoreUtils.getIndustries()) {
            industryIds.add(key)
        }
        // Every change to any filter field re-pairs the current notifications. collectLatest
        // cancels the collector's work on the previous pair when a new one comes.
        combine(roomHandler.getNotifications(), _filterOptions, ::pairNotificationsWithFilter)
            .collectLatest(ObserveNotificationsCollector(industryIds, this))
    }

    /**
     * The collectors are launched in [scope], so they stop when it is cancelled.
     */
    internal fun observeMarketReports(scope: CoroutineScope) {
        // The five projections are shared by the four report observers. distinctUntilChanged means
        // a report list is filtered again only when its own slice of the filter options changes,
        // not on any filter edit. Each observer collects them separately.
        val selectedWatchListStocks = SelectedWatchListStocksFlow(_filterOptions).distinctUntilChanged()
        val blockStocks = BlockStocksFlow(_filterOptions).distinctUntilChanged()
        val isBlockListEnable = IsBlockListEnableFlow(_filterOptions).distinctUntilChanged()
        val showPreMarket = ShowPreMarketFlow(_filterOptions).distinctUntilChanged()
        val showPostMarket = ShowPostMarketFlow(_filterOptions).distinctUntilChanged()
        scope.launch {
            // This collector runs beside the four report observers, which are all launched in the
            // same scope, so all five stop together with it.
            roomHandler.getPreMarketAnalyzeStarted().collectLatest(PreMarketAnalyzeStartedCollector(this@NotificationViewModel))
        }
        scope.launch {
            observePreMarketReport(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPreMarket = showPreMarket
            )
        }
        scope.launch {
            observePreMarketAnalyzeReport(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPreMarket = showPreMarket
            )
        }
        scope.launch {
            observePostMarketReportFirst(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPostMarket = showPostMarket
            )
        }
        scope.launch {
            observePostMarketReportSecond(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPostMarket = showPostMarket
            )
        }
    }

    /**
     * If showPreMarket is false, an empty map is emitted. Otherwise each title keeps only items
     * that pass both stock filters, and titles left empty are dropped. Example: selected [A],
     * block list enabled with [B], and title T with items A, B and C gives T to [A]. With no
     * stocks selected it gives T to [A, C].
     */
    private suspend fun observePreMarketReport(
        selectedWatchListStocks: Flow<List<Stock>>,
        blockStocks: Flow<List<Stock>>,
        isBlockListEnable: Flow<Boolean>,
        showPreMarket: Flow<Boolean>,
    ) {
        combine(
            roomHandler.getPreMarket(),
            selectedWatchListStocks,
            blockStocks,
            isBlockListEnable,
            showPreMarket,
        ) { reports, selectedStocks, blockedStocks, isEnable, show ->
            if (show) {
                reports.map { (title, items) ->
                    title to items.filter {
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }
                }.toMap().filterValues { it.isNotEmpty() }
            } else {
                emptyMap()
            }
        }.collectLatest { reports ->
            withContext(Dispatchers.Main) {
                PreMarketReportStateUpdate(this@NotificationViewModel, reports)()
            }
        }
    }

    /**
     * Unlike the other three report observers, this one uses collect. Each combined map is applied
     * in order, and a newer emission waits for the previous Main update instead of cancelling it.
     */
    private suspend fun observePreMarketAnalyzeReport(
        selectedWatchListStocks: Flow<List<Stock>>,
        blockStocks: Flow<List<Stock>>,
        isBlockListEnable: Flow<Boolean>,
        showPreMarket: Flow<Boolean>,
    ) {
        combine(
            roomHandler.getPreMarketAnalyze(),
            selectedWatchListStocks,
            blockStocks,
            isBlockListEnable,
            showPreMarket,
        ) { reports, selectedStocks, blockedStocks, isEnable, show ->
            if (show) {
                // Each title is split into today's reports and the rest
                reports.mapValues { (_, items) ->
                    items.filter {
                        // partition puts items whose day equals the fixed marker in the first list
                        // and all others in the second. A title is kept if either list has items.
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }.partition { it.day == "today_1" }
                }.filterValues { (today, other) -> today.isNotEmpty() || other.isNotEmpty() }
            } else {
                emptyMap()
            }
        }.collect { reports ->
            withContext(Dispatchers.Main) {
                PreMarketAnalyzeReportUpdate(this@NotificationViewModel, reports)()
            }
        }
    }

    /**
     * This is the same filtering as the pre-market report, applied to the first post-market source
     * and switched by showPostMarket.
     */
    private suspend fun observePostMarketReportFirst(
        selectedWatchListStocks: Flow<List<Stock>>,
        blockStocks: Flow<List<Stock>>,
        isBlockListEnable: Flow<Boolean>,
        showPostMarket: Flow<Boolean>,
    ) {
        combine(
            roomHandler.getPostMarketReportFirst(),
            selectedWatchListStocks,
            blockStocks,
            isBlockListEnable,
            showPostMarket,
        ) { reports, selectedStocks, blockedStocks, isEnable, show ->
            if (show) {
                reports.map { (title, items) ->
                    title to items.filter {
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }
                }.toMap().filterValues { it.isNotEmpty() }
            } else {
                emptyMap()
            }
        }.collectLatest { reports ->
            withContext(Dispatchers.Main) {
                PostMarketReportFirstUpdate(this@NotificationViewModel, reports)()
            }
        }
    }

    /**
     * This is the same filtering again, for the second post-market source, also switched by
     * showPostMarket.
     */
    private suspend fun observePostMarketReportSecond(
        selectedWatchListStocks: Flow<List<Stock>>,
        blockStocks: Flow<List<Stock>>,
        isBlockListEnable: Flow<Boolean>,
        showPostMarket: Flow<Boolean>,
    ) {
        combine(
            roomHandler.getPostMarketReportSecond(),
            selectedWatchListStocks,
            blockStocks,
            isBlockListEnable,
            showPostMarket,
        ) { reports, selectedStocks, blockedStocks, isEnable, show ->
            if (show) {
                reports.map { (title, items) ->
                    title to items.filter {
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }
                }.toMap().filterValues { it.isNotEmpty() }
            } else {
                emptyMap()
            }
        }.collectLatest { reports ->
            withContext(Dispatchers.Main) {
                PostMarketReportSecondUpdate(this@NotificationViewModel, reports)()
            }
        }
    }

    /**
     * This supplies the state the base class starts from.
     */
    override fun setInitialState() = NotificationContract.State()

    /**
     * Selecting a watch list and refreshing its stocks both go through getSelectedWatchListStocks.
     * That cancels any stock load still running, so only the latest list's stocks arrive.
     * Watch-list create, edit and delete run as suspending calls in viewModelScope coroutines.
     */
    override fun onTriggerEvent(event: NotificationContract.Event) {
        when (event) {
            is NotificationContract.Event.OnWatchListItemSelected -> {
                getSelectedWatchListStocks(event.watchListItem)
            }

            is NotificationContract.Event.RefreshStocks -> {
                getSelectedWatchListStocks(event.watchListItem)
            }

            is NotificationContract.Event.AddStockToWatchList -> addStockToWatchList(event.stock)

            is NotificationContract.Event.AddStockToBlockList -> addStockToBlockList(event.stock)

            is NotificationContract.Event.RemoveStockFromBlockList -> {
                removeStockFromBlockList(event.id)
            }

            is NotificationContract.Event.OnSearchQueryChanged -> changeSearchQuery(
                query = event.query
            )

            is NotificationContract.Event.OnSearchDialogQueryChanged -> changeSearchDialogQuery(
                query = event.query
            )

            is NotificationContract.Event.OnSearchDialogBlockChanged -> changeSearchBlockQuery(
                query = event.query
            )

            is NotificationContract.Event.OnSearchResultSelect -> onSearchResultClick(item = event.item)
            is NotificationContract.Event.OnSearchDialogResultSelect -> onSearchResultDialogClick(
                item = event.item
            )

            is NotificationContract.Event.OnSettingsChanged -> onSettingsChanged(event.settings)
            is NotificationContract.Event.OnCategoryItemSelect -> onCategoryItemSelect(event.category)
            NotificationContract.Event.OnSelectAllCategories -> onSelectAllCategories()

            // versionInfo is cleared together with the flag, so the sheet has nothing left to show
            // once it is dismissed.
            NotificationContract.Event.DismissUpgradeBottomSheet -> {
                setState {
                    copy(
                        versionInfo = null,
                        showUpgradeBottomSheet = false
                    )
                }
            }

            is NotificationContract.Event.OnScrollToItemClicked -> setEffect {
                NotificationContract.SideEffect.ScrollToItem(
                    event.index,
                    event.animate
                )
            }

            is NotificationContract.Event.OnLinkClicked -> onLinkClicked(event.link)
            is NotificationContract.Event.OnRemoveStockClicked -> removeStockFromWatchList(event.stockId)
            is NotificationContract.Event.OnDeleteWatchList -> viewModelScope.launch { deleteWatchList(event.id) }
            is NotificationContract.Event.OnEditWatchList -> viewModelScope.launch { editWatchList(event.watchListItem) }
            is NotificationContract.Event.OnAddWatchList -> viewModelScope.launch { addWatchList(event.title) }
            NotificationContract.Event.RefreshWatchList -> getWatchLists()
            NotificationContract.Event.ToPurchasedSubscriptions -> setEffect {
                NotificationContract.SideEffect.Navigation.ToPurchasedSubscriptions
            }

            is NotificationContract.Event.OnBazarSelect -> onBazarSelected(event.bazar)
            NotificationContract.Event.OnSelectAllBazars -> onSelectAllBazars()
            is NotificationContract.Event.OnIndustrySelect -> onIndustrySelect(event.industry)
            NotificationContract.Event.OnSelectAllIndustries -> onSelectAllIndustries()

            NotificationContract.Event.RefreshScreen -> {
                // The loading sequence runs on viewModelScope, outside mainJob.
                viewModelScope.launch { triggerLoadingSequence() }
            }
            NotificationContract.Event.OnShowGuide -> {
                CoreUtils.resetGuide(getApplication())
            }

            NotificationContract.Event.OnShowGuideLater -> {
                CoreUtils.dismissGuides(getApplication())
            }

            is NotificationContract.Event.ShowMessage -> {
                setEffect { NotificationContract.SideEffect.ShowMessage(event.message) }
            }

            is NotificationContract.Event.OnCategorySelect -> onCategorySelect(event.category)
            is NotificationContract.Event.OnAddCategory -> onAddCategory(event.title)
            is NotificationContract.Event.OnDeleteCategory -> onDeleteCategory(event.categoryId)
            is NotificationContract.Event.OnEditCategory -> onEditCategory(event.category)
        }
    }

    /**
     * The category is saved in a child coroutine while the list is rebuilt. Only the category
     * entity of the matching id is replaced, and its items are kept.
     */
    private fun onEditCategory(category: NotificationCategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { EditCategoryUpdate(this@NotificationViewModel, category).execute() }
            val categories = _filterOptions.value.categories.map {
                if (it.category.id == category.id) it.copy(category = category) else it
            }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(categories = categories) }
            }
        }
    }

    /**
     * The delete is awaited before the list is rebuilt, unlike the other handlers, which save in
     * parallel. For example, with ids 1, 2 and 3 and 2 selected, deleting 2 leaves 1 selected. If
     * no category 1 is left, none is selected, and the flag keeps its previous value through the
     * elvis fallback.
     */
    private fun onDeleteCategory(categoryId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationRepository.deleteCategory(categoryId)
            // After deleting, the default category (id 1) becomes the selected one
            val categories = _filterOptions.value.categories
                .filter { it.category.id != categoryId }
                .map {
                    if (it.category.id == 1L) it.copy(category = it.category.copy(isSelected = true))
                    else it.copy(category = it.category.copy(isSelected = false))
                }
            val user = state.value.user
            val accessLevels = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
            val isAllSelected = categories.firstOrNull { it.category.isSelected }?.items
                ?.filter { user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType) }
                ?.all { it.isSelected } ?: _filterOptions.value.isAllCategoriesSelected
            withContext(Dispatchers.Main) {
                _filterOptions.update {
                    it.copy(categories = categories, isAllCategoriesSelected = isAllSelected)
                }
            }
        }
    }

    private fun onAddCategory(title: String) {
        // At or above the limit, only a message is shown. The message string takes one fixed
        // argument.
        if (_filterOptions.value.categories.size >= Constants.CATEGORIES_LIMIT_SIZE) {
            setEffect {
                NotificationContract.SideEffect.ShowMessage(
                    UiText.StringResource(R.string.categories_size_limit_error, arrayOf<Any>("\u06f5"))
                )
            }
            return
        }
        // The new category comes with its default filters when the filters are reloaded.
        viewModelScope.launch(Dispatchers.IO) { AddCategoryEffect(title, this@NotificationViewModel)() }
    }

    /**
     * Only links starting with "http", https included, open. A null link or any other text shows
     * the "soon" message.
     */
    private fun onLinkClicked(link: String?) {
        if (link?.startsWith("http") == true) {
            setEffect {
                NotificationContract.SideEffect.OpenLink(
                    link
                )
            }
        } else {
            setEffect {
                NotificationContract.SideEffect.ShowMessage(
                    UiText.StringResource(R.string.soon)
                )
            }
        }
    }

    /**
     * The dialog query is cleared before the stock is added. The result's value becomes the stock
     * id and its label becomes the name.
     */
    private fun onSearchResultDialogClick(item: SearchStock) {
        changeSearchDialogQuery(query = "")
        addStockToWatchList(Stock(id = item.value, name = item.label))
    }

    /**
     * This is the same as the dialog path, but it clears the main search query, which also resets
     * the query in the state.
     */
    private fun onSearchResultClick(item: SearchStock) {
        changeSearchQuery(query = "")
        addStockToWatchList(Stock(id = item.value, name = item.label))
    }

    /**
     * An item the user has no access to is ignored, with no message. hasAccess is called on the
     * nullable user with a possibly null minimum type.
     */
    private fun onCategoryItemSelect(category: NotificationCategoryItemEntity) {
        val user = state.value.user
        val minimumUserType = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
            ?.get(category.notificationTitle.permission)?.minimumUserType
        if (user.hasAccess(minimumUserType)) {
            viewModelScope.launch(Dispatchers.IO) {
                CategoryItemSelectEffect(category, this@NotificationViewModel, user)(this)
            }
        }
    }

    /**
     * Afterwards, exactly the category with the passed id is selected, and its entity is replaced
     * by the passed one. The all-selected flag is worked out as in onDeleteCategory.
     */
    private fun onCategorySelect(category: NotificationCategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { CategorySelectUpdate(this@NotificationViewModel, category).execute() }
            val categories = _filterOptions.value.categories.map {
                if (it.category.id == category.id) it.copy(category = category.copy(isSelected = true))
                else it.copy(category = it.category.copy(isSelected = false))
            }
            val user = state.value.user
            val accessLevels = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
            val isAllSelected = categories.firstOrNull { it.category.isSelected }?.items
                ?.filter { user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType) }
                ?.all { it.isSelected } ?: _filterOptions.value.isAllCategoriesSelected
            withContext(Dispatchers.Main) {
                _filterOptions.update {
                    it.copy(categories = categories, isAllCategoriesSelected = isAllSelected)
                }
            }
        }
    }

    /**
     * The new value is the flipped flag, not worked out from the items. If the flag was false,
     * every bazar becomes selected, even ones already selected.
     */
    private fun onSelectAllBazars() {
        viewModelScope.launch(Dispatchers.IO) {
            val isSelected = !_filterOptions.value.isAllBazarsSelected
            val bazars = _filterOptions.value.bazars.map { it.copy(isSelected = isSelected) }
            launch { SelectAllBazarsUpdate(this@NotificationViewModel, bazars).execute() }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(bazars = bazars, isAllBazarsSelected = isSelected) }
            }
        }
    }

    /**
     * The bazar is saved in a child coroutine. The list is rebuilt by replacing the entry with the
     * same id, and BazarSelectionUpdate applies it on Main.
     */
    private fun onBazarSelected(bazar: NotificationBazarEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { UpdateBazarEffect(this@NotificationViewModel, bazar)() }
            val bazars = _filterOptions.value.bazars.map { if (it.id == bazar.id) bazar else it }
            withContext(Dispatchers.Main) {
                BazarSelectionUpdate(this@NotificationViewModel, bazars).run()
            }
        }
    }

    /**
     * The flag comes from the loaded list. An empty list gives true, because all is true on no
     * elements.
     */
    internal suspend fun getBazars() {
        val bazars = notificationRepository.getAllNotificationBazars()
        withContext(Dispatchers.Main) {
            _filterOptions.update {
                it.copy(bazars = bazars, isAllBazarsSelected = bazars.all { item -> item.isSelected })
            }
        }
    }

    /**
     * Like the bazars, this flips the stored flag and sets every industry to the new value.
     */
    private fun onSelectAllIndustries() {
        viewModelScope.launch(Dispatchers.IO) {
            val isSelected = !_filterOptions.value.isAllIndustriesSelected
            val industries = _filterOptions.value.industries.map { it.copy(isSelected = isSelected) }
            launch { updateAllIndustryFilters(industries) }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(industries = industries, isAllIndustriesSelected = isSelected) }
            }
        }
    }

    /**
     * The industry is saved in a child coroutine, and the entry with the same id is replaced
     * before the Main update.
     */
    private fun onIndustrySelect(industry: NotificationIndustryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { IndustrySelectUpdate(this@NotificationViewModel, industry).execute() }
            val industries = _filterOptions.value.industries.map { if (it.id == industry.id) industry else it }
            withContext(Dispatchers.Main) {
                IndustrySelectionUpdate(this@NotificationViewModel, industries).run()
            }
        }
    }

    /**
     * As with bazars, an empty industry list marks all industries as selected.
     */
    internal suspend fun getIndustries() {
        val industries = notificationRepository.getAllNotificationIndustries()
        withContext(Dispatchers.Main) {
            _filterOptions.update {
                it.copy(
                    industries = industries,
                    isAllIndustriesSelected = industries.all { item -> item.isSelected }
                )
            }
        }
    }

    /**
     * This flips the all-selected flag for the selected category only. Items the user can't access
     * stay as they are. The historical item is selectable only while the temporary list is
     * selected; otherwise it is cleared. Only when turning on there is the historical data
     * requested for the temporary stock ids. If no category is selected, items is null and nothing
     * changes.
     */
    private fun onSelectAllCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            val allCategoriesSelected = _filterOptions.value.isAllCategoriesSelected
            val isSelected = !allCategoriesSelected
            val user = state.value.user
            val accessLevels = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
            val selectedCategory = _filterOptions.value.categories.firstOrNull { it.category.isSelected }
            val items = selectedCategory?.items?.map { item ->
                val minimumUserType = accessLevels?.get(item.notificationTitle.permission)?.minimumUserType
                if (user.hasAccess(minimumUserType)) {
                    if (item.notificationTitle == NotificationTitle.historical) {
                        // Historical notifications can only be selected on the temporary watch list
                        if (state.value.selectedWatchListItem.id == Constants.TEMP_WATCHLIST_ID) {
                            if (!allCategoriesSelected) {
                                roomHandler.requestHistoricalNotifications(
                                    _filterOptions.value.tempStocks.map { it.id }
                                )
                            }
                            item.copy(isSelected = isSelected)
                        } else {
                            item.copy(isSelected = false)
                        }
                    } else {
                        item.copy(isSelected = isSelected)
                    }
                } else {
                    item
                }
            }
            if (items != null && selectedCategory != null) {
                val categories = _filterOptions.value.categories.map {
                    if (it.category.id == selectedCategory.category.id) it.copy(items = items) else it
                }
                launch { updateAllCategoryFilters(items) }
                withContext(Dispatchers.Main) {
                    _filterOptions.update {
                        it.copy(categories = categories, isAllCategoriesSelected = isSelected)
                    }
                }
            }
        }
    }

    /**
     * The pop-up setting asks for notification permission and starts the service when enabled, and
     * stops it when disabled. This runs before the setting is saved. Every setting then replaces
     * the entry with the same id in the state's list.
     */
    private fun onSettingsChanged(setting: NotificationSettingsEntity) {
        if (setting.id == Constants.NOTIFICATION_POP_UP_ID) {
            if (setting.isEnable) {
                setEffect { NotificationContract.SideEffect.RequestNotificationPermission }
                startNotificationService()
            } else stopNotificationService()
        }
        viewModelScope.launch(Dispatchers.IO) {
            launch { updateNotificationSetting(setting) }
            val settings = state.value.settings.map { if (it.id == setting.id) setting else it }
            withContext(Dispatchers.Main) {
                // The block list, buy queue and fixed income settings also switch their filters.
                applySettingChange(settings, setting)
            }
        }
    }

    /**
     * The state is updated right away, so the field shows the text before the debounced search
     * sees it. The dialog and block queries below are only emitted.
     */
    private fun changeSearchQuery(query: String) {
        setState { copy(query = query) }
        viewModelScope.launch { searchQueryFlow.emit(query) }
    }

    private fun changeSearchDialogQuery(query: String) {
        viewModelScope.launch { searchDialogQueryFlow.emit(query) }
    }

    private fun changeSearchBlockQuery(query: String) {
        viewModelScope.launch { searchBlockQueryFlow.emit(query) }
    }

    /**
     * A stock already in the shown stocks is ignored. A real list with a non-empty stock id is
     * changed on the server. On success, the stocks are reloaded only if that list is still
     * selected. Otherwise the stock goes to the temporary list.
     */
    private fun addStockToWatchList(stock: Stock) {
        val watchListId = state.value.selectedWatchListItem.id
        if (_filterOptions.value.selectedWatchListStocks.any { it.id == stock.id }) return

        if (watchListId != "-1" && stock.id.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                watchListRepository.addStockToWatchList(
                    watchListId,
                    stock.id,
                    stock.name
                ).collectResource(
                    onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it.message) } },
                    onSuccess = {
                        if (state.value.selectedWatchListItem.id == watchListId) {
                            getSelectedWatchListStocks(state.value.selectedWatchListItem)
                        }
                    }
                )
            }
        } else {
            // The temporary watch list holds at most three stocks
            if (_filterOptions.value.tempStocks.size < 3) {
                setFilterOptions {
                    val selectedStocks = tempStocks.toMutableList().apply {
                        if (!any { it.id == stock.id }) add(stock)
                    }
                    // When the temporary list is shown with the historical item selected, the
                    // historical data is requested again for the new set of ids, so it follows the
                    // temporary stocks.
                    if (state.value.selectedWatchListItem.id == "-1") {
                        val items = categories.firstOrNull { it.category.isSelected }?.items
                        val historical = items?.any {
                            it.notificationTitle == NotificationTitle.historical && it.isSelected
                        } == true
                        if (historical) {
                            roomHandler.requestHistoricalNotifications(selectedStocks.map { it.id })
                        }
                    }
                    copy(
                        tempStocks = selectedStocks,
                        selectedWatchListStocks = selectedStocks
                    )
                }
            } else {
                setEffect {
                    NotificationContract.SideEffect.ShowMessage(
                        UiText.StringResource(R.string.temp_watchlist_limit_error)
                    )
                }
            }
        }
    }

    /**
     * The stock is saved in a child coroutine. In memory it is added only if no blocked stock has
     * the same id.
     */
    private fun addStockToBlockList(stock: Stock) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.addBlockStock(stock) }
            val stocks = _filterOptions.value.blockStocks.toMutableList().apply {
                if (none { it.id == stock.id }) add(stock)
            }
            withContext(Dispatchers.Main) {
                _filterOptions.update { filterOptions -> filterOptions.copy(blockStocks = stocks) }
            }
        }
    }

    /**
     * Removing from a real list waits for the server. Removing from the temporary list filters
     * tempStocks locally and asks for historical data again, as when adding.
     */
    private fun removeStockFromWatchList(stockId: String) {
        val watchListId = state.value.selectedWatchListItem.id
        if (watchListId != "-1") {
            viewModelScope.launch(Dispatchers.IO) {
                watchListRepository.removeStockFromWatchList(watchListId, stockId).collectResource(
                    onError = { showRemoveStockError(it) },
                    // Only a list still selected loses the stock from the shown stocks.
                    onSuccess = { removeStockFromWatchList(watchListId, stockId) }
                )
            }
        } else {
            setFilterOptions {
                val selectedStocks = tempStocks.filter { it.id != stockId }
                if (state.value.selectedWatchListItem.id == "-1") {
                    val items = categories.firstOrNull { it.category.isSelected }?.items
                    val historical = items?.any {
                        it.notificationTitle == NotificationTitle.historical && it.isSelected
                    } == true
                    if (historical) {
                        roomHandler.requestHistoricalNotifications(selectedStocks.map { it.id })
                    }
                }
                copy(
                    tempStocks = selectedStocks,
                    selectedWatchListStocks = selectedStocks
                )
            }
        }
    }

    /**
     * The stock is deleted in a child coroutine. Only the first in-memory entry with that id is
     * taken out before the Main update.
     */
    private fun removeStockFromBlockList(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { removeBlockStock(id) }
            val blockStocks = _filterOptions.value.blockStocks.toMutableList()
            blockStocks.firstOrNull { it.id == id }?.let {
                blockStocks.remove(it)
            }
            withContext(Dispatchers.Main) {
                removeStockFromBlockList(blockStocks.toList())
            }
        }
    }

    /**
     * This returns false only when the block list is enabled and contains the id. Example: enabled
     * with [B] rejects B and keeps A. When disabled, it keeps everything.
     */
    internal fun blockStockFilter(isEnable: Boolean, blockStocks: List<Stock>, stockId: String): Boolean {
        return !(isEnable && blockStocks.any { it.id == stockId })
    }

    /**
     * An empty selection means no stock filtering: every id passes. Otherwise only ids in the
     * selection pass.
     */
    internal fun stockFilter(selectedStocks: List<Stock>, stockId: String): Boolean {
        if (selectedStocks.isEmpty()) return true
        return selectedStocks.any { it.id == stockId }
    }

    /**
     * The room connection is kept while the foreground service runs and dropped otherwise. The
     * jobs are cancelled and cleared.
     */
    override fun onCleared() {
        super.onCleared()
        roomHandler.cancel()
        val isServiceRunning = getApplication<Application>().isServiceRunning(
            NotificationForegroundService::class.java
        )
        if (!isServiceRunning) roomHandler.disconnect()
        mainJob?.cancel()
        mainJob = null
        fetchWatchListJob?.cancel()
        fetchWatchListJob = null
        fetchStocksJob?.cancel()
        fetchStocksJob = null
    }

    /**
     * Nothing happens if the service is already running. It gets the selected list's stock ids, or
     * an empty list for the temporary list. From Android O on it is started as a foreground
     * service. Any exception from starting it is logged and swallowed.
     */
    internal fun startNotificationService() {
        try {
            val context = getApplication<BaseApp>()
            val serviceStarted = context.isServiceRunning(
                NotificationForegroundService::class.java
            )
            if (!serviceStarted) {
                val intent = Intent(context, NotificationForegroundService::class.java)
                val stockIds = if (state.value.selectedWatchListItem.id != "-1") {
                    _filterOptions.value.selectedWatchListStocks.map { it.id }
                } else emptyList()
                intent.putStringArrayListExtra("STOCK_LIST", ArrayList(stockIds))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        } catch (e: Exception) {
            Logger.e("NotificationService", "startNotificationService: ", e)
        }
    }

    internal fun stopNotificationService() {
        getApplication<BaseApp>().stopService(NotificationForegroundService::class.java)
    }

    /**
     * The reduction runs in a coroutine on viewModelScope, so it is applied on the main dispatcher
     * even when the caller is on IO. It takes the current options as its receiver, so the copy
     * keeps every field it does not name.
     */
    private fun setFilterOptions(reduce: NotificationFilterOption.() -> NotificationFilterOption) {
        viewModelScope.launch {
            _filterOptions.update { _filterOptions.value.reduce() }
        }
    }
}
