/*
 * Maps subscription and payment data to what the screens show: a background, icon and tint per
 * feature type, the list of payment gateways offered, and the URI to open once a gateway has
 * answered. The functions keep no state and do not call one another. createPaymentUri picks its
 * branch by the subclass of GatewayResponse.
 */
package ir.telmeVan.subscription.utils

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Percent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.theme.yellowColor
import ir.telmeVan.subscription.model.SubscriptionFeatureType
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGateway
import ir.telmeVan.subscription.model.payment.PaymentGatewayType

object Utils {

    /**
     * Background color, icon and tint shown for a feature of the given type.
     */
    fun getFeatureTypeConfig(type: SubscriptionFeatureType): Triple<Color, ImageVector, Color> {
        // The when has no else, so every SubscriptionFeatureType needs its own branch. Each
        // background is the same color as the tint at 10% alpha.
        return when (type) {
            SubscriptionFeatureType.CONTAIN -> {
                Triple(
                    greenColor.copy(alpha = 0.1f),
                    Icons.Default.Check,
                    greenColor
                )
            }

            SubscriptionFeatureType.NOT_CONTAIN -> {
                Triple(
                    redColor.copy(alpha = 0.1f),
                    Icons.Default.Close,
                    redColor
                )
            }

            SubscriptionFeatureType.SOME -> {
                Triple(
                    yellowColor.copy(alpha = 0.1f),
                    Icons.Default.Percent,
                    yellowColor
                )
            }
        }
    }

    /**
     * Offers one gateway, ZARINPAL with id 1; imageUrl holds a drawable resource id from R, not a
     * URL string.
     */
    fun createPaymentGateways(): List<PaymentGateway> {

        return listOf(
            PaymentGateway(
                id = 1,
                type = PaymentGatewayType.ZARINPAL,
                imageUrl = R.drawable.zarin_pal_pay
            ),
        )
    }

    /**
     * Builds the URI that opens the payment for the gateway's response, or null when there is none.
     */
    fun createPaymentUri(gatewayResponse: GatewayResponse?): Uri? {

        // Past this check the when works on a non-null response, so none of its branches handles
        // null.
        if (gatewayResponse == null) return null

        // This when has no else either, so each GatewayResponse subclass must have a branch here.
        return when (gatewayResponse) {
            is GatewayResponse.ZarinpalResponse -> {
                Uri.parse(gatewayResponse.data.url)
            }

            is GatewayResponse.SepehrResponse -> {
                val uri = Uri.parse(gatewayResponse.data.paymentUrl)

                // Adds TerminalID, token and a fixed getMethod=1 after any query already in
                // paymentUrl. For example, terminalId T and token K give
                // paymentUrl?TerminalID=T&token=K&getMethod=1.
                uri.buildUpon()
                    .appendQueryParameter("TerminalID", gatewayResponse.data.terminalId)
                    .appendQueryParameter("token", gatewayResponse.data.accessToken)
                    .appendQueryParameter("getMethod", "1")
                    .build()
            }

            is GatewayResponse.ZeroGatewayResponse -> {
                val invoiceid = gatewayResponse.data.invoiceid
                // No gateway address is used here: the result is the app-scheme callback URI
                // itself, with invoiceid placed into the query as is, without encoding.
                Uri.parse("app://app.example/payment/callback?invoiceid=$invoiceid")
            }
        }
    }
}
