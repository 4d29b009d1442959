package ir.telmeVan.notification.presentation.ui

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.base.BaseApplicationViewModel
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
 * Holds notification screen state plus a separate filter-options flow. Every report and
 * notification list shown is derived from these filters.
 */
class NotificationViewModel(
    application: Application,
    private val roomHandler: NotificationRoomHandler,
    private val sessionManager: SessionManager,
    private val notificationRepository: NotificationRepository,
    private val watchListRepository: WatchListRepository,
) : BaseApplicationViewModel<NotificationContract.Event, NotificationContract.State, NotificationContract.SideEffect>(
    application
) {
    /**
     * Each search field has its own query flow, so each has its own debounce and result state.
     */
    private val searchQueryFlow = MutableSharedFlow<String>()
    private val searchDialogQueryFlow = MutableSharedFlow<String>()
    private val searchBlockQueryFlow = MutableSharedFlow<String>()
    private val _filterOptions = MutableStateFlow(value = NotificationFilterOption())
    val filterOptions: StateFlow<NotificationFilterOption> = _filterOptions.asStateFlow()
    private var mainJob: Job? = null
    private var fetchWatchListJob: Job? = null
    private var fetchStocksJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) { checkVersion() }
        fetchData()
    }

    private suspend fun checkVersion() {
        val date = Date().toDateFormat()
        val prev = PreferencesHelper.read(
            getApplication(),
            PreferencesHelper.Keys.VERSION_CHECK_DATE_KEY
        )
        // The version is checked at most once a day
        if (date == prev) return

        val retrofit = Retrofit.Builder()
            .baseUrl("https://app.example/")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateDeserializer())
                        .enableComplexMapKeySerialization()
                        .create()
                )
            )
            .build()
        try {
            val service = retrofit.create(VersionService::class.java)
            val info = service.getVersionInfo()

            // The date is written only after a successful fetch. A failed request is therefore
            // tried again on the next check on the same day.
            PreferencesHelper.write(
                getApplication(),
                PreferencesHelper.Keys.VERSION_CHECK_DATE_KEY,
                Date().toDateFormat()
            )

            if (info.versionCode > 2 && info.versionName != "1.1.0") {
                setState {
                    copy(versionInfo = info, showUpgradeBottomSheet = true)
                }
            }
        } catch (e: Exception) {
            Logger.d(msg = "checkVersion error: $e")
        }
    }

    private fun fetchData() {
        // Restarting cancels the previous collectors under mainJob before new ones start.
        mainJob?.cancel()
        mainJob = viewModelScope.launch(Dispatchers.IO) {
            launch {
                sessionManager.userFlow.collect { user ->
                    setState { copy(user = user) }
                }
            }
            launch {
                // distinctUntilChanged reloads settings and filters only when the user value
                // changes by equality. A null user loads nothing.
                state.map { it.user }.distinctUntilChanged().collect { user ->
                    if (user != null) {
                        getNotificationSettings(user)
                        getNotificationFilters(user)
                    }
                }
            }
            launch { getBazars() }
            launch { getIndustries() }
            launch { getWatchLists() }
            launch { observeNotifications() }
            launch { observeHistoricalNotifications() }
            launch { observeMarketReports() }
            launch {
                // debounce waits for 300 ms without a new query before searching. performSearch
                // launches on viewModelScope, so collectLatest does not cancel a search that has
                // already started, and an older result can still arrive after a newer one.
                searchQueryFlow.debounce(300).collectLatest { query ->
                    performSearch(query) { setState { copy(searchState = it) } }
                }
            }
            launch {
                searchDialogQueryFlow.debounce(300).collectLatest { query ->
                    performSearch(query) { setState { copy(searchDialogState = it) } }
                }
            }
            launch {
                searchBlockQueryFlow.debounce(300).collectLatest { query ->
                    performSearch(query) { setState { copy(searchBlockState = it) } }
                }
            }
        }
    }

    private fun getNotificationFilters(user: User) {
        // This launches on viewModelScope, not inside mainJob, so a refresh does not cancel a load
        // that is already running.
        viewModelScope.launch(Dispatchers.IO) {
            val categories = notificationRepository.getAllNotificationCategories()
            val blockStocks = notificationRepository.getAllBlockStocks()
            val accessLevels = user.permissions?.NOTIFICATIONS?.accessLevels
            // The flag counts only items the user can access. For example, A (selected,
            // accessible) and B (unselected, no access) gives true. With no selected category it
            // is false.
            val isAllSelected = categories.firstOrNull { it.category.isSelected }?.items
                ?.filter { user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType) }
                ?.all { it.isSelected } ?: false
            withContext(Dispatchers.Main) {
                _filterOptions.update {
                    it.copy(
                        categories = categories,
                        isAllCategoriesSelected = isAllSelected,
                        blockStocks = blockStocks
                    )
                }
            }
        }
    }

    private fun getNotificationSettings(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            val settings = notificationRepository.getNotificationSettings()
            withContext(Dispatchers.Main) {
                setState { copy(settings = settings) }
            }
        }
    }

    private fun performSearch(query: String, result: (UiState<List<SearchStock>>) -> Unit) {
        // Queries shorter than 2 characters reset the result to Idle without a network call.
        if (query.isEmpty() || query.length < 2) {
            result(UiState.Idle())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.searchStock(query)
                .collectResource(
                    onSuccess = {
                        result(UiState.Success(it))
                    },
                    onError = {
                        result(UiState.Error(it))
                    },
                    onLoading = {
                        result(UiState.Loading())
                    }
                )
        }
    }

    private fun getWatchLists() {
        // Cancelling the previous job keeps only one collector of watch lists.
        fetchWatchListJob?.cancel()
        fetchWatchListJob = viewModelScope.launch(Dispatchers.IO) {
            // The remote refresh runs alongside collecting the stored lists, so cached lists show
            // first and updates follow.
            launch { watchListRepository.fetchWatchLists() }
            watchListRepository.getWatchLists().collectLatest { watchLists ->
                withContext(Dispatchers.Main) {
                    setState { copy(watchLists = watchLists) }
                }
            }
        }
    }

    private fun updateServiceStocks(stocks: List<Stock>) {
        val serviceStarted = getApplication<Application>().isServiceRunning(
            NotificationForegroundService::class.java
        )
        // The broadcast is sent only while the foreground service runs. Otherwise the new stock
        // ids are not delivered anywhere.
        if (serviceStarted) {
            val intent = Intent("ir.telmeVan.notification.ACTION_UPDATE_STOCK_LIST").apply {
                putStringArrayListExtra("STOCK_LIST", ArrayList(stocks.map { it.id }))
            }
            getApplication<Application>().sendBroadcast(intent)
        }
    }

    private fun getSelectedWatchListStocks(selectedWatchListItem: WatchListItem) {
        fetchStocksJob?.cancel()
        val accessLevels = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
        val user = state.value.user
        if (selectedWatchListItem.id == "-1") {
            setState {
                copy(
                    selectedWatchListItem = selectedWatchListItem,
                    isStocksLoading = false,
                    isStocksEmpty = false,
                    stocksError = null
                )
            }
            // items is read before setFilterOptions runs, so it reflects the categories at the
            // time of selection.
            val items = _filterOptions.value.categories.firstOrNull { it.category.isSelected }?.items
            setFilterOptions {
                val tempStocks = tempStocks
                var isAllSelected = false
                if (items != null) {
                    isAllSelected = items.filter {
                        user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType)
                    }.all { it.isSelected }
                }
                copy(isAllCategoriesSelected = isAllSelected, tempStocks = tempStocks)
            }
            // The temporary list sends an empty stock list to a running service.
            updateServiceStocks(emptyList())
            return
        }
        fetchStocksJob = viewModelScope.launch(Dispatchers.IO) {
            launch {
                watchListRepository.getStocksForWatchList(selectedWatchListItem.id)
                    .collect { result ->
                        result.onSuccess { stocks ->
                            setFilterOptions { copy(selectedWatchListStocks = stocks) }
                            updateServiceStocks(stocks)
                        }
                    }
            }
            // Historical notifications are only available for the temporary watch list
            val categories = _filterOptions.value.categories.map { withItems ->
                withItems.copy(
                    items = withItems.items.map {
                        // This deselection is applied only in memory. The repository is not
                        // updated, so stored items keep their previous state.
                        if (it.notificationTitle == NotificationTitle.historical) it.copy(isSelected = false) else it
                    }
                )
            }
            withContext(Dispatchers.Main) {
                setState { copy(selectedWatchListItem = selectedWatchListItem) }
                val isAllSelected = categories.firstOrNull { it.category.isSelected }?.items
                    ?.filter { user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType) }
                    ?.all { it.isSelected } ?: _filterOptions.value.isAllCategoriesSelected
                _filterOptions.update {
                    it.copy(categories = categories, isAllCategoriesSelected = isAllSelected)
                }
            }
        }
    }

    private suspend fun observeHistoricalNotifications() {
        val tempStocks = _filterOptions.map { it.tempStocks }.distinctUntilChanged()
        // tempStocks is combined only to re-emit the historical list whenever the temporary stocks
        // change. debounce(300) merges the burst of emissions that follow one change.
        combine(roomHandler.getHistorical(), tempStocks) { historical, _ -> historical }
            .debounce(300)
            .collectLatest { historical ->
                withContext(Dispatchers.Main) {
                    setState { copy(historicalNotification = historical) }
                }
            }
    }

    private suspend fun observeNotifications() {
        val industries = CoreUtils.industries
        val industryIds = HashSet<String>()
        // Only keys of CoreUtils.industries are treated as filterable industries.
        for ((key, _) in industries) {
            industryIds.add(key)
        }
        combine(roomHandler.getNotifications(), _filterOptions) { notifications, filterOptions ->
            notifications to filterOptions
        }.collectLatest { (notifications, filterOptions) ->
            val filtered = notifications.filter { notification ->
                stockFilter(filterOptions.selectedWatchListStocks, notification.stockId) &&
                    blockStockFilter(filterOptions.isBlockListEnable, filterOptions.blockStocks, notification.stockId) &&
                    (notification.industryId !in industryIds ||
                        filterOptions.industries.any { it.id == notification.industryId && it.isSelected })
            }
            withContext(Dispatchers.Main) {
                setState { copy(notifications = filtered) }
            }
        }
    }

    /**
     * This is an extension on CoroutineScope, so these launches become children of mainJob and
     * stop when it is cancelled.
     */
    private fun CoroutineScope.observeMarketReports() {
        // Each field is split out with distinctUntilChanged, so a change to an unrelated filter
        // option does not recompute the reports.
        val selectedWatchListStocks = _filterOptions.map { it.selectedWatchListStocks }.distinctUntilChanged()
        val blockStocks = _filterOptions.map { it.blockStocks }.distinctUntilChanged()
        val isBlockListEnable = _filterOptions.map { it.isBlockListEnable }.distinctUntilChanged()
        val showPreMarket = _filterOptions.map { it.showPreMarket }.distinctUntilChanged()
        val showPostMarket = _filterOptions.map { it.showPostMarket }.distinctUntilChanged()
        launch { observePreMarketAnalyzeStarted() }
        launch {
            observePreMarketReport(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPreMarket = showPreMarket
            )
        }
        launch {
            observePreMarketAnalyzeReport(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPreMarket = showPreMarket
            )
        }
        launch {
            observePostMarketReportFirst(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPostMarket = showPostMarket
            )
        }
        launch {
            observePostMarketReportSecond(
                selectedWatchListStocks = selectedWatchListStocks,
                blockStocks = blockStocks,
                isBlockListEnable = isBlockListEnable,
                showPostMarket = showPostMarket
            )
        }
    }

    /**
     * This runs in viewModelScope rather than the caller's scope, so cancelling mainJob does not
     * stop it. Each call to fetchData adds another collector.
     */
    private fun observePreMarketAnalyzeStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            roomHandler.getPreMarketAnalyzeStarted().collectLatest { started ->
                withContext(Dispatchers.Main) {
                    setState { copy(isPreMarketAnalyzeStarted = started) }
                }
            }
        }
    }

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
                        // Items are kept when they pass the watch list filter and the block list.
                        // Titles left with no items are removed from the map.
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }
                }.toMap().filterValues { it.isNotEmpty() }
            } else {
                // While the section is hidden, an empty map is published instead of the last
                // filtered reports.
                emptyMap()
            }
        }.collectLatest { reports ->
            withContext(Dispatchers.Main) {
                setState { copy(preMarketReports = reports) }
            }
        }
    }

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
                        // partition puts items with day == "today_1" first and all others second.
                        // For example, items with days today_1, today_1 and x give (2 items, 1
                        // item).
                        stockFilter(selectedStocks, it.stkId) && blockStockFilter(isEnable, blockedStocks, it.stkId)
                    }.partition { it.day == "today_1" }
                }.filterValues { (today, other) -> today.isNotEmpty() || other.isNotEmpty() }
            } else {
                emptyMap()
            }
        }.collect { reports ->
            withContext(Dispatchers.Main) {
                setState { copy(preMarketAnalyzeReports = reports) }
            }
        }
    }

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
                setState { copy(postMarketReportsFirst = reports) }
            }
        }
    }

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
                setState { copy(postMarketReportsSecond = reports) }
            }
        }
    }

    override fun setInitialState() = NotificationContract.State()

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
            is NotificationContract.Event.OnDeleteWatchList -> deleteWatchList(event.id)
            is NotificationContract.Event.OnEditWatchList -> editWatchList(event.watchListItem)
            is NotificationContract.Event.OnAddWatchList -> addWatchList(event.title)
            NotificationContract.Event.RefreshWatchList -> getWatchLists()
            NotificationContract.Event.ToPurchasedSubscriptions -> setEffect {
                NotificationContract.SideEffect.Navigation.ToPurchasedSubscriptions
            }

            is NotificationContract.Event.OnBazarSelect -> onBazarSelected(event.bazar)
            NotificationContract.Event.OnSelectAllBazars -> onSelectAllBazars()
            is NotificationContract.Event.OnIndustrySelect -> onIndustrySelect(event.industry)
            NotificationContract.Event.OnSelectAllIndustries -> onSelectAllIndustries()

            NotificationContract.Event.RefreshScreen -> {
                // fetchData restarts all collectors owned by mainJob.
                viewModelScope.launch { fetchData() }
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

    private fun onEditCategory(category: NotificationCategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.updateCategory(category) }
            val categories = _filterOptions.value.categories.map {
                if (it.category.id == category.id) it.copy(category = category) else it
            }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(categories = categories) }
            }
        }
    }

    private fun onDeleteCategory(categoryId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete is awaited before the in-memory list changes.
            notificationRepository.deleteCategory(categoryId)
            // After deleting, the default category (id 1) becomes the selected one
            val categories = _filterOptions.value.categories
                .filter { it.category.id != categoryId }
                .map {
                    // The category with id 1 becomes the only selected one. If id 1 itself was
                    // deleted, none is selected and the next fallback keeps the previous
                    // all-selected flag.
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
        // The limit of 5 is checked against the in-memory list. The repository is not consulted.
        if (_filterOptions.value.categories.size >= 5) {
            setEffect {
                NotificationContract.SideEffect.ShowMessage(
                    UiText.StringResource(R.string.categories_size_limit_error, arrayOf<Any>("\u06f5"))
                )
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val category = notificationRepository.addCategory(title)
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(categories = it.categories + category) }
            }
        }
    }

    private fun onLinkClicked(link: String?) {
        // Only links starting with "http", which includes "https", are opened. A null or other
        // link shows the "soon" message.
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

    private fun addWatchList(title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.addWatchList(title).collectResource(
                onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it) } },
                onSuccess = { getWatchLists() }
            )
        }
    }

    private fun editWatchList(watchListItem: WatchListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.editWatchList(watchListItem).collectResource(
                onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it) } },
                onSuccess = { getWatchLists() }
            )
        }
    }

    private fun deleteWatchList(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchListRepository.deleteWatchList(id).collectResource(
                onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it) } },
                onSuccess = { getWatchLists() }
            )
        }
    }

    private fun onSearchResultDialogClick(item: SearchStock) {
        changeSearchDialogQuery(query = "")
        addStockToWatchList(Stock(id = item.value, name = item.label))
    }

    private fun onSearchResultClick(item: SearchStock) {
        changeSearchQuery(query = "")
        addStockToWatchList(Stock(id = item.value, name = item.label))
    }

    private fun onCategoryItemSelect(category: NotificationCategoryItemEntity) {
        val user = state.value.user
        val minimumUserType = state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
            ?.get(category.notificationTitle.permission)?.minimumUserType
        // Items the user cannot access are ignored silently, with no message or state change.
        if (user.hasAccess(minimumUserType)) {
            viewModelScope.launch(Dispatchers.IO) {
                notificationRepository.updateCategoryItem(category)
                val accessLevels = user?.permissions?.NOTIFICATIONS?.accessLevels
                val categories = _filterOptions.value.categories.map { withItems ->
                    if (withItems.category.isSelected) {
                        withItems.copy(
                            items = withItems.items.map {
                                // Within the selected category, the item is matched by
                                // notificationTitle and replaced by the incoming entity, which
                                // already carries its new isSelected value.
                                if (it.notificationTitle == category.notificationTitle) category else it
                            }
                        )
                    } else withItems
                }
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
    }

    private fun onCategorySelect(category: NotificationCategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Persistence runs concurrently. The in-memory selection does not wait for it.
            launch { notificationRepository.selectCategory(category.id) }
            val categories = _filterOptions.value.categories.map {
                // Selection is exclusive: every other category is marked unselected.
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

    private fun onSelectAllBazars() {
        viewModelScope.launch(Dispatchers.IO) {
            // This toggles from the stored flag. Every bazar gets the same value regardless of its
            // own state.
            val isSelected = !_filterOptions.value.isAllBazarsSelected
            val bazars = _filterOptions.value.bazars.map { it.copy(isSelected = isSelected) }
            launch { notificationRepository.updateBazars(bazars) }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(bazars = bazars, isAllBazarsSelected = isSelected) }
            }
        }
    }

    private fun onBazarSelected(bazar: NotificationBazarEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.updateBazar(bazar) }
            val bazars = _filterOptions.value.bazars.map { if (it.id == bazar.id) bazar else it }
            withContext(Dispatchers.Main) {
                _filterOptions.update {
                    // all() is true on an empty list, so no bazars means the all-selected flag is
                    // true.
                    it.copy(bazars = bazars, isAllBazarsSelected = bazars.all { item -> item.isSelected })
                }
            }
        }
    }

    private suspend fun getBazars() {
        val bazars = notificationRepository.getAllNotificationBazars()
        withContext(Dispatchers.Main) {
            _filterOptions.update {
                // An empty bazar list yields isAllBazarsSelected = true.
                it.copy(bazars = bazars, isAllBazarsSelected = bazars.all { item -> item.isSelected })
            }
        }
    }

    private fun onSelectAllIndustries() {
        viewModelScope.launch(Dispatchers.IO) {
            val isSelected = !_filterOptions.value.isAllIndustriesSelected
            val industries = _filterOptions.value.industries.map { it.copy(isSelected = isSelected) }
            launch { notificationRepository.updateIndustries(industries) }
            withContext(Dispatchers.Main) {
                _filterOptions.update { it.copy(industries = industries, isAllIndustriesSelected = isSelected) }
            }
        }
    }

    private fun onIndustrySelect(industry: NotificationIndustryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.updateIndustry(industry) }
            val industries = _filterOptions.value.industries.map { if (it.id == industry.id) industry else it }
            withContext(Dispatchers.Main) {
                _filterOptions.update {
                    it.copy(
                        industries = industries,
                        isAllIndustriesSelected = industries.all { item -> item.isSelected }
                    )
                }
            }
        }
    }

    private suspend fun getIndustries() {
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

    private fun onSelectAllCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            // This toggles from the stored flag, not from the current items. Items the user cannot
            // access are left unchanged.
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
                        if (state.value.selectedWatchListItem.id == "-1") {
                            // Historical data is requested only when switching from not-all to all
                            // selected, using the current temporary stock ids.
                            if (!allCategoriesSelected) {
                                roomHandler.requestHistoricalNotifications(
                                    _filterOptions.value.tempStocks.map { it.id }
                                )
                            }
                            item.copy(isSelected = isSelected)
                        } else {
                            // Outside the temporary watch list (id "-1"), historical stays
                            // unselected even when selecting all.
                            item.copy(isSelected = false)
                        }
                    } else {
                        item.copy(isSelected = isSelected)
                    }
                } else {
                    item
                }
            }
            // Nothing is stored or updated when no category is selected.
            if (items != null && selectedCategory != null) {
                val categories = _filterOptions.value.categories.map {
                    if (it.category.id == selectedCategory.category.id) it.copy(items = items) else it
                }
                launch { notificationRepository.updateCategoryItems(items) }
                withContext(Dispatchers.Main) {
                    _filterOptions.update {
                        it.copy(categories = categories, isAllCategoriesSelected = isSelected)
                    }
                }
            }
        }
    }

    private fun onSettingsChanged(setting: NotificationSettingsEntity) {
        // Only the setting with id 4 starts or stops the foreground service. Other settings are
        // only persisted and copied into state.
        if (setting.id == 4) {
            if (setting.isEnable) {
                // The permission request effect is emitted before the service is started.
                setEffect { NotificationContract.SideEffect.RequestNotificationPermission }
                startNotificationService()
            } else stopNotificationService()
        }
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.updateSetting(setting) }
            val settings = state.value.settings.map { if (it.id == setting.id) setting else it }
            withContext(Dispatchers.Main) {
                setState { copy(settings = settings) }
            }
        }
    }

    private fun changeSearchQuery(query: String) {
        setState { copy(searchQuery = query) }
        // searchQuery is stored at once for the input field, while the search itself waits for the
        // debounce. emit on a SharedFlow without replay drops the value if no collector is
        // subscribed yet.
        viewModelScope.launch { searchQueryFlow.emit(query) }
    }

    private fun changeSearchDialogQuery(query: String) {
        // The dialog and block queries are not kept in state; only their results are.
        viewModelScope.launch { searchDialogQueryFlow.emit(query) }
    }

    private fun changeSearchBlockQuery(query: String) {
        viewModelScope.launch { searchBlockQueryFlow.emit(query) }
    }

    private fun addStockToWatchList(stock: Stock) {
        val watchListId = state.value.selectedWatchListItem.id
        // A stock already shown for the current list is ignored, with no message.
        if (_filterOptions.value.selectedWatchListStocks.any { it.id == stock.id }) return

        if (watchListId != "-1" && stock.id.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                watchListRepository.addStockToWatchList(
                    watchListId,
                    stock.id,
                    stock.name
                ).collectResource(
                    onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it) } },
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
                    if (state.value.selectedWatchListItem.id == "-1") {
                        val items = categories.firstOrNull { it.category.isSelected }?.items
                        val historical = items?.any {
                            it.notificationTitle == NotificationTitle.historical && it.isSelected
                        } == true
                        // With historical selected, history is re-requested for the new set of
                        // temporary stock ids.
                        if (historical) {
                            roomHandler.requestHistoricalNotifications(selectedStocks.map { it.id })
                        }
                    }
                    // On the temporary list, the displayed stocks and tempStocks are the same
                    // list.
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

    private fun addStockToBlockList(stock: Stock) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { watchListRepository.insertBlockStock(stock.id) }
            val stocks = _filterOptions.value.blockStocks.toMutableList().apply {
                // Duplicate ids are not added twice. Persistence runs concurrently with the
                // in-memory update.
                if (none { it.id == stock.id }) add(stock)
            }
            withContext(Dispatchers.Main) {
                _filterOptions.update { filterOptions -> filterOptions.copy(blockStocks = stocks) }
            }
        }
    }

    private fun removeStockFromWatchList(stockId: String) {
        val watchListId = state.value.selectedWatchListItem.id
        if (watchListId != "-1") {
            viewModelScope.launch(Dispatchers.IO) {
                watchListRepository.removeStockFromWatchList(watchListId, stockId).collectResource(
                    onError = { setEffect { NotificationContract.SideEffect.ShowMessage(it) } },
                    onSuccess = {
                        if (state.value.selectedWatchListItem.id == watchListId) {
                            setFilterOptions {
                                copy(selectedWatchListStocks = selectedWatchListStocks.filter { it.id != stockId })
                            }
                        }
                    }
                )
            }
        } else {
            setFilterOptions {
                // Removing an id not in tempStocks leaves the list unchanged but still publishes
                // it.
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

    private fun removeStockFromBlockList(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { notificationRepository.removeBlockStock(id) }
            val blockStocks = _filterOptions.value.blockStocks.toMutableList()
            // Only the first stock with this id is removed.
            blockStocks.firstOrNull { it.id == id }?.let {
                blockStocks.remove(it)
            }
            withContext(Dispatchers.Main) {
                _filterOptions.update { filterOptions -> filterOptions.copy(blockStocks = blockStocks) }
            }
        }
    }

    private fun blockStockFilter(isEnable: Boolean, blockStocks: List<Stock>, stockId: String): Boolean {
        // A stock is hidden only when the block list is enabled and contains its id. For example,
        // enabled with block list [A] hides A; disabled hides nothing.
        return !(isEnable && blockStocks.any { it.id == stockId })
    }

    private fun stockFilter(selectedStocks: List<Stock>, stockId: String): Boolean {
        // An empty selection means no stock filter, so every stock passes.
        if (selectedStocks.isEmpty()) return true
        return selectedStocks.any { it.id == stockId }
    }

    override fun onCleared() {
        super.onCleared()
        roomHandler.cancel()
        val isServiceRunning = getApplication<Application>().isServiceRunning(
            NotificationForegroundService::class.java
        )
        // Disconnect is skipped while the foreground service is running.
        if (!isServiceRunning) roomHandler.disconnect()
        mainJob?.cancel()
        mainJob = null
        fetchWatchListJob?.cancel()
        fetchWatchListJob = null
        fetchStocksJob?.cancel()
        fetchStocksJob = null
    }

    private fun startNotificationService() {
        try {
            val context = getApplication<BaseApp>()
            val serviceStarted = context.isServiceRunning(
                NotificationForegroundService::class.java
            )
            if (!serviceStarted) {
                val intent = Intent(context, NotificationForegroundService::class.java)
                // The temporary watch list passes no stock ids to the service.
                val stockIds = if (state.value.selectedWatchListItem.id != "-1") {
                    _filterOptions.value.selectedWatchListStocks.map { it.id }
                } else emptyList()
                intent.putStringArrayListExtra("STOCK_LIST", ArrayList(stockIds))
                // From Android O, a service started from the background must be started with
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        } catch (e: Exception) {
            // Failures to start the service are logged and not rethrown.
            Logger.e("NotificationService", "startNotificationService: ", e)
        }
    }

    private fun stopNotificationService() {
        getApplication<BaseApp>().stopService(NotificationForegroundService::class.java)
    }

    /**
     * The block runs later on the main dispatcher, so the caller returns before the new options
     * are visible. update reruns its lambda when the value changes between read and write, so side
     * effects inside reduce, such as historical requests, can run more than once.
     */
    private fun setFilterOptions(reduce: NotificationFilterOption.() -> NotificationFilterOption) {
        viewModelScope.launch {
            // reduce is applied to the value read at this moment. Any side effect inside it runs
            // when the update runs, not when setFilterOptions is called.
            _filterOptions.update { _filterOptions.value.reduce() }
        }
    }
}
