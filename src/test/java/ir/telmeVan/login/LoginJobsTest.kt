/*
 * Drives MainActivity's login screens under Robolectric by querying the Compose semantics tree,
 * covering phone-number validation, password sign-in with remember-me, sign-up by SMS code,
 * password reset and refreshing an access token at start. Each test writes INTRO_KEY as true
 * before starting the activity. The compose rule attaches to whatever activity ActivityScenario
 * starts. Helpers poll the tree for up to 20 seconds instead of sleeping. SMS codes come from
 * SmsRetrieverStandIn, and setup calls reach the API through the Retrofit instance that Koin binds
 * under PUBLIC_RETROFIT.
 */
package ir.telmeVan.login

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.stubs.SmsRetrieverStandIn
import ir.telmeVan.testing.HostRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The login jobs from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule's and its
     * teardown runs after it.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    /**
     * An empty compose rule starts no activity itself; it works with the one each test starts
     * through ActivityScenario.launch.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    /**
     * Matches substrings in the unmerged tree, so text nested inside a button or a longer message
     * still counts; one matching node is enough.
     */
    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    /**
     * Returns as soon as any one of the given texts is on screen, and fails with a timeout after
     * 20 seconds.
     */
    private fun waitFor(vararg texts: String) = compose.waitUntil(20_000) { texts.any { shown(it) } }
    /**
     * The main screen is recognised by the notifications string, matched exactly rather than as a
     * substring.
     */
    private fun waitForMain() = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text(R.string.notifications)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
    /**
     * The index-th node that accepts text input, in tree order; the reset test uses 0 and 1 for
     * its two password fields.
     */
    private fun field(index: Int = 0) = compose.onAllNodes(hasSetTextAction())[index]
    /**
     * The confirm button is found by its content description, not by visible text.
     */
    private fun confirm() = compose.onNodeWithContentDescription(text(R.string.confirm))
    private fun service() = getKoin().get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(LoginService::class.java)
    /**
     * Takes the first six characters of the last SMS sent to that number as the code, so the
     * message must begin with the code.
     */
    private fun smsCode(phone: String) = SmsRetrieverStandIn.lastSms(phone).substring(0, 6)
    /**
     * Blocks until the phone-number prompt shows; callers close the returned scenario with use.
     */
    private fun launch() = ActivityScenario.launch(MainActivity::class.java)
        .also { waitFor(text(R.string.enter_phone_number)) }

    private fun enterPhone(phone: String) {
        // Replacement rather than appending, so any number already filled in is overwritten.
        field().performTextReplacement(phone)
        confirm().performClick()
    }

    @Test
    fun phoneNumberRulesAndTheRulesDialog() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        launch().use {
            // Four digits are too short, so the length error shows and confirm stays disabled.
            field().performTextInput("0912")
            waitFor(text(R.string.invalid_phoneNumber_length))
            confirm().assertIsNotEnabled()
            field().performTextReplacement("09120000002")
            confirm().assertIsEnabled()
            // onNode needs exactly one toggleable node; turning it off disables confirm again even
            // with a valid 11-digit number.
            compose.onNode(isToggleable()).performClick()
            confirm().assertIsNotEnabled()
            compose.onNodeWithText("خوانده و پذیرفته ام", substring = true).performClick()
            waitFor(text(R.string.rules))
        }
    }

    @Test
    fun passwordSignInAndRememberMe() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        launch().use {
            enterPhone("09120000002")
            waitFor(text(R.string.enter_password))
            // A wrong password first, so the incorrect-info error is seen before the right one is
            // sent.
            field().performTextInput("wrong-password")
            confirm().performClick()
            waitFor(text(R.string.signup_incorrect_info_error))
            field().performTextReplacement("standard-pass-2")
            compose.onNodeWithText("من را به خاطر بسپار.").performClick()
            // the snackbar lies over the confirm button until it goes
            compose.waitUntil(20_000) { !shown(text(R.string.signup_incorrect_info_error)) }
            confirm().performClick()
            waitForMain()
        }
        // the user logs out; the next start fills in the number, and the password once it is confirmed
        getKoin().get<SessionManager>().logout()
        launch().use {
            waitFor("09120000002")
            confirm().performClick()
            waitFor(text(R.string.enter_password))
            // The password is filled in asynchronously; the enabled check is retried, with its
            // assertion failure caught by runCatching, until it passes.
            compose.waitUntil(20_000) { runCatching { confirm().assertIsEnabled() }.isSuccess }
            confirm().performClick()
            waitForMain()
        }
    }

    @Test
    fun newNumberSignsUpWithTheSmsCode() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        // A random seven-digit suffix gives an 11-digit number such as 09351234567, which is
        // unlikely to be registered, so sign-up asks for an SMS code.
        val phone = "0935" + (1_000_000..9_999_999).random()
        launch().use {
            enterPhone(phone)
            waitFor(text(R.string.confirm_code))
            val code = smsCode(phone)
            // Always a wrong code: 222222 if the real code is 111111, otherwise 111111.
            field().performTextInput(if (code == "111111") "222222" else "111111")
            confirm().performClick()
            waitFor(text(R.string.invalid_otp_code))
            // Delivering the SMS is enough to move on to the password step; no code is typed here.
            SmsRetrieverStandIn.deliverLastSms(context, phone)
            waitFor(text(R.string.enter_password))
            field().performTextInput("new-user-pass")
            confirm().performClick()
            waitForMain()
        }
    }

    @Test
    fun forgottenPasswordIsResetThenSignsIn() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        val phone = "0936" + (1_000_000..9_999_999).random()
        // The account is created through the API before launch: checkPhoneNumber, whose failure
        // runCatching swallows, is followed by signUp with the code read from the last SMS.
        runBlocking {
            runCatching { service().checkPhoneNumber(JsonObject().apply { addProperty("phoneNumber", phone) }) }
            service().signUp(JsonObject().apply {
                addProperty("code", smsCode(phone)); addProperty("phoneNumber", phone); addProperty("password", "old-password")
                addProperty("passwordV", "old-password"); addProperty("rulesAccepted", true)
            })
        }
        launch().use {
            enterPhone(phone)
            waitFor(text(R.string.enter_password))
            compose.onNodeWithText(text(R.string.forget_password)).performClick()
            waitFor(text(R.string.confirm_code))
            SmsRetrieverStandIn.deliverLastSms(context, phone)
            waitFor(text(R.string.new_password_repeat))
            field(0).performTextInput("new-password")
            field(1).performTextInput("new-password")
            confirm().performClick()
            waitFor(text(R.string.enter_phone_number))
            // Confirm is pressed without retyping the number, so this relies on the number still
            // being filled in after the reset.
            confirm().performClick()
            waitFor(text(R.string.enter_password))
            field().performTextInput("new-password")
            confirm().performClick()
            waitForMain()
        }
    }

    @Test
    fun anUnknownAccessTokenIsRefreshedAtTheStart() {
        // A real sign-in through the API gives a valid refresh token for the saved session.
        val user = runBlocking {
            service().signIn(JsonObject().apply { addProperty("phoneNumber", "09120000001"); addProperty("password", "gold-pass-1") })
        }.body()!!.toUser("09120000001")
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        // A genuine refresh token is paired with an access token the server does not accept.
        SecureStorage.saveTokens(context, user.refreshToken!!, "access-the-server-does-not-know")
        SecureStorage.write(context, "USER_PHONE_NUMBER", "09120000001")
        // Started directly rather than through launch(), because the main screen is expected here,
        // not the phone prompt.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForMain()
        }
        // Reaching the main screen with a different stored token shows the token was refreshed
        // during start-up.
        assertNotEquals("access-the-server-does-not-know", getKoin().get<SessionManager>().accessToken)
    }
}
