/*
 * Receives the notifications socket room's events, turns their compressed JSON payloads into
 * notifications and market reports, and keeps them in state flows that callers read through the
 * get methods. initialize leaves the room, joins it and then registers handlers with on. Each
 * handler takes the first argument as a ByteArray, decompresses it on scope and passes the JSON
 * array to a parser and then a state update. Market report events go through handleMarketReports
 * with a parser chosen per event, and notification events go through handleCompressedNotif.
 * History is requested with requestHistoricalNotifications, and clearData and cancel reset the
 * flows inside coroutines on scope.
 */
package ir.telmeVan.notification.data.socket

import com.google.gson.Gson
import ir.telmeVan.core.socket.RoomHandler
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketRoom
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.decompressedToJsonArray
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyze
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyzeIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok
import ir.telmeVan.notification.model.marketReport.MarketReportIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportStock
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.model.notification.HistoricalNotificationData
import ir.telmeVan.notification.model.notification.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bound to SocketRoom.notifications. gson builds the report models, and scope runs the
 * decompression callbacks and the state resets.
 */
class NotificationRoomHandler(
    internal val gson: Gson,
    internal val scope: CoroutineScope,
    socketHandler: SocketHandler,
) : RoomHandler(
    SocketRoom.notifications,
    socketHandler
) {
    /**
     * Each live batch of notif:midMarket (handleNotifications), for the foreground service; reset
     * to empty in leaveRoom.
     */
    val newNotifications: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())
    /**
     * Cancelled by cancel and at the start of every requestHistoricalNotifications call; cancel
     * also sets it to null.
     */
    internal var historicalNotificationsJob: Job? = null

    /**
     * The underscored flows are internal, so code elsewhere in the module can write them. Each
     * private read-only view is what its get method returns. Report maps are keyed by title, and
     * each title holds its list of reports.
     */
    internal val _preMarket = MutableStateFlow<Map<MarketReportTitle, List<BaseMarketReport>>>(emptyMap())
    private val preMarket = _preMarket.asStateFlow()

    internal val _preMarketAnalyze = MutableStateFlow<Map<MarketReportTitle, List<BaseMarketReport>>>(emptyMap())
    private val preMarketAnalyze = _preMarketAnalyze.asStateFlow()

    internal val _postMarketReportFirst = MutableStateFlow<Map<MarketReportTitle, List<BaseMarketReport>>>(emptyMap())
    private val postMarketReportFirst = _postMarketReportFirst.asStateFlow()

    internal val _postMarketReportSecond = MutableStateFlow<Map<MarketReportTitle, List<BaseMarketReport>>>(emptyMap())
    private val postMarketReportSecond = _postMarketReportSecond.asStateFlow()

    /**
     * Null means no history is held: it starts null, and cancel and an empty request set it back
     * to null.
     */
    internal val _historical = MutableStateFlow<HistoricalNotification?>(null)
    private val historical = _historical.asStateFlow()

    internal val _notifications = MutableStateFlow<List<Notification>>(emptyList())
    private val notifications = _notifications.asStateFlow()

    /**
     * Set only from init:preMarketAnalyzeStarted in the code here, and reset to false by
     * clearData.
     */
    internal val _preMarketAnalyzeStarted = MutableStateFlow(false)
    private val preMarketAnalyzeStarted = _preMarketAnalyzeStarted.asStateFlow()

    /**
     * The write runs in a coroutine on scope, and clearData launches a second one, so the two
     * resets are not a single step.
     */
    private fun clearAllData() {
        scope.launch {
            _historical.value = null

            clearData()
        }
    }

    /**
     * Null bytes mean nothing is parsed and no state changes. Otherwise updateState gets the whole
     * decoded batch as one list from inside the decompression callback.
     */
    private fun handleCompressedNotif(
        args: ByteArray?,
        updateState: suspend (List<Notification>) -> Unit
    ) {
        args?.let { compressedBytes ->
            compressedBytes.decompressedToJsonArray(scope) { jsonArray ->
                updateState(compressedNotificationsSequence(jsonArray).toList())
            }
        }
    }

    internal suspend fun handleHistoricalNotifications(historical: JSONArray) {
        // A malformed entry drops the whole batch and leaves _historical unchanged; single bad
        // items are skipped by the sequences.
        try {
            // mutableMapOf gives a LinkedHashMap, so days keep first-seen order until the sort
            // below.
            val list = mutableMapOf<String, HistoricalNotificationData>()
            for (i in 0 until historical.length()) {
                val outerEntry = historical.getJSONObject(i)
                for (day in outerEntry.keys()) {
                    // keys() yields the days ("yyyy-MM-dd") as strings; each maps to an object
                    // with market_data and notif arrays.
                    val stockData = outerEntry.getJSONObject(day.toString())
                    val marketDataList = historicalMarketDataSequence(stockData.getJSONArray("market_data")).toList()
                    val notificationList = historicalNotificationsSequence(stockData.getJSONArray("notif")).toList()
                    // A day can appear in several outer entries (one a stock), so its lists are
                    // concatenated.
                    // Notifications are re-sorted newest first after each merge, while market data
                    // keeps arrival order.
                    list[day] = HistoricalNotificationData(
                        marketData = list[day]?.marketData.orEmpty() + marketDataList,
                        notifications = (list[day]?.notifications.orEmpty() + notificationList)
                            .sortedWith(NotificationTimeDescending<Notification>()))
                }
            }
            // Days with the most notifications come first. For example, A with 3 and B with 5
            // gives B, A. associate keeps this insertion order.
            val finalMap = list.entries.sortedByDescending { it.value.notifications.size }
                .associate { it.key to it.value }
            // sortedByDescending is stable, so days with equal counts keep their first-seen order.
            _historical.value = HistoricalNotification(finalMap)
        } catch (e: Exception) {
            // getJSONObject and getJSONArray throw JSONException when an entry or a market_data or
            // notif key is missing, and that exception ends up here.
            Logger.e("Socket", "error historicalNotifications: $e")
        }
    }

    /**
     * Same shape as handleCompressedNotif, but the array goes to collectMarketReports with the
     * parser for the event, and the result is a map by title.
     */
    private fun handleMarketReports(
        compressedData: ByteArray?,
        processReport: (JSONObject) -> BaseMarketReport?,
        updateState: suspend (Map<MarketReportTitle, List<BaseMarketReport>>) -> Unit
    ) {
        compressedData?.let { compressedBytes ->
            compressedBytes.decompressedToJsonArray(scope) { jsonArray ->
                collectMarketReports(jsonArray, processReport, updateState)
            }
        }
    }

    /**
     * The analysis comes in two events (today_1 and older days) with the same titles: a batch
     * replaces, per title, only the reports of the days it carries.
     */
    private fun mergeAnalyze(
        old: Map<MarketReportTitle, List<BaseMarketReport>>,
        new: Map<MarketReportTitle, List<BaseMarketReport>>
    ): Map<MarketReportTitle, List<BaseMarketReport>> {
        // days gathers the days of every report in the batch, across all titles. For example, old
        // {A: [d1, d2], C: [d1]} and new {A: [d1']} give days {d1}. The result is A: [d2, d1'] and
        // C: [], because C keeps its key even though its only report was on d1.
        val days = new.values.flatten().map { it.day }.toSet()
        return (old.keys + new.keys).associateWith { title ->
            old[title].orEmpty().filter { it.day !in days } + new[title].orEmpty()
        }
    }

    internal fun processMarketReport(jsonObject: JSONObject): BaseMarketReport? {
        // The title decides which model Gson builds. A title that names no MarketReportTitle
        // constant makes valueOf throw IllegalArgumentException instead of reaching else. The else
        // branch returns null for known titles that have no model here.
        val opt = jsonObject.optString("title", "")
        return when (MarketReportTitle.valueOf(opt)) {
            // Each object is turned back into a string and parsed by Gson into the subclass; the
            // HMB and HMS variants share one model.
            MarketReportTitle.hajmmashkok -> gson.fromJson(jsonObject.toString(), MarketReportHajmmashkok::class.java)
            MarketReportTitle.stk_HMB -> gson.fromJson(jsonObject.toString(), MarketReportStock::class.java)
            MarketReportTitle.stk_HMS -> gson.fromJson(jsonObject.toString(), MarketReportStock::class.java)
            MarketReportTitle.ind_HMB -> gson.fromJson(jsonObject.toString(), MarketReportIndustry::class.java)
            MarketReportTitle.ind_HMS -> gson.fromJson(jsonObject.toString(), MarketReportIndustry::class.java)
            MarketReportTitle.saf_kharid -> gson.fromJson(jsonObject.toString(), MarketReport::class.java)
            else -> null
        }
    }

    /**
     * Same scheme for the analysis events: only these six titles produce a model, and a string
     * that is not a constant throws in valueOf.
     */
    internal fun processMarketReportAnalyze(jsonObject: JSONObject): BaseMarketReport? {
        val opt = jsonObject.optString("title", "")
        return when (MarketReportTitle.valueOf(opt)) {
            MarketReportTitle.saf_kharid_sangin, MarketReportTitle.saf_forosh_sangin, MarketReportTitle.order_kharid_sangin, MarketReportTitle.order_forosh_sangin -> gson.fromJson(
                jsonObject.toString(),
                MarketReportAnalyze::class.java
            )

            MarketReportTitle.ind_Gcharb -> gson.fromJson(jsonObject.toString(), MarketReportAnalyzeIndustry::class.java)
            MarketReportTitle.ind_Bcharb -> gson.fromJson(jsonObject.toString(), MarketReportAnalyzeIndustry::class.java)
            else -> null
        }
    }

    /**
     * clearAllData only launches its resets, so they may run after this returns, while the
     * historical job is cancelled at once.
     */
    fun cancel() {
        clearAllData()
        historicalNotificationsJob?.cancel()
        historicalNotificationsJob = null
    }

    fun getHistorical() = historical

    fun getNotifications() = notifications

    fun getPostMarketReportFirst() = postMarketReportFirst

    fun getPostMarketReportSecond() = postMarketReportSecond

    fun getPreMarket() = preMarket

    fun getPreMarketAnalyze() = preMarketAnalyze

    fun getPreMarketAnalyzeStarted() = preMarketAnalyzeStarted

    /**
     * leaveRoom also empties newNotifications, so joining starts from an empty live batch, and the
     * handlers are registered afterwards.
     */
    override fun initialize() {
        leaveRoom()
        joinRoom()
        initializeEvents()
    }

    // Each "init:" snapshot replaces its data; the matching "notif:" event updates it live.
    override fun initializeEvents() {
        // Empties every flow except _historical.
        on("init:clearData") { clearData() }
        // In every handler, a missing first argument or one that is not a ByteArray becomes null,
        // and the event is ignored.
        on("init:preMarketReport") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> _preMarket.value = reports }
            )
        }
        // The notif variant merges using map plus: titles in the batch replace their old lists and
        // other titles stay. For example, {A: [x], B: [y]} plus {B: [z]} gives {A: [x], B: [z]}.
        on("notif:preMarketReport") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> _preMarket.update { it + reports } }
            )
        }
        on("init:preMarketAnalyzeStarted") { args ->
            scope.launch {
                // A missing or non-Boolean argument counts as false.
                _preMarketAnalyzeStarted.value = args.firstOrNull() as? Boolean ?: false
            }
        }
        on("notif:preMarketAnalyzeStarted") { args -> launchNotificationCoroutine(args) }
        // Registers four handlers. Unlike the other init events, the init: ones here also merge
        // through mergeAnalyze instead of replacing the state.
        for (event in listOf("preMarketAnalyze_1", "preMarketAnalyze_2")) {
            for (prefix in listOf("init:", "notif:")) {
                on(prefix + event) { args ->
                    handleMarketReports(
                        compressedData = args.firstOrNull() as? ByteArray,
                        processReport = { processMarketReportAnalyze(it) },
                        // _1 and _2 arrive together: update merges each into what the other left
                        updateState = { reports -> _preMarketAnalyze.update { mergeAnalyze(it, reports) } }
                    )
                }
            }
        }
        // The snapshot goes to emitNotifications, and live batches go to handleNotifications.
        on("init:midMarket") { args ->
            handleCompressedNotif(args.firstOrNull() as? ByteArray) { notifs -> emitNotifications(notifs) }
        }
        on("notif:midMarket") { args ->
            handleCompressedNotif(args.firstOrNull() as? ByteArray) { notifs -> handleNotifications(notifs) }
        }
        // The snapshot goes to emitPostMarketReportFirst, while the notif handler below merges by
        // title the same way preMarket does.
        on("init:postMarket_first") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> emitPostMarketReportFirst(reports) }
            )
        }
        on("notif:postMarket_first") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> _postMarketReportFirst.update { it + reports } }
            )
        }
        on("init:postMarket_second") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> emitPostMarketReportSecond(reports) }
            )
        }
        on("notif:postMarket_second") { args ->
            handleMarketReports(
                compressedData = args.firstOrNull() as? ByteArray,
                processReport = { processMarketReport(it) },
                updateState = { reports -> _postMarketReportSecond.update { it + reports } }
            )
        }
        // Same decompression path, but the array goes to restartHistoricalNotifications instead of
        // a flow.
        on("notifications:historical") { args ->
            (args.firstOrNull() as? ByteArray)?.decompressedToJsonArray(scope) { jsonArray ->
                restartHistoricalNotifications(jsonArray)
            }
        }
    }

    /**
     * The writes run in one coroutine on scope, so the flows become empty when it runs, not when
     * this returns.
     */
    override fun clearData() {
        scope.launch {
            _notifications.value = emptyList()
            _preMarket.value = emptyMap()
            _preMarketAnalyze.value = emptyMap()
            _postMarketReportFirst.value = emptyMap()
            _postMarketReportSecond.value = emptyMap()
            _preMarketAnalyzeStarted.value = false
        }
    }

    override fun leaveRoom() {
        super.leaveRoom()
        // Set directly rather than in a coroutine, so it is already empty when leaveRoom returns.
        newNotifications.value = emptyList()
    }

    fun requestHistoricalNotifications(stocks: List<String>) {
        // Any job in flight is cancelled first, even when nothing is sent afterwards.
        historicalNotificationsJob?.cancel()
        // An empty list sends nothing and clears _historical; without a connection the request is
        // only logged.
        if (stocks.isNotEmpty()) {
            if (isConnected()) {
                try {
                    // JSONArray(stocks) builds an array of the stock strings, sent under the same
                    // event name the handler in initializeEvents listens on.
                    val jsonArray = JSONArray(stocks)
                    emit("notifications:historical", jsonArray)
                } catch (e: Exception) {
                    Logger.e("Socket", "Error sending historical notifications request", e)
                }
            } else Logger.e("Socket", "Socket is not connected!")
        } else scope.launch { _historical.value = null }
    }
}
