/*
 * Shared helpers for the profile and subscription tests. startJobsKoin must run first, because
 * signIn, signUpNewUser and startSession all resolve services from the Koin it returns. Both
 * sign-in paths call LoginService on the public Retrofit and pass the response to startSession.
 * startSession logs the SessionManager in and waits for the new token. awaitUntil and effects rely
 * on work that is posted to the main looper, which awaitUntil runs.
 */
package ir.telmeVan.subscription

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import ir.telmeVan.core.utils.gson.DateDeserializer
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.profile.di.profileModule
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.subscription.data.GatewayResponseDeserializer
import ir.telmeVan.subscription.di.subscriptionModule
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import java.util.Date
import kotlin.random.Random

/** The app's wiring for these jobs (coreModule, the feature modules, the app module's Gson) over the stand-in server. */
fun startJobsKoin(vararg extra: Module): Koin {
    StandInServer.start()
    AndroidKeyStoreStandIn.install()
    return startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        // Modules passed in extra are appended after the built-in list.
        modules(listOf(coreModule, profileModule, subscriptionModule, module {
            single<Gson> {
                GsonBuilder()
                    .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
                    .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
                    .registerTypeAdapter(Date::class.java, DateDeserializer())
                    .registerTypeAdapter(GatewayResponse::class.java, GatewayResponseDeserializer())
                    .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
                    .create()
            }
        }) + extra)
    }.koin
}

private fun Koin.loginService() = get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(LoginService::class.java)

private fun Koin.startSession(phone: String, response: retrofit2.Response<ir.telmeVan.core.models.user.UserResponse>) {
    // A failed sign-in or sign-up throws IllegalStateException carrying the HTTP code.
    check(response.isSuccessful) { "sign-in answered ${response.code()}" }
    val session = get<SessionManager>()
    runBlocking { session.login(response.body()!!.toUser(phone)) }
    // The wait is for this response's own access token, so a token left over from an earlier
    // session does not end it.
    awaitUntil { session.accessToken == response.body()!!.data.tokens.access_token }
}

fun Koin.signIn(phone: String, password: String) = startSession(phone, runBlocking {
    loginService().signIn(JsonObject().apply {
        addProperty("phoneNumber", phone)
        addProperty("password", password)
        addProperty("device", "MOBILE")
    })
})

/** A new user of its own, signed up with the OTP that the stand-in "sent by SMS". */
fun Koin.signUpNewUser(): String {
    // The range gives seven digits, for example "0935" + 1234567 = "09351234567". nextInt's upper
    // bound is exclusive, so 9999999 is never drawn.
    val phone = "0935" + Random.nextInt(1_000_000, 9_999_999)
    val login = loginService()
    runBlocking {
        try {
            // For a new number this call is expected to throw a 401. A success passes silently,
            // and any other HTTP code fails the check.
            login.checkPhoneNumber(JsonObject().apply { addProperty("phoneNumber", phone); addProperty("device", "MOBILE") })
        } catch (e: HttpException) {
            check(e.code() == 401) { "a new number answered ${e.code()}" }
        }
    }
    // Reads the last SMS the StandInServer recorded for this phone. use() closes the response.
    val sms = OkHttpClient().newCall(Request.Builder().url(StandInServer.url + "stub/sms/last?phone=$phone").build()).execute()
        .use { get<Gson>().fromJson(it.body!!.string(), JsonObject::class.java) }
    // The code is the first six characters of the text. A shorter text throws here.
    val code = sms.get("text").asString.substring(0, 6)
    startSession(phone, runBlocking {
        login.signUp(JsonObject().apply {
            addProperty("code", code)
            addProperty("phoneNumber", phone)
            // signIn later relies on this password.
            addProperty("password", "new-user-pass")
            addProperty("passwordV", "new-user-pass")
            addProperty("rulesAccepted", true)
            addProperty("device", "MOBILE")
        })
    })
    return phone
}

/** Runs the main looper (where view models update their state) until the condition holds. */
fun awaitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling comes before each check, and the condition is still checked once after the
        // deadline has passed. A timeout throws IllegalStateException, not an assertion error.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Every effect the view model sends from now on. */
fun <E> ViewModel.effects(flow: Flow<E>): List<E> {
    val list = mutableListOf<E>()
    // The collector runs in viewModelScope, so the list grows only while the main looper is run,
    // and it stops when the view model is cleared.
    viewModelScope.launch { flow.collect { list.add(it) } }
    return list
}
