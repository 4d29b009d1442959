/*
 * Wires Koin, the StandInServer and the keystore replacement for the notification tests, and
 * drives Robolectric's main looper until the view models' results appear. Call start() before
 * anything that reads from Koin and stop() after. The DAO bound in start() is the one held in
 * tables, so a test can read back what a view model saved. waitFor is the shared polling loop that
 * signIn and the tests use.
 */
package ir.telmeVan.notification

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import ir.telmeVan.application.di.appModule
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.di.notificationModule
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
import java.util.TimeZone

/**
 * The app's own wiring for the notification tests: Koin's app, core and notification modules, the
 * notification tables in memory, the stand-in server and keystore, none of the app's settings, a
 * device in Tehran's time zone.
 */
class NotificationTestKit {
    val context: Application = ApplicationProvider.getApplicationContext()
    val tables = FakeNotificationDao()

    fun start() {
        // This sets the default for the whole JVM, and stop() does not reset it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
        clearSettings()
        startKoin {
            androidContext(context)
            // The extra module binds NotificationDao to tables.dao.
            modules(appModule, coreModule, notificationModule, module { single<NotificationDao> { tables.dao } })
        }
    }

    fun stop() {
        // This has to run before stopKoin, because once Koin is stopped getKoin() can no longer
        // resolve the SocketHandler.
        getKoin().get<SocketHandler>().disconnect()
        stopKoin()
    }

    /** Signs in on the stand-in server, as the login screens do, and waits for the tokens. */
    fun signIn(phone: String = "09120000001", password: String = "gold-pass-1") {
        // The public Retrofit is used because no token exists yet.
        val service = getKoin().get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(LoginService::class.java)
        val response = runBlocking {
            service.signIn(JsonObject().apply {
                addProperty("phoneNumber", phone)
                addProperty("password", password)
            })
        }
        val session = getKoin().get<SessionManager>()
        // If sign-in fails, body() is null and the !! throws here.
        runBlocking { session.login(response.body()!!.toUser(phone)) }
        waitFor { session.accessToken }
    }

    /**
     * Runs all pending tasks on the main looper, where the view models' coroutines post their
     * updates.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only a null result keeps waiting. A check that returns false ends the wait at once, which is
     * why callers wrap their conditions in takeIf. With the default of 20 s the deadline is now +
     * 20,000 ms. The check always runs at least once, even with seconds = 0.
     */
    fun <T> waitFor(seconds: Int = 20, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            check()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }
}
