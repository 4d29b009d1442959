/*
 * Drives the login, sign-up and password-reset screens through the Koin-built LoginViewModel and
 * its repository against StandInServer, reading state and side effects as the screens would. Each
 * Login wrapper collects the view model's effects on the main dispatcher, and every event is
 * followed by a main-looper idle, so events are handled one by one in order. waitFor then polls
 * for results that come from background work. SMS codes are read from SmsRetrieverStandIn, and
 * random phone numbers keep sign-up tests apart from users the server already knows.
 */
package ir.telmeVan.login

import android.app.Application
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import ir.telmeVan.core.R
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.session.SessionState
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.login.di.loginModule
import ir.telmeVan.login.model.OtpType
import ir.telmeVan.login.presentation.ui.LoginContract.Event
import ir.telmeVan.login.presentation.ui.LoginContract.SideEffect
import ir.telmeVan.login.presentation.ui.LoginContract.SideEffect.Navigation
import ir.telmeVan.login.presentation.ui.LoginViewModel
import ir.telmeVan.login.utils.SMSBroadcastReceiver
import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import ir.telmeVan.stubs.SmsRetrieverStandIn
import ir.telmeVan.testing.StandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The login jobs through the real LoginViewModel and repository (Koin) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
        startKoin {
            androidContext(context)
            modules(coreModule, loginModule, module {
                // This Gson has no Date adapter, unlike appGson in the instant-monitoring tests.
                single<Gson> {
                    GsonBuilder()
                        .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
                        .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
                        .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
                        .create()
                }
            })
        }
        // Clears remember-me so each test begins without it; the stored phone and password entries
        // are not touched here.
        PreferencesHelper.remove(context, PreferencesHelper.Keys.REMEMBER_ME_KEY)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A view model with its side effects recorded. */
    private inner class Login {
        /**
         * Each Login takes its own view model from Koin; a second Login is used as the next app
         * start.
         */
        val vm: LoginViewModel = getKoin().get()
        val effects = mutableListOf<SideEffect>()

        init {
            CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects.add(it) } }
            // Idling here lets the collector start before any event is sent.
            idle()
        }

        /**
         * Idling after each event keeps events handled one at a time, in the order given.
         */
        fun send(vararg events: Event) = events.forEach { vm.setEvent(it); idle() }

        /** Sends the events, then waits for the next side effect. */
        fun next(vararg events: Event): SideEffect {
            // Counting first means the effect returned is the first one after these events, not an
            // older one already recorded.
            val seen = effects.size
            send(*events)
            return waitFor { effects.getOrNull(seen) }
        }

        /**
         * Fails with ClassCastException if the next effect is not ShowMessage; the message is
         * resolved to text with the app context.
         */
        fun message(vararg events: Event): String = ((next(*events) as SideEffect.ShowMessage).message!!).asString(context)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(check: () -> T?): T {
        // Same polling as idleUntil, with a 15 s limit; the first non-null result of check is
        // returned.
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            check()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun text(id: Int) = context.getString(id)
    /**
     * A random 0935 number with seven more digits, so each run most likely uses one the server has
     * not registered.
     */
    private fun newPhone() = "0935" + (1_000_000..9_999_999).random()
    /**
     * The code is the first six characters of the last SMS sent to that phone.
     */
    private fun smsCode(phone: String) = SmsRetrieverStandIn.lastSms(phone).substring(0, 6)
    private fun loggedInAs(phone: String) = waitFor {
        // Logged in means the session is in Login state and holds an access token; only then is
        // its phone read, and a different phone fails assertEquals rather than timing out.
        val session = getKoin().get<SessionManager>()
        (session.state.value as? SessionState.Login)?.takeIf { session.accessToken != null }?.user?.phoneNumber
    }.let { assertEquals(phone, it) }

    @Test
    fun phoneNumberRulesAndForbiddenNumber() {
        val login = Login()
        login.send(Event.PhoneNumberChanged("0912"))
        assertFalse(login.vm.state.value.phoneNumberValidation.isValid)
        // "0912" is too short, so validation fails with the length message.
        assertEquals(text(R.string.invalid_phoneNumber_length), login.vm.state.value.phoneNumberValidation.errorMessage!!.asString(context))
        // an invalid number is not sent
        assertEquals(text(R.string.invalid_phoneNumber_length), login.message(Event.ConfirmPhoneNumber))
        login.send(Event.PhoneNumberChanged("09120000002"))
        assertTrue(login.vm.state.value.phoneNumberValidation.isValid)
        // confirm needs the rules accepted too; they start accepted
        assertTrue(login.vm.state.value.ruleAccepted)
        // Rules are switched off here; the password step below is still answered with the server's
        // own text rather than a local check.
        login.send(Event.OnRuleAcceptedClicked(false))
        assertFalse(login.vm.state.value.ruleAccepted)

        // the server refuses a number it does not accept (403 USER_NOT_VALID) with its own text
        login.send(Event.PhoneNumberChanged("1234"), Event.PasswordChanged("some-password"))
        assertEquals("عدم امکان ورود برای شماره ی وارد شده", login.message(Event.ConfirmPassword))
    }

    @Test
    fun knownUserSignsInWithPasswordAndIsRemembered() {
        val login = Login()
        // A known number leads to the password screen rather than the OTP one.
        assertEquals(Navigation.ToPassword, login.next(Event.PhoneNumberChanged("09120000002"), Event.ConfirmPhoneNumber))
        assertEquals(text(R.string.signup_incorrect_info_error), login.message(Event.PasswordChanged("wrong-password"), Event.ConfirmPassword))
        // Remember-me is turned on before the correct password, so the number and password are
        // stored on success.
        login.send(Event.OnRememberMeClicked(true), Event.PasswordChanged("standard-pass-2"), Event.ConfirmPassword)
        loggedInAs("09120000002")

        // the next start fills in the phone number, and the password once the number is confirmed
        val next = Login()
        // ifEmpty maps an empty phone to null, so waitFor keeps polling until the stored number is
        // loaded.
        waitFor { next.vm.state.value.phoneNumber.ifEmpty { null } }
        assertTrue(next.vm.state.value.rememberMe)
        assertEquals("09120000002", next.vm.state.value.phoneNumber)
        assertEquals(Navigation.ToPassword, next.next(Event.ConfirmPhoneNumber))
        assertEquals("standard-pass-2", next.vm.state.value.password)

        // unchecking forgets the stored number and password
        next.send(Event.OnRememberMeClicked(false))
        // The preference reads false even with true as the default, so it was written, not just
        // removed.
        assertFalse(PreferencesHelper.read(context, PreferencesHelper.Keys.REMEMBER_ME_KEY, true))
        assertEquals("", SecureStorage.read(context, "PHONE_NUMBER", ""))
        assertEquals("", SecureStorage.read(context, "PASSWORD", ""))
    }

    @Test
    fun newUserSignsUpWithTheCodeFromTheSms() {
        val phone = newPhone()
        val login = Login()
        // An unknown number goes to OTP in SIGN_UP mode and sets the free-dialog preference.
        assertEquals(Navigation.ToOtp, login.next(Event.PhoneNumberChanged(phone), Event.ConfirmPhoneNumber))
        assertEquals(OtpType.SIGN_UP, login.vm.state.value.otpType)
        assertTrue(PreferencesHelper.read(context, PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false))
        val code = smsCode(phone)
        // The wrong code is chosen so it can never equal the real one.
        val wrong = if (code == "111111") "222222" else "111111"
        assertEquals(text(R.string.invalid_otp_code), login.message(Event.OtpChanged(wrong), Event.ConfirmOtp))

        // the OTP screen's receiver gets the SMS through the SMS Retriever stand-in and confirms it
        val receiver = SMSBroadcastReceiver()
        receiver.initListener(object : SMSBroadcastReceiver.Listener {
            override fun onOtpReceived(value: String?) {
                // Only a six-character value is forwarded, as OtpChanged then ConfirmOtp.
                if (value != null && value.length == 6) login.send(Event.OtpChanged(value), Event.ConfirmOtp)
            }
        })
        ContextCompat.registerReceiver(context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Counted before delivery, so the wait below sees only the effect the receiver's confirm
        // produces.
        val seen = login.effects.size
        SmsRetrieverStandIn.deliverLastSms(context, phone)
        assertEquals(Navigation.ToPassword, waitFor { login.effects.getOrNull(seen) })
        assertEquals(code, login.vm.state.value.otp)
        context.unregisterReceiver(receiver)

        login.send(Event.PasswordChanged("new-user-pass"), Event.ConfirmPassword)
        loggedInAs(phone)
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneSignsIn() = runBlocking {
        val phone = newPhone()
        val service = getKoin().get<Retrofit>(named("PUBLIC_RETROFIT")).create(LoginService::class.java)
        // Only the SMS this call causes is needed, since smsCode reads the last one for the phone;
        // any failure it throws is ignored.
        runCatching { service.checkPhoneNumber(JsonObject().apply { addProperty("phoneNumber", phone) }) }
        // The account is made straight through the service with old-password, so the view model
        // meets it as an existing user.
        service.signUp(JsonObject().apply {
            addProperty("code", smsCode(phone)); addProperty("phoneNumber", phone); addProperty("password", "old-password")
            addProperty("passwordV", "old-password"); addProperty("rulesAccepted", true)
        })

        val login = Login()
        assertEquals(Navigation.ToPassword, login.next(Event.PhoneNumberChanged(phone), Event.ConfirmPhoneNumber))
        // From the password screen the reset path opens OTP in RESET_PASSWORD mode.
        assertEquals(Navigation.ToOtp, login.next(Event.ToOtp(OtpType.RESET_PASSWORD)))
        assertEquals(OtpType.RESET_PASSWORD, login.vm.state.value.otpType)
        assertEquals(Navigation.ToForgetPassword, login.next(Event.OtpChanged(smsCode(phone)), Event.ConfirmOtp))
        // The repeat differs by one character, so its validation fails and confirm gives a message
        // instead of navigating.
        login.send(Event.NewPasswordChanged("new-password"), Event.NewPasswordRepeatChanged("new-passw0rd"))
        assertFalse(login.vm.state.value.newPasswordRepeatValidation.isValid)
        assertEquals("تکرار رمز عبور صحیح نیست.", login.message(Event.ConfirmNewPassword))
        assertEquals(Navigation.ToLogin, login.next(Event.NewPasswordRepeatChanged("new-password"), Event.ConfirmNewPassword))

        // The phone number is still in state, so confirming it again goes straight to the password
        // screen.
        assertEquals(Navigation.ToPassword, login.next(Event.ConfirmPhoneNumber))
        // After the reset the old password is refused with the usual incorrect-info text.
        assertEquals(text(R.string.signup_incorrect_info_error), login.message(Event.PasswordChanged("old-password"), Event.ConfirmPassword))
        login.send(Event.PasswordChanged("new-password"), Event.ConfirmPassword)
        loggedInAs(phone)
    }
}
