/*
 * Starts StandInServer, then Koin with coreModule and a Gson holding the auth deserializers, and
 * walks a signed-in user's path: sign in through the public Retrofit, hand the user to
 * SessionManager, call authCurrent through the authenticated Retrofit, then join a socket room
 * whose init event is decompressed into a JSON array. The authenticated call needs the stored
 * token, so the test polls for it after login. Koin is stopped after each test.
 */
package ir.telmeVan.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import ir.telmeVan.application.data.remote.MainService
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.socket.RoomHandler
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketRoom
import ir.telmeVan.core.utils.decompressedToJsonArray
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The app's core wiring (Koin's coreModule, native-lib's address) reaches the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerTest {

    @Before
    fun setUp() {
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // the Gson that the app module gives, with the /auth deserializers
            modules(coreModule, module {
                single<Gson> {
                    GsonBuilder()
                        .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
                        .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
                        .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
                        .create()
                }
            })
        }
    }

    @After
    fun tearDown() {
        // startKoin throws if a Koin context is already running, so each test must stop the one it
        // started.
        stopKoin()
    }

    /**
     * Looks up a Retrofit by its named qualifier, which keeps the public and authenticated clients
     * apart, and builds the service interface from it.
     */
    private fun <T> service(retrofit: String, type: Class<T>): T =
        get<Retrofit>(Retrofit::class.java, named(retrofit)).create(type)

    @Test
    fun signedInUserIsTheCurrentUserAndItsSocketGetsRoomData() = runBlocking {
        val signIn = service(Constants.PUBLIC_RETROFIT, LoginService::class.java).signIn(JsonObject().apply {
            addProperty("phoneNumber", "09120000001")
            addProperty("password", "gold-pass-1")
        })
        assertEquals(200, signIn.code())
        val session = get<SessionManager>(SessionManager::class.java)
        // Builds the session user from the sign-in body; the !! fails the test if the body is
        // empty.
        session.login(signIn.body()!!.toUser("09120000001"))
        // login() stores the tokens in the background
        withTimeout(5_000) { while (session.accessToken == null) delay(20) }

        // the authenticated client sends the token the server issued
        val current = service(Constants.AUTHENTICATED_RETROFIT, MainService::class.java).authCurrent()
        assertEquals(200, current.code())
        // The server reports GOLD as this account's tier.
        assertEquals(UserType.GOLD, current.body()!!.toUser().userType)

        // the socket connects with that token at the user's stream link; a room's init event is
        // decompressed by the app's own helpers
        val socketHandler = get<SocketHandler>(SocketHandler::class.java)
        // CompletableDeferred carries the first decoded array from the socket callback to the test
        // coroutine; complete only takes effect once, so later events are ignored.
        val midMarket = CompletableDeferred<JSONArray>()
        // A RoomHandler on the notifications room that listens only for init:midMarket and keeps
        // no data to clear.
        val room = object : RoomHandler(SocketRoom.notifications, socketHandler) {
            override fun initializeEvents() {
                on("init:midMarket") { args ->
                    (args[0] as ByteArray).decompressedToJsonArray(CoroutineScope(Dispatchers.IO)) { midMarket.complete(it) }
                }
            }
            override fun clearData() {}
        }
        room.initialize()
        // Twenty seconds covers the socket connecting, joining the room and the first init event.
        val notifications = withTimeout(20_000) { midMarket.await() }
        assertTrue(notifications.length() > 0)
        // Each row is expected to carry stk_name, the symbol field.
        assertTrue(notifications.getJSONObject(0).has("stk_name"))
        // Disconnects before tearDown stops Koin.
        socketHandler.disconnect()
    }
}
