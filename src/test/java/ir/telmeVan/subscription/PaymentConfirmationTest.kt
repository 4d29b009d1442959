/*
 * Drives OrderConfirmationViewModel through the app's Koin wiring against the test server. Each
 * test signs up a fresh user and orders a product through SubscriptionRepository to get a gateway
 * authority. It then hands the view model a return link that carries that authority. The first
 * test checks the server's unpaid answer, and the back navigation for a link with no authority.
 * The second swaps the authenticated OkHttp client for one with PaidConfirmation, so the
 * confirmation succeeds. Koin is stopped after every test, so each test starts its own.
 */
package ir.telmeVan.subscription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.network.createAuthenticatedOkHttpClient
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationContract
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationViewModel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S5: the gateway's return link is confirmed with the server; the stand-in never reports a payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentConfirmationTest {

    /**
     * stopKoin ends the global Koin context, so the next test does not find this test's objects.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Orders the product through the repository and waits for the flow's last emission, which must
     * be a Success holding a ZarinpalResponse; any other result fails with ClassCastException.
     * That response's authority goes into the return link with Status=OK.
     */
    private fun Koin.returnLinkOfNewOrder(): String = runBlocking {
        val order = (get<SubscriptionRepository>().getPaymentUrl("66a000000000000000000p04", "", "ZARINPAL").last()
                as Resource.Success).data as GatewayResponse.ZarinpalResponse
        "app://app.market-app.example/payment/callback?Authority=${order.data.authority}&Status=OK"
    }

    /**
     * The link goes in as the "uri" entry of the SavedStateHandle, the key the view model reads
     * its return link from.
     */
    private fun Koin.confirmation(link: String) =
        get<OrderConfirmationViewModel> { parametersOf(SavedStateHandle(mapOf("uri" to link))) }

    @Test
    fun theStandInAnswersUnpaidAndAnUnknownLinkGoesBack() {
        val koin = startJobsKoin()
        koin.signUpNewUser()
        // Status=OK is only what the link says; the server still reports the order unpaid, so the
        // state settles on Error with BadRequest and the fetching flag off.
        val unpaid = koin.confirmation(koin.returnLinkOfNewOrder())
        awaitUntil { unpaid.state.value.ordersConfirmation is UiState.Error }
        assertEquals(ErrorType.BadRequest, (unpaid.state.value.ordersConfirmation as UiState.Error).error)
        assertEquals(false, unpaid.state.value.fetchingOrdersConfirmation)

        // A link with no Authority parameter makes the screen's first effect Back(true).
        val unknown = koin.confirmation("app://app.market-app.example/payment/callback?foo=1")
        val effects = unknown.effects(unknown.effect)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(OrderConfirmationContract.SideEffect.Navigation.Back(true), effects[0])
    }

    @Test
    fun aPaidOrderShowsItsProductAndRefreshesTheSession() {
        // The extra module registers an OkHttpClient under the authenticated-client qualifier,
        // built by the app's own factory with PaidConfirmation added on top.
        val koin = startJobsKoin(module {
            single<OkHttpClient>(named(Constants.AUTHENTICATED_OKHTTP_CLIENT)) {
                createAuthenticatedOkHttpClient(get(), get(), get()).newBuilder().addInterceptor(PaidConfirmation).build()
            }
        })
        koin.signUpNewUser()
        val session = koin.get<SessionManager>()
        // The token is captured before confirming; a paid confirmation is expected to replace it,
        // which the last wait checks.
        val tokenBefore = session.accessToken
        val paid = koin.confirmation(koin.returnLinkOfNewOrder())
        // Waits for both Success and the fetching flag being off, so the assertions read a settled
        // state.
        awaitUntil { paid.state.value.ordersConfirmation is UiState.Success && !paid.state.value.fetchingOrdersConfirmation }
        val confirmed = (paid.state.value.ordersConfirmation as UiState.Success).data
        assertEquals("active", confirmed.orderProduct.status)
        // "active" and REF-1 come straight from PaidConfirmation's fixed body.
        assertEquals("REF-1", confirmed.paymentReferralId)
        awaitUntil { session.accessToken != tokenBefore }
    }

    /** Test-only: answers the payment confirmation as paid, where the stand-in always answers unpaid. */
    private object PaidConfirmation : Interceptor {
        /**
         * Any request other than the confirmation path goes through to the server unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (request.url.encodedPath != "/orders/confirmation/") return chain.proceed(request)
            // The request body is copied into an okio Buffer to read it as UTF-8 JSON. Its
            // authority string is echoed as the product in the reply; for example, authority A
            // comes back with product A.
            val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
            val json = """{"status":"success","data":{"paymentReferralId":"REF-1","deviceType":"MOBILE","orderProduct":{
                "name":"اشتراک طلایی یک ماهه","user":"u","product":"${body.get("authority").asString}",
                "available_from":"2024-01-01T00:00:00","role":"GOLD","days":30,"active":true,"note":"","__id":"s1",
                "created_at":"2024-01-01T00:00:00","updated_at":null,"start_time":"2024-01-01T00:00:00",
                "end_time":"2024-01-31T00:00:00","status":"active"}}}"""
            // The response is built here and chain.proceed is never called, so the server never
            // sees the confirmation request; the app gets code 200 with the JSON body.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }
    }
}
