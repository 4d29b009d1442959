/*
 * Keeps a StateFlow of DidebanState up to date from events of the dideban socket room. An
 * "init:dideban" payload holds compressed staticProps and dynamicProps. Both are decompressed in
 * parallel and parsed into maps keyed by each JSON key. Only after that does the handler register
 * listeners for later compressed static and dynamic updates, each of which replaces its whole map.
 * "init:clearData" resets the state with loading true, while clearData resets it to defaults, and
 * every change goes through setState.
 */
package ir.telmeVan.dideban.data.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ir.telmeVan.core.socket.RoomHandler
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketRoom
import ir.telmeVan.core.utils.Decompressor
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.decompressedToJsonObject
import ir.telmeVan.dideban.model.DidebanState
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData
import ir.telmeVan.dideban.utils.LenientStringAdapter
import ir.telmeVan.dideban.utils.StringToDoubleAdapter
import ir.telmeVan.dideban.utils.StringToFloatAdapter
import ir.telmeVan.dideban.utils.StringToIntAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class DidebanRoomHandler(
    private val scope: CoroutineScope,
    socketHandler: SocketHandler
) : RoomHandler(
    socketRoom = SocketRoom.dideban,
    socketHandler = socketHandler
) {
    private val _state = MutableStateFlow(DidebanState())
    val state: StateFlow<DidebanState> = _state

    private val gson: Gson

    /**
     * Each numeric adapter is registered for both the primitive and the boxed class, because a
     * Kotlin Int, Double or Float field maps to the primitive when non-null and to the boxed type
     * when nullable.
     */
    init {
        val g = GsonBuilder()
        g.registerTypeAdapter(Int::class.java, StringToIntAdapter())
        g.registerTypeAdapter(Int::class.javaObjectType, StringToIntAdapter())
        g.registerTypeAdapter(Double::class.java, StringToDoubleAdapter())
        g.registerTypeAdapter(Double::class.javaObjectType, StringToDoubleAdapter())
        g.registerTypeAdapter(Float::class.java, StringToFloatAdapter())
        g.registerTypeAdapter(Float::class.javaObjectType, StringToFloatAdapter())
        g.registerTypeAdapter(String::class.java, LenientStringAdapter())
        g.registerTypeAdapter(String::class.java, LenientStringAdapter())
        gson = g.create()
    }

    override fun initializeEvents() {
        on("init:clearData") {
            setState { DidebanState(loading = true) }
        }
        on("init:dideban") { args ->
            scope.launch {
                (args?.firstOrNull() as? JSONObject)?.let {
                    extractDidebanData(this, it)
                }

                // These listeners are registered inside the launched coroutine after the initial
                // extraction, so update events are handled only once an init payload has been
                // processed.
                on("dideban:stocks_dynamic") { args ->
                    val compressed = args?.firstOrNull() as? ByteArray ?: return@on
                    compressed.decompressedToJsonObject(scope) { json ->
                        setState {
                            // The parsed map replaces the previous dynamicData wholesale rather
                            // than merging with it, and loading stays true.
                            it.copy(
                                dynamicData = extractDataFromJsonObject<DynamicData>(json),
                                loading = true
                            )
                        }
                    }
                }
                on("dideban:stocks_static") { args ->
                    val compressed = args?.firstOrNull() as? ByteArray ?: return@on
                    compressed.decompressedToJsonObject(scope) { json ->
                        setState {
                            it.copy(
                                staticData = extractDataFromJsonObject<StaticData>(json),
                                loading = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads every top-level value as a string and parses it with gson into T, which must be
     * reified to get T::class.java. A key whose value fails to parse is logged and left out, so
     * three keys with one bad entry yield a map of two.
     */
    private inline fun <reified T> extractDataFromJsonObject(data: JSONObject): Map<String, T> {
        val map = mutableMapOf<String, T>()
        data.keys().forEach { key ->
            try {
                val value: T = gson.fromJson(data.getString(key), T::class.java)
                map[key] = value
            } catch (e: Exception) {
                Logger.e("Socket", "extractDataFromString: Dideban $key ${e.message}")
            }
        }
        return map
    }

    override fun clearData() {
        setState { DidebanState() }
    }

    private suspend fun extractDidebanData(scope: CoroutineScope, json: JSONObject) {
        try {
            // coroutineScope makes both async blocks children of this call. If either throws, the
            // other is cancelled and the exception reaches the catch below, so state is left
            // unchanged.
            coroutineScope {

            // Decompress both in parallel for faster processing
            val staticDeferred = async {
                // A missing, non-ByteArray or empty field yields an empty map, which still
                // overwrites the stored staticData.
                val compressed = json.opt("staticProps") as? ByteArray
                if (compressed != null && compressed.isNotEmpty()) {
                    val decompressed = Decompressor.decompressUsingOkio(compressed)
                    extractDataFromJsonObject<StaticData>(JSONObject(decompressed))
                } else {
                    emptyMap()
                }
            }

            val dynamicDeferred = async {
                val compressed = json.opt("dynamicProps") as? ByteArray
                if (compressed != null && compressed.isNotEmpty()) {
                    val decompressed = Decompressor.decompressUsingOkio(compressed)
                    extractDataFromJsonObject<DynamicData>(JSONObject(decompressed))
                } else {
                    emptyMap()
                }
            }

            // Wait for both to complete
            val staticData = staticDeferred.await()
            val dynamicData = dynamicDeferred.await()

            // Single state update after both complete
            setState {
                it.copy(
                    staticData = staticData,
                    dynamicData = dynamicData,
                    loading = true
                )
            }

            }
        } catch (e: Exception) {
            Logger.e("Socket", "Error decompressing dideban: ${e.message}")
        }
    }

    /**
     * The reducer receives the current value, and its result becomes the new StateFlow value.
     * Collectors see it unless it equals the old state, since StateFlow skips equal values.
     */
    private fun setState(reducer: (DidebanState) -> DidebanState) {
        val current = _state.value
        val updated = reducer(current)
        _state.value = updated
    }


}
