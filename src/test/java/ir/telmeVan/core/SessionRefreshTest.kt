/*
 * Runs SessionManager against a MockWebServer through the app's own createRetrofit and
 * createPublicOkHttpClient, with the auth deserializers, after seeding refresh-1 and access-1 as
 * the stored tokens. One test holds the refresh response open for 300 ms so that a second caller
 * arrives mid-flight and must get the same new access token from a single request. The other
 * answers 401 and expects the session to reach Logout with both tokens cleared. State changes are
 * awaited on session.state with timeouts because they happen on the IO scope.
 */
package ir.telmeVan.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.network.RefreshTokenService
import ir.telmeVan.core.network.createPublicOkHttpClient
import ir.telmeVan.core.network.createRetrofit
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.session.SessionState
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** SessionManager over its real Retrofit/OkHttp stack: one refresh at a time, and logout when refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRefreshTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var session: SessionManager

    @Before
    fun setUp() {
        // Installed before SecureStorage.saveTokens at the end of setUp and before SessionManager
        // reads any token.
        AndroidKeyStoreStandIn.install()
        server.start()
        val gson = GsonBuilder()
            .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
            .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
            .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
            .create()
        // The base URL is the mock server's root, so the refresh path asserted below is relative
        // to it.
        val retrofit = createRetrofit(createPublicOkHttpClient(HttpLoggingInterceptor()), gson, server.url("/").toString())
        // The session's own scope runs on Dispatchers.IO, so its state updates arrive off the test
        // thread and are awaited with withTimeout.
        session = SessionManager(context, CoroutineScope(Dispatchers.IO), retrofit.create(RefreshTokenService::class.java))
        SecureStorage.saveTokens(context, "refresh-1", "access-1")
    }

    @After
    fun tearDown() = server.shutdown()

    private val refreshed = """{"status":"ok","data":{
        "tokens":{"refresh_token":"refresh-2","access_token":"access-2","expires_in":"3600"},
        "payload":{"userType":"GOLD","userDataGroup":"","hasActivableSubscription":false,"streamLink":"",
          "permissions":{"RASAD":{"accessLevels":{}},"HISTORICAL_CHART":{},"RASAD_NEMAD":{},"NOTIFICATIONS":{},
            "DIDEBAN":{},"TECHNICAL":{},"ONLINE_TRADE":{}}}}}"""

    @Test
    fun concurrentCallersShareOneRefresh() = runBlocking {
        // The 300 ms body delay keeps the first refresh unfinished while the second caller starts.
        server.enqueue(MockResponse().setBody(refreshed).setBodyDelay(300, TimeUnit.MILLISECONDS))
        val first = async(Dispatchers.IO) { session.refreshSession() }
        // Blocks until the first refresh's request reaches the server, so the second caller starts
        // only once a refresh is in flight; it waits up to 5 seconds, and the !! fails the test if
        // no request came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val second = async(Dispatchers.IO) { session.refreshSession() }
        assertEquals("access-2", first.await())
        assertEquals("access-2", second.await())
        // A single request proves that the second caller joined the first refresh instead of
        // sending its own.
        assertEquals(1, server.requestCount)
        assertEquals("/auth/refresh/", request.path)
        // The stored refresh token is sent in the x-refresh-token header.
        assertEquals("refresh-1", request.getHeader("x-refresh-token"))
        // The tier comes from the refreshed payload, GOLD here.
        val state = withTimeout(5_000) { session.state.first { it is SessionState.Login } }
        assertEquals(UserType.GOLD, state.user?.userType)
    }

    @Test
    fun aRefusedRefreshLogsOut() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"msg":"expired"}"""))
        // A refused refresh gives null rather than throwing.
        assertNull(session.refreshSession())
        withTimeout(5_000) { session.state.first { it == SessionState.Logout } }
        // Logout clears both stored tokens.
        assertNull(session.accessToken)
        assertNull(session.refreshToken)
    }
}
