/*
 * Runs the live-trading access check against the app's own Koin graph. It signs in through the
 * public Retrofit's LoginService, logs the user into SessionManager, and collects the
 * MainViewModel's side effects into a list on the main dispatcher. awaitMain idles Robolectric's
 * main looper in a loop, and that is how both the session token and the collected effects become
 * visible to the test. The collector job is cancelled after each test.
 */
package ir.telmeVan.application

import android.os.Looper
import com.google.gson.JsonObject
import ir.telmeVan.application.presentation.main.MainContract.SideEffect
import ir.telmeVan.application.presentation.main.MainViewModel
import ir.telmeVan.application.presentation.main.checkLiveTradingAccess
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.testing.HostRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The live-trading check's rules, through the main view model and the app's Koin modules to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule
    val host = HostRule()

    /**
     * Filled by the collector only when the main looper runs, so readers see new entries after
     * awaitMain idles it.
     */
    private val effects = mutableListOf<SideEffect>()
    private lateinit var collector: Job

    @After
    fun tearDown() {
        // A test that never called viewModel() leaves collector uninitialized, so the check keeps
        // cancel from throwing.
        if (::collector.isInitialized) collector.cancel()
    }

    /**
     * runBlocking makes the suspend sign-in finish before the session is touched.
     */
    private fun signIn(phone: String, password: String): User = runBlocking {
        val response = get<Retrofit>(Retrofit::class.java, named(Constants.PUBLIC_RETROFIT))
            .create(LoginService::class.java)
            .signIn(JsonObject().apply { addProperty("phoneNumber", phone); addProperty("password", password) })
        // body!! fails the test when the server returns no body.
        val user = response.body()!!.toUser(phone)
        get<SessionManager>(SessionManager::class.java).login(user)
        // Polls until the session exposes a token, which is when later calls can authenticate.
        awaitMain { get<SessionManager>(SessionManager::class.java).accessToken }
        user
    }

    /**
     * Collection starts as soon as the view model is fetched, so effects sent afterwards are
     * caught.
     */
    private fun viewModel(): MainViewModel = get<MainViewModel>(MainViewModel::class.java).also { vm ->
        collector = CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
    }

    /**
     * Every 20 ms for up to 15 s, it idles the main looper and returns the first non-null value;
     * on timeout, check throws with the effects collected so far.
     */
    private fun <T> awaitMain(value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; effects: $effects" }
            Thread.sleep(20)
        }
    }

    /**
     * Returns the first collected effect of type T, waiting until one exists.
     */
    private inline fun <reified T : SideEffect> awaitEffect(): T = awaitMain { effects.filterIsInstance<T>().firstOrNull() }

    @Test
    fun withoutAnOnlineTradeLevelTheAppAsksAndTheServersRefusalShowsItsMessage() {
        val user = signIn("09120000002", "standard-pass-2")
        // no "MAIN" level: the app lets every tier ask; the server still holds the tier
        val unlisted = user.copy(permissions = user.permissions.copy(ONLINE_TRADE = FeaturePermissions(emptyMap())))
        // The view model's setEvent is the sink the check sends its events to.
        checkLiveTradingAccess(unlisted, viewModel()::setEvent)
        val message = awaitEffect<SideEffect.ShowMessage>()
        // the server's reason, with no action to complete the profile
        assertEquals(UiText.DynamicString("access_denied") to null, message.message to message.actionLabel)
    }
}
