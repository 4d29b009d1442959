/*
 * Supplies a composable that draws a payment gateway's logo as a 72 dp image.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import ir.telmeVan.subscription.model.payment.PaymentGateway

internal object ComposableSingletonsPaymentGatewayMethodsKt {
  /**
   * imageUrl goes to painterResource, so it must hold a drawable resource id, not a web address;
   * the name of the gateway's type serves as the content description, and Fit keeps the logo's
   * aspect ratio inside the box.
   */
  val lambda_1: @Composable (PaymentGateway) -> Unit =
      { it: PaymentGateway ->
        // Logo
        Image(
            painter = painterResource(it.imageUrl),
            contentDescription = it.type.name,
            modifier = Modifier.size(72.dp),
            contentScale = ContentScale.Fit,
        )
      }
}
