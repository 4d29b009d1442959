/*
 * Shared helpers for the instant-monitoring tests: an in-memory chart-order dao, the app's Gson,
 * Koin startup with that Gson and dao, a GOLD sign-in at StandInServer, main-looper waits, and a
 * ChartPage port that records chart calls. startInstantKoin must run before signIn, since signIn
 * resolves Retrofit and SessionManager from Koin. idleUntil is what lets main-thread work and
 * chart replies progress while a test waits.
 */
package ir.telmeVan.instantmonitoring

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.gson.DateDeserializer
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.di.instantMonitoringModule
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.util.Date

/** Chart orders kept in memory, as the Room table keeps them (insert replaces, update only matches). */
class MemoryChartOrderDao : InstanceMonitoringDao {
    /**
     * Insertion-ordered by id, and public so tests can read stored rows directly.
     */
    val rows = LinkedHashMap<String, ChartOrder>()
    /**
     * Hands out copies, so callers cannot change stored rows in place.
     */
    override suspend fun getChartOrders() = synchronized(rows) { rows.values.map { it.copy() } }
    override suspend fun insertAllChartOrders(orders: List<ChartOrder>) =
        synchronized(rows) { orders.forEach { rows[it.id] = it.copy() } }
    override suspend fun updateAllChartOrders(orders: List<ChartOrder>) =
        synchronized(rows) { orders.filter { it.id in rows }.forEach { rows[it.id] = it.copy() } }
}

/** The app's Gson for /auth and the socket's records. */
val appGson: Gson = GsonBuilder()
    .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
    .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
    .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
    .registerTypeAdapter(Date::class.java, DateDeserializer())
    .create()

fun startInstantKoin(dao: InstanceMonitoringDao = MemoryChartOrderDao()) {
    AndroidKeyStoreStandIn.install()
    // startKoin fails if Koin is already running, so each test must call stopKoin in its tearDown.
    startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(coreModule, instantMonitoringModule, module {
            // The dao and appGson are given as singles, so the app's code and the test share one
            // dao and parse alike.
            single { appGson }
            single { dao }
        })
    }
}

/** Signs the GOLD user in at the stand-in server; the session then opens the socket. */
fun signIn() = runBlocking {
    StandInServer.start()
    val response = get<Retrofit>(Retrofit::class.java, named(Constants.PUBLIC_RETROFIT))
        .create(LoginService::class.java)
        .signIn(JsonObject().apply {
            addProperty("phoneNumber", "09120000001")
            addProperty("password", "gold-pass-1")
        })
    // body()!! throws if the server sent no body, which fails the calling setUp.
    get<SessionManager>(SessionManager::class.java).login(response.body()!!.toUser("09120000001"))
}

/** Runs the main looper until [done] holds. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    // Each pass runs the main looper's queued tasks, then checks done, so a condition met on the
    // last pass still counts; past the deadline assertTrue fails, and the 20 ms sleep lets
    // background threads move on between passes.
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
    }
}

fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    // Reuses idleUntil so the main looper keeps running for the whole wait.
    idleUntil { System.currentTimeMillis() >= end }
}

/**
 * The chart page's end of the web-message channel: it records the functions the chart view calls
 * and answers each add*Series with a series id, as the page's bridge does.
 */
class ChartPage : WebMessagePortCompat() {
    /**
     * The data object of every posted message, including ones with no fn.
     */
    val calls = mutableListOf<JsonObject>()
    private var callback: WebMessageCallbackCompat? = null

    /**
     * A filtered copy taken under the lock, since messages can be posted off the test thread.
     */
    fun calls(fn: String) = synchronized(calls) { calls.filter { it["fn"].asString == fn } }

    override fun postMessage(message: WebMessageCompat) {
        val data = JsonParser.parseString(message.data).asJsonObject["data"].asJsonObject
        synchronized(calls) { calls += data }
        // Messages without fn are recorded but never answered.
        val fn = data["fn"]?.asString ?: return
        if (fn.startsWith("add") && fn.endsWith("Series")) {
            val reply = JsonObject().apply {
                addProperty("messageType", "Message::FunctionResult")
                add("data", JsonObject().apply {
                    addProperty("fn", fn)
                    addProperty("uuid", data["uuid"].asString)
                    // The result is the call's own uuid, so the series id the view learns equals
                    // the uuid that draw later matches against setSeries.
                    addProperty("result", data["uuid"].asString)
                })
            }
            // The reply is delivered at once on the posting thread; with no callback set it is
            // dropped.
            callback?.onMessage(this, WebMessageCompat(reply.toString()))
        }
    }

    /** A message from the page, as its bridge posts one (a subscription's result, say). */
    fun send(messageType: String, data: JsonObject) {
        val message = JsonObject().apply { addProperty("messageType", messageType); add("data", data) }
        callback?.onMessage(this, WebMessageCompat(message.toString()))
    }

    override fun setWebMessageCallback(callback: WebMessageCallbackCompat) {
        this.callback = callback
    }

    /**
     * The handler is ignored; replies go out directly on the posting thread.
     */
    override fun setWebMessageCallback(handler: android.os.Handler?, callback: WebMessageCallbackCompat) {
        this.callback = callback
    }

    override fun close() {}
    override fun getFrameworkPort(): android.webkit.WebMessagePort = throw UnsupportedOperationException()
    override fun getInvocationHandler(): java.lang.reflect.InvocationHandler = throw UnsupportedOperationException()
}
