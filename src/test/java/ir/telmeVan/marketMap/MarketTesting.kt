/*
 * Shared setup for the market map tests. start launches the test server and the key store
 * replacement and clears stored settings. It then starts Koin with the core, dideban and market
 * map modules plus one extra module: a Gson with the app's permission and user-type deserializers,
 * and an in-memory category DAO. Each test must call start before anything that uses getKoin and
 * call stop afterwards; stop disconnects the socket handler and stops Koin so the next test can
 * start it again. signIn logs in through the public Retrofit login service, and idle and waitFor
 * drive Robolectric's main looper while polling.
 */
package ir.telmeVan.marketMap

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.dideban.di.didebanModule
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.di.marketMapModule
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.testing.StandInServer
import ir.telmeVan.testing.clearSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The app's wiring for the market map and the market watch (Koin) against the stand-in server. */
object MarketTesting {
    val context: Application get() = ApplicationProvider.getApplicationContext()

    fun start() {
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
        // Settings are cleared before the graph starts, so each test begins without settings left
        // by an earlier one.
        clearSettings()
        startKoin {
            androidContext(context)
            modules(coreModule, didebanModule, marketMapModule, module {
                single<Gson> {
                    GsonBuilder()
                        .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
                        .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
                        .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
                        .create()
                }
                // the app's database is not in this build yet: the categories table in memory
                single<MarketMapDao> { CategoryTable() }
            })
        }
    }

    fun stop() {
        // The socket handler is fetched and disconnected before stopKoin, since getKoin can no
        // longer resolve it once Koin is stopped.
        getKoin().get<SocketHandler>().disconnect()
        stopKoin()
    }

    /** Signs in a seeded user of the stand-in server as the app's login does. */
    fun signIn(phone: String, password: String) = runBlocking {
        val service = getKoin().get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(LoginService::class.java)
        val response = service.signIn(JsonObject().apply {
            addProperty("phoneNumber", phone)
            addProperty("password", password)
        })
        // body()!! throws if the sign-in answers without a body, which ends the test at this
        // point.
        getKoin().get<SessionManager>().login(response.body()!!.toUser(phone))
    }

    /**
     * Runs every task queued on Robolectric's main looper, which otherwise stays paused.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls check after idling the main looper and returns its first non-null result. It sleeps 20
     * ms between tries so background threads can progress, and fails with "timed out" after 60
     * seconds.
     */
    fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            check()?.let { return it }
            // The deadline is checked only after check has run, so a result that is ready on the
            // last poll still counts.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private class CategoryTable : MarketMapDao {
        /**
         * Rows are keyed by category id and kept in insertion order, which is the order
         * getMapFilterCategory returns.
         */
        private val rows = linkedMapOf<Int, MapFilterCategory>()
        /**
         * Returns a copied list taken under the lock, so later inserts do not change what a caller
         * already holds.
         */
        override suspend fun getMapFilterCategory() = synchronized(rows) { rows.values.toList() }
        override suspend fun insertMarketMapCategory(category: MapFilterCategory): Long = synchronized(rows) {
            // An id of 0 marks a new row and gets the highest key plus one: keys 1 and 3 give 4,
            // and an empty table gives 1. A non-zero id overwrites that row.
            val id = if (category.id == 0) (rows.keys.maxOrNull() ?: 0) + 1 else category.id
            rows[id] = category.copy(id = id)
            id.toLong()
        }
        override suspend fun insertAllMarketMapCategory(categories: List<MapFilterCategory>) { categories.forEach { insertMarketMapCategory(it) } }
        /**
         * Only ids already present are updated; an unknown id is ignored rather than inserted.
         */
        override suspend fun updateMarketMapCategory(category: MapFilterCategory) = synchronized(rows) { if (category.id in rows) rows[category.id] = category }
        override suspend fun updateAllMarketMapCategories(categories: List<MapFilterCategory>) { categories.forEach { updateMarketMapCategory(it) } }
        /**
         * The trailing Unit makes the body return Unit instead of the removed row.
         */
        override suspend fun deleteCategory(id: Int) = synchronized(rows) { rows.remove(id); Unit }
    }
}
