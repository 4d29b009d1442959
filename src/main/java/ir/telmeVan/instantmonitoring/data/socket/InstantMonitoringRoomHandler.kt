/*
 * Keeps three observable states for one socket room: a time-ordered list of records, a map of
 * numeric series, and a reset marker. Compressed byte payloads arrive with socket events, are
 * decompressed on the given scope, parsed with Gson or by hand, and handed to suspend callbacks
 * that emit into the flows. Each snapshot event replaces its state and then registers a
 * live-update listener through uniqueOn, which merges later payloads into the current value. Live
 * events are therefore only handled once a snapshot has been emitted, and clearData resets all
 * three flows together.
 */
package ir.telmeVan.instantmonitoring.data.socket

import com.google.gson.Gson
import ir.telmeVan.core.socket.RoomHandler
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketRoom
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.decompressedToJsonArray
import ir.telmeVan.core.utils.decompressedToJsonObject
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.ResetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Binds the handler to SocketRoom.rasad; events are registered in initializeEvents.
 */
class InstantMonitoringRoomHandler(
    private val gson: Gson,
    private val scope: CoroutineScope,
    socketHandler: SocketHandler
) : RoomHandler(SocketRoom.rasad, socketHandler) {

    /**
     * Holds records sorted by time, with at most one record per whole second, since the dedup key
     * is time in milliseconds divided by 1000.
     */
    private val _rasad = MutableStateFlow<List<Rasad>>(emptyList())
    val rasad: StateFlow<List<Rasad>> = _rasad

    /**
     * Values for each key are a snapshot list in time order, and live updates are appended to it.
     */
    private val _rasadSanye = MutableStateFlow<Map<String, List<Number>>>(emptyMap())
    val rasadSanye: StateFlow<Map<String, List<Number>>> = _rasadSanye

    private val _resetData = MutableStateFlow(ResetData())
    val resetData: StateFlow<ResetData> = _resetData

    /**
     * A null payload does nothing and leaves the state as it was. Any exception inside the
     * callback, including one thrown by updateState itself, is logged, and updateState is then
     * called with an empty list.
     */
    private fun processChartData(
        data: ByteArray?,
        updateState: suspend (List<Rasad>) -> Unit,
    ) {
        data?.let {
            it.decompressedToJsonArray(scope) { jsonArray ->
                try {
                    // A failure on one element is logged and only that index is dropped, so one
                    // bad record does not lose the whole batch.
                    val parsedData = (0 until jsonArray.length()).mapNotNull { index ->
                        try {
                            gson.fromJson(
                                jsonArray.getJSONObject(index).toString(),
                                Rasad::class.java,
                            )
                        } catch (t: Exception) {
                            Logger.e("Socket", "Error processing chart data at index $index", t)
                            null
                        }
                    }
                    updateState(parsedData)
                } catch (e: Exception) {
                    Logger.e("Socket", "Error decompressing or parsing data", e)
                    updateState(emptyList())
                }

            }
        }
    }

    /**
     * A key whose value is not an array makes getJSONArray throw, and the outer catch then emits
     * an empty map. Bad elements are skipped one by one, so a list can be shorter than its array.
     * For example, [1, 2.5, "x"] becomes [1L, 2.5].
     */
    private fun processSanyeChartData(
        data: ByteArray?,
        updateState: suspend (Map<String, List<Number>>) -> Unit,
    ) {
        data?.let {
            it.decompressedToJsonObject(scope) { jsonObject ->
                try {
                    val parsedData = mutableMapOf<String, List<Number>>().apply {
                        for (key in jsonObject.keys()) {
                            val jsonArray = jsonObject.getJSONArray(key)
                            val list = mutableListOf<Number>()
                            for (index in 0 until jsonArray.length()) {
                                try {
                                    val value = jsonArray.get(index)
                                    // Integers are widened to Long; Long and Double pass through unchanged
                                    val number: Number = when (value) {
                                        is Int -> value.toLong()
                                        is Long, is Double -> value as Number
                                        else -> throw IllegalArgumentException("Unsupported number type: $value")
                                    }
                                    list.add(number)
                                } catch (e: Exception) {
                                    Logger.e(
                                        "Socket",
                                        "Error converting sanaye data",
                                        e,
                                    )
                                }
                            }
                            put(key, list)
                        }
                    }
                    updateState(parsedData)
                } catch (e: Exception) {
                    Logger.e("Socket", "Error decompressing or parsing data", e)
                    updateState(emptyMap())
                }
            }
        }
    }

    /**
     * The three emits run in one launched coroutine, in order, so this returns before any of them
     * has happened.
     */
    override fun clearData() {
        scope.launch {
            _resetData.emit(ResetData())
            _rasad.emit(emptyList())
            _rasadSanye.emit(emptyMap())
        }
    }

    /**
     * After clearData, a second ResetData() is emitted in its own coroutine, separate from the one
     * clearData launches.
     */
    override fun initializeEvents() {
        on(
            event = "init:clearData",
            listener = { os ->
                clearData()
                scope.launch {
                    _resetData.emit(ResetData())
                }
            }
        )

        // A first argument that is not a ByteArray becomes null, and processChartData then ignores
        // it. Records with a null time sort first and share one dedup key, so only one of them
        // survives.
        on(
            event = "init:rasad",
            listener = { os ->
                val data = os?.firstOrNull() as? ByteArray
                processChartData(data) { parsedData ->
                    _rasad.emit(
                        parsedData.sortedBy { data ->
                            data.time?.time
                        }
                            .distinctBy { data ->
                                data.time?.time?.div(1000)
                            }
                    )

                    // Live updates are handled only after a snapshot is emitted, by one listener
                    // however many snapshots come. New records go before old ones, and sortedBy is
                    // stable, so distinctBy keeps the new record for a repeated second.
                    this.uniqueOn(
                        event = "rasad:rasad",
                        listener = { os ->
                            val newData = os?.firstOrNull() as? ByteArray
                            processChartData(newData) { newParsedData ->
                                _rasad.emit(
                                    (newParsedData + _rasad.value)
                                        .sortedBy { data -> data.time?.time }
                                        .distinctBy { data ->
                                            data.time?.time?.div(1000)
                                        }
                                )
                            }
                        }
                    )
                }
            }
        )

        // The snapshot replaces the whole map.
        on(
            event = "init:rasadSanaye",
            listener = { os ->
                val data = os?.firstOrNull() as? ByteArray
                processSanyeChartData(data) { parsedData ->
                    _rasadSanye.emit(parsedData)

                    this.uniqueOn(
                        event = "rasad:rasadSanaye",
                        listener = { os ->
                            val newData = os?.firstOrNull() as? ByteArray
                            processSanyeChartData(newData) { newParsedData ->
                                val updatedMap = _rasadSanye.value.toMutableMap()
                                // Keys missing from the update keep their lists as they were.
                                // Matching keys get the new values appended, and new keys are
                                // added, with no sorting or dedup. For example, {"a":[1,2]} merged
                                // with {"a":[3],"b":[4]} gives {"a":[1,2,3],"b":[4]}.
                                for (key in newParsedData.keys) {
                                    val existingList = updatedMap[key] ?: emptyList()
                                    // The key comes from newParsedData's own key set, so the
                                    // lookup finds a list.
                                    updatedMap[key] = existingList + newParsedData[key]!!
                                }
                                _rasadSanye.emit(updatedMap)
                            }
                        }
                    )
                }
            }
        )
    }
}
