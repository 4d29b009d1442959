package ir.telmeVan.application

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import ir.telmeVan.application.presentation.main.MainContract.Event
import ir.telmeVan.application.presentation.main.MainContract.SideEffect
import ir.telmeVan.application.presentation.main.MainViewModel
import ir.telmeVan.application.presentation.main.checkLiveTradingAccess
import ir.telmeVan.core.R
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The main shell's view model through the app's Koin modules to the stand-in server: live trading, guide, logout. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule
    val host = HostRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val effects = mutableListOf<SideEffect>()
    private lateinit var collector: Job

    @After
    fun tearDown() {
        if (::collector.isInitialized) collector.cancel()
    }

    private fun signIn(phone: String, password: String): User = runBlocking {
        val response = get<Retrofit>(Retrofit::class.java, named(Constants.PUBLIC_RETROFIT))
            .create(LoginService::class.java)
            .signIn(JsonObject().apply { addProperty("phoneNumber", phone); addProperty("password", password) })
        val user = response.body()!!.toUser(phone)
        get<SessionManager>(SessionManager::class.java).login(user)
        awaitMain { get<SessionManager>(SessionManager::class.java).accessToken }
        user
    }

    private fun viewModel(): MainViewModel = get<MainViewModel>(MainViewModel::class.java).also { vm ->
        collector = CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
    }

    private fun <T> awaitMain(value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; effects: $effects" }
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : SideEffect> awaitEffect(): T = awaitMain { effects.filterIsInstance<T>().firstOrNull() }

    private fun profile(method: String, body: String? = null): String {
        val token = get<SessionManager>(SessionManager::class.java).accessToken!!
        val request = Request.Builder().url(StandInServer.url + "users/profile/").header("x-auth-token", token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun liveTradingOpensTheAddressForAUserWhoseTierPasses() {
        val user = signIn("09120000001", "gold-pass-1")
        val vm = viewModel()
        checkLiveTradingAccess(user, vm::setEvent)
        assertTrue(awaitEffect<SideEffect.OpenLink>().link.startsWith(StandInServer.url + "stub/online-trade/"))
    }

    @Test
    fun anIncompleteProfileGetsTheMessageWhoseActionOpensEditProfile() {
        val user = signIn("09120000001", "gold-pass-1")
        val saved = com.google.gson.JsonParser.parseString(profile("GET")).asJsonObject["data"].toString()
        profile("PUT", """{"firstName":null,"lastName":null,"nationalCode":null}""")
        try {
            val vm = viewModel()
            checkLiveTradingAccess(user, vm::setEvent)
            val message = awaitEffect<SideEffect.ShowMessage>()
            assertEquals(R.string.rasad_url_error, (message.message as UiText.StringResource).id)
            assertEquals("تکمیل پروفایل", message.actionLabel)
            message.onAction!!.invoke()
            awaitEffect<SideEffect.Navigation.ToEditProfile>()
        } finally {
            profile("PUT", saved)
        }
    }

    @Test
    fun aUserBelowTheTierSeesTheLockText() {
        val user = signIn("09120000002", "standard-pass-2")
        val vm = viewModel()
        checkLiveTradingAccess(user, vm::setEvent)
        val message = awaitEffect<SideEffect.ShowMessage>()
        assertEquals(UiText.DynamicString(CoreUtils.lockText(UserType.GOLD)), message.message)
    }

    @Test
    fun showGuideResetsTheShowcaseAndClosesTheDrawer() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.MAIN_SHOWCASE_KEY, 1)
        val vm = viewModel()
        vm.setEvent(Event.OnShowGuide)
        awaitEffect<SideEffect.CloseDrawer>()
        assertEquals(0, PreferencesHelper.read(context, PreferencesHelper.Keys.MAIN_SHOWCASE_KEY, -1))
    }

    @Test
    fun logoutEndsTheSessionAndShowsAuth() {
        signIn("09120000002", "standard-pass-2")
        val vm = viewModel()
        awaitMain { vm.state.value.user }
        vm.setEvent(Event.OnLogout)
        awaitEffect<SideEffect.Navigation.ToAuth>()
        assertEquals(null, get<SessionManager>(SessionManager::class.java).accessToken)
    }
}
