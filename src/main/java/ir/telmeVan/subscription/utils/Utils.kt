package ir.telmeVan.subscription.utils

import android.net.Uri
import android.support.v4.media.session.h_2
import d5.i
import h6.a_2
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.theme.yellowColor
import ir.telmeVan.subscription.model.SubscriptionFeatureType
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGateway
import ir.telmeVan.subscription.model.payment.PaymentGatewayType
import m0.v_2
import s0.g_2

object Utils {

    /**
     * Background color, icon and tint shown for a feature of the given type.
     */
    fun getFeatureTypeConfig(type: SubscriptionFeatureType): Triple<v_2, g_2, v_2> {
        // This has no else branch, so a new SubscriptionFeatureType value will not compile until
        // it gets a triple here.
        return when (type) {
            SubscriptionFeatureType.CONTAIN -> {
                Triple(
                    v_2(v_2.b(0.1f, greenColor)),
                    h_2.s(),
                    v_2(greenColor)
                )
            }

            SubscriptionFeatureType.NOT_CONTAIN -> {
                Triple(
                    v_2(v_2.b(0.1f, redColor)),
                    i.s(),
                    v_2(redColor)
                )
            }

            SubscriptionFeatureType.SOME -> {
                Triple(
                    v_2(v_2.b(0.1f, yellowColor)),
                    a_2.C(),
                    v_2(yellowColor)
                )
            }
        }
    }

    fun createPaymentGateways(): List<PaymentGateway> {

        // There is one gateway. Its id of 1 and its drawable come from this list.
        return listOf(
            PaymentGateway(
                id = 1,
                type = PaymentGatewayType.ZARINPAL,
                icon = R.drawable.zarin_pal_pay
            ),
        )
    }

    /**
     * Builds the URI that opens the payment for the gateway's response, or null when there is none.
     */
    fun createPaymentUri(gatewayResponse: GatewayResponse?): Uri? {

        // Returning here narrows the type, so the when below needs no null branch.
        if (gatewayResponse == null) return null

        return when (gatewayResponse) {
            is GatewayResponse.ZarinpalResponse -> {
                Uri.parse(gatewayResponse.data.url)
            }

            is GatewayResponse.SepehrResponse -> {
                val uri = Uri.parse(gatewayResponse.data.paymentUrl)

                // appendQueryParameter encodes each value and keeps any query already in
                // paymentUrl.
                uri.buildUpon()
                    .appendQueryParameter("TerminalID", gatewayResponse.data.terminalId)
                    .appendQueryParameter("token", gatewayResponse.data.accessToken)
                    .appendQueryParameter("getMethod", "1")
                    .build()
            }

            is GatewayResponse.ZeroGatewayResponse -> {
                val invoiceid = gatewayResponse.data.invoiceid
                // This gateway yields a fixed app callback URI with the invoice id, not a payment
                // page.
                Uri.parse("app://app.example/payment/callback?invoiceid=$invoiceid")
            }
        }
    }
}
