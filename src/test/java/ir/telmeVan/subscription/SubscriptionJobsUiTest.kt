/*
 * Launches MainActivity under Robolectric and checks two user paths on screen with a Compose test
 * rule. HostRule comes first, so the server and keystore are ready before the activity starts. One
 * test builds a fresh account and pending order through the server's HTTP API, then opens the app
 * through a payment return link and waits for the failure screen. The other signs in a seeded user
 * and walks from the side menu to the plans list. Every check waits for semantics nodes instead of
 * asserting at once.
 */
package ir.telmeVan.subscription

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
import ir.telmeVan.core.R
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** From MainActivity: the payment return link and the plans from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsUiTest {
    /**
     * order = 0 makes HostRule the outer rule: its setup runs before the compose rule's and its
     * teardown after.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    /**
     * Polls the unmerged semantics tree for up to 20 seconds until some node matches; on timeout
     * the test fails.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * With no body the request is a GET, and with one it is a JSON POST. The reply body must be a
     * JSON object, or parsing throws.
     */
    private fun call(path: String, body: String? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(StandInServer.url + path).apply {
            token?.let { header("x-auth-token", it) }
            body?.let { post(it.toRequestBody("application/json".toMediaType())) }
        }.build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A new user (seeded users keep no order) with one pending order; returns its authority. */
    private fun newUserWithAnOrder(): String {
        // nextInt's upper bound is exclusive, so the suffix always has seven digits; for example,
        // 0935 and 4821937 give 09354821937, a new number on each run.
        val phone = "0935" + Random.nextInt(1_000_000, 9_999_999)
        call("auth/auth/", """{"phoneNumber":"$phone"}""")
        // The sign-up code is the first six characters of the last SMS the server recorded for
        // that phone.
        val code = call("stub/sms/last?phone=$phone")["text"].asString.substring(0, 6)
        val signUp = """{"code":"$code","phoneNumber":"$phone","password":"new-user-pass","passwordV":"new-user-pass","rulesAccepted":true}"""
        val token = call("auth/signup/", signUp)["data"].asJsonObject["tokens"].asJsonObject["access_token"].asString
        // The order is placed with the sign-up token, then the app is seeded with the same phone
        // and password.
        val order = call("orders/", """{"productId":"66a000000000000000000p04","gateway":"ZARINPAL"}""", token)
        seedSignIn(phone, "new-user-pass")
        return order["data"].asJsonObject["data"].asJsonObject["authority"].asString
    }

    @Test
    fun thePaymentReturnLinkOpensTheOrderConfirmationWithTheFailure() {
        // Status=NOK goes with a real authority, and setClass targets the ACTION_VIEW intent at
        // MainActivity.
        val link = "app://app.market-app.example/payment/callback?Authority=${newUserWithAnOrder()}&Status=NOK"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use {
            waitFor(hasText("پرداخت ناموفق"))
            // the server's own reason for the refusal
            waitFor(hasText("پرداخت انجام نشد"))
        }
    }

    @Test
    fun theDrawersBuySubscriptionShowsThePlans() {
        // A seeded account; each label is waited for before it is clicked, since the menu and
        // screens appear asynchronously.
        seedSignIn("09120000002", "standard-pass-2")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasContentDescription(text(R.string.side_menu)))
            compose.onNodeWithContentDescription(text(R.string.side_menu)).performClick()
            waitFor(hasText(text(R.string.buy_subscription)))
            compose.onNodeWithText(text(R.string.buy_subscription)).performClick()
            waitFor(hasText(text(R.string.please_choose_plan)))
            waitFor(hasText(text(R.string.monthly)))
        }
    }
}
