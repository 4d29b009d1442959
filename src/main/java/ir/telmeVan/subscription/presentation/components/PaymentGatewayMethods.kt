/*
 * Shows a titled radio group of payment gateways and reports each choice back through
 * onPaymentGatewayChanged. The caller owns both the list and the current selection, so this
 * composable keeps no state of its own.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.RowRadioGroup
import ir.telmeVan.subscription.model.payment.PaymentGateway

@Composable
fun PaymentGatewayMethods(
    paymentGateways: List<PaymentGateway>,
    gateway: PaymentGateway?,
    onPaymentGatewayChanged: (PaymentGateway) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.payment_gateway),
            style = MaterialTheme.typography.titleMedium
        )

        // The group shows only what the caller passes in as gateway. A tap does not move the
        // selection until the caller updates gateway and recomposes.
        RowRadioGroup(
            items = paymentGateways,
            selectedItem = gateway,
            onItemSelected = { onPaymentGatewayChanged(it) },
            content = ComposableSingletonsPaymentGatewayMethodsKt.lambda_1
        )
    }
}
