/*
 * Decodes order JSON with GatewayResponseDeserializer, which picks a response type from "gateway",
 * then turns it into a payment URI with Utils.createPaymentUri. ZARINPAL uses its url as given.
 * SEPEHR builds a query from terminalId and accessToken. ZERO_PAYMENT points to /payment/callback.
 * An unknown gateway decodes to null, and createPaymentUri(null) returns null.
 */
package ir.telmeVan.subscription

import android.app.Application
import com.google.gson.GsonBuilder
import ir.telmeVan.subscription.data.GatewayResponseDeserializer
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order's "gateway" field picks its response type, and each type its payment address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayRulesTest {
    private val gson = GsonBuilder().registerTypeAdapter(GatewayResponse::class.java, GatewayResponseDeserializer()).create()

    /**
     * data is inserted raw, so it must itself be valid JSON.
     */
    private fun order(gateway: String, data: String) = gson.fromJson(
        """{"id":"o1","productName":"p","price":1000,"gateway":"$gateway","deviceType":"MOBILE","data":$data}""",
        GatewayResponse::class.java
    )

    @Test
    fun eachGatewayOpensItsOwnAddress() {
        assertEquals("https://pay.example/start/A1",
            Utils.createPaymentUri(order("ZARINPAL", """{"authority":"A1","url":"https://pay.example/start/A1"}""")).toString())
        // The space in the accessToken "T 1" comes out encoded as %20.
        assertEquals("https://sep.example/pay?TerminalID=7&token=T%201&getMethod=1",
            Utils.createPaymentUri(order("SEPEHR", """{"paymentUrl":"https://sep.example/pay","terminalId":"7","accessToken":"T 1"}""")).toString())
        // Only the path and invoiceid are checked, not the host.
        val zero = Utils.createPaymentUri(order("ZERO_PAYMENT", """{"invoiceid":"42","url":"https://x.example"}"""))!!
        assertEquals("/payment/callback", zero.path)
        assertEquals("42", zero.getQueryParameter("invoiceid"))
        assertNull(order("OTHER", "{}"))
        assertNull(Utils.createPaymentUri(null))
    }
}
