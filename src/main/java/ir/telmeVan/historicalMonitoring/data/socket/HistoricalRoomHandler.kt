/*
 * Listens on the rasadhistorical socket room and holds the latest historical chart data in a
 * StateFlow that only this class writes. A compressed byte payload is decompressed to JSON. Its
 * "data" and "dateGr" objects are then parsed side by side into per-key value and date lists and
 * published together as one HistoricalState. A clear event resets the state to an empty
 * HistoricalState.
 */
package ir.telmeVan.historicalmonitoring.data.socket

import ir.telmeVan.core.socket.RoomHandler
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketRoom
import ir.telmeVan.core.utils.decompressedToJsonObject
import ir.telmeVan.historicalmonitoring.models.HistoricalState
import com.tradingview.lightweightcharts.api.series.models.Time.StringTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class HistoricalRoomHandler(
    private val scope: CoroutineScope,
    socketHandler: SocketHandler
) : RoomHandler(
    socketRoom = SocketRoom.rasadhistorical, socketHandler = socketHandler
) {
    private val _state = MutableStateFlow(HistoricalState())
    val state: StateFlow<HistoricalState> = _state

    /**
     * Maps each key to its array's strings, each wrapped as StringTime, in array order.
     * getJSONArray throws if a key's value is not an array.
     */
    private fun extractDates(jsonObject: JSONObject): Map<String, List<StringTime>> {
        return buildMap {
            jsonObject.keys().forEach { key ->
                val array = jsonObject.getJSONArray(key)
                val list = List(array.length()) { i ->
                    StringTime(array.getString(i))
                }
                put(key, list)
            }
        }
    }

    /**
     * Works like extractDates but for numbers: {"a":[1.5,null]} becomes {"a"=[1.5f, null]}. JSON
     * nulls stay as null entries, so each list is as long as its array.
     */
    private fun extractValues(jsonObject: JSONObject): Map<String, List<Float?>> {
        return buildMap {
            jsonObject.keys().forEach { key ->
                val array = jsonObject.getJSONArray(key)
                val list = List(array.length()) { i ->
                    if (array.isNull(i)) null else array.getDouble(i)
                        .toFloat()
                }
                put(key, list)
            }
        }
    }

    override fun clearData() {
        // The emit runs in a launched coroutine, so clearData returns before the reset reaches
        // collectors.
        scope.launch {
            _state.emit(
                HistoricalState()
            )
        }
    }

    override fun initializeEvents() {
        on("init:clearData") { _ ->
            clearData()
        }

        on("init:rasadhistorical") { args ->
            val data = args?.firstOrNull() as? ByteArray
            data?.let {
                it.decompressedToJsonObject(scope) { jsonObject ->
                    val jsonValues = jsonObject.optJSONObject("data")
                    val jsonDates = jsonObject.optJSONObject("dateGr")

                    // Both objects must be present. If either is missing, nothing is emitted and
                    // the previous state stays.
                    if (jsonDates != null && jsonValues != null) {
                        // The two maps are built at the same time on Dispatchers.Default and
                        // emitted only after both finish, so collectors get values and dates in
                        // the same update.
                        withContext(Dispatchers.Default) {
                            val deferredValues = async { extractValues(jsonValues) }
                            val deferredDates = async { extractDates(jsonDates) }

                            // Await both async results
                            val values = deferredValues.await()
                            val dates = deferredDates.await()

                            // Emit the state update
                            _state.emit(
                                HistoricalState(
                                    values, dates
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
