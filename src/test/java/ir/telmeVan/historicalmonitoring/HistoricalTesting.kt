package ir.telmeVan.historicalmonitoring

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel
import ir.telmeVan.instantmonitoring.ChartPage
import ir.telmeVan.lightweightcharts.view.ChartsView
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.di.historicalMonitoringModule
import ir.telmeVan.historicalmonitoring.models.SeriesVisibility
import ir.telmeVan.instantmonitoring.appGson
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Series visibilities kept in memory, as the Room table keeps them (the key is chart and index). */
class MemorySeriesVisibilityDao : HistoricalMonitoringDao {
    val rows = LinkedHashMap<Pair<String, Int>, SeriesVisibility>()
    override suspend fun getSeriesVisibility() = synchronized(rows) { rows.values.toList() }
    override suspend fun insertSeries(seriesVisibility: SeriesVisibility) =
        synchronized(rows) { rows[seriesVisibility.chartId to seriesVisibility.index] = seriesVisibility }
}

fun startHistoricalKoin(dao: HistoricalMonitoringDao = MemorySeriesVisibilityDao()) {
    AndroidKeyStoreStandIn.install()
    startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(coreModule, historicalMonitoringModule, module {
            single { appGson }
            single { dao }
        })
    }
}

/** Signs a seeded user in at the stand-in server; the session then opens the socket. */
fun signInAs(phone: String, password: String) = runBlocking {
    StandInServer.start()
    val response = get<Retrofit>(Retrofit::class.java, named(Constants.PUBLIC_RETROFIT))
        .create(LoginService::class.java)
        .signIn(JsonObject().apply {
            addProperty("phoneNumber", phone)
            addProperty("password", password)
        })
    get<SessionManager>(SessionManager::class.java).login(response.body()!!.toUser(phone))
}

/** Runs the main thread, its clock going on as a device's does (delays come due), until [done] holds. */
fun settle(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(10)
    }
}

const val GOLD_PHONE = "09120000001"
const val GOLD_PASSWORD = "gold-pass-1"
const val STANDARD_PHONE = "09120000002"
const val STANDARD_PASSWORD = "standard-pass-2"

/** The (time, value) points the page was last given for each series, in the order they were added. */
fun ChartPage.points(): List<List<Pair<String, Float>>> =
    (calls("addHistogramSeries") + calls("addLineSeries")).map { add ->
        (calls("setSeries").lastOrNull { it.params["seriesId"].asString == add["uuid"].asString }?.params?.get("data")
            ?.asJsonArray ?: return emptyList()).map { it.asJsonObject["time"].asString to it.asJsonObject["value"].asFloat }
    }

val JsonObject.params: JsonObject get() = this["params"].asJsonObject

/** The page reports [result] to the app's subscription [uuid] to [fn] (by default its last one), as its bridge does. */
fun ChartPage.report(fn: String, result: JsonElement, uuid: String = calls(fn).last()["uuid"].asString) =
    send("Message::SubscriptionResult", JsonObject().apply { addProperty("fn", fn); addProperty("uuid", uuid); add("result", result) })

/** The page's end of [view]'s channel, as the web view would give it once loaded. */
fun ChartsView.page(): ChartPage = ChartPage().also {
    webMessageController.setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(it, ChartPage())))
}
