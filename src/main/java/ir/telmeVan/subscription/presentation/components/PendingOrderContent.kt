/*
 * Renders a card for one pending order with pay and cancel buttons, but only when the state is
 * Success with non-null data. Every other case emits nothing. The pay button hands the whole
 * GatewayResponse to the caller, while the cancel button hands over only its id. The caller also
 * owns the canceling flag. While it is true, the cancel label becomes a loading indicator and
 * further cancel taps are ignored. The caller must clear the flag once cancellation ends, or the
 * button stays in its loading form.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.PriceText
import ir.telmeVan.core.components.ThreeDottedLoading
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.subscription.model.payment.GatewayResponse

@Composable
fun PendingOrderContent(
    modifier: Modifier = Modifier,
    pendingOrder: UiState<GatewayResponse>,
    onPayClicked: (GatewayResponse) -> Unit,
    onCancelClicked: (String) -> Unit,
    canceling: Boolean
) {
    // Any state other than Success falls through and draws nothing, so loading or error display
    // must happen elsewhere.
    if (pendingOrder is UiState.Success) {
        // A Success with null data also renders nothing. Inside this block, `it` is the
        // GatewayResponse. The onClick lambdas below take no parameter, so their `it` still refers
        // to this response.
        pendingOrder.data?.let {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = AppTheme.dimensions.paddingExtraSmall
                        ),
                    text = stringResource(R.string.pending_orders),
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )

                // Modifier order matters here. The background and the border share the small
                // shape, and the padding comes last, so the content is inset inside the border
                // rather than drawn over it.
                Column(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = MaterialTheme.shapes.small
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant,
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(AppTheme.dimensions.paddingSmall),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = it.productName,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    // The spacedBy arrangement puts marginExtraSmall between every child,
                    // including either side of FillSpacer.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PriceText(price = it.price)
                        FillSpacer()
                        // Both buttons use a fixed height of 32.dp so they line up in the row. Pay
                        // forwards the full response, and it stays clickable whether or not
                        // canceling is true.
                        FilledTextButton(
                            text = stringResource(R.string.pay),
                            modifier = Modifier
                                .height(32.dp),
                            onClick = {
                                onPayClicked(it)
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = greenColor
                            ),
                            style = MaterialTheme.typography.labelSmall
                        )

                        Button(
                            modifier = Modifier
                                .height(32.dp),
                            onClick = { if (!canceling) onCancelClicked(it.id) },
                            shape = MaterialTheme.shapes.small,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = redColor
                            ),
                        ) {
                            // The two alpha variants of the background color stand out against the
                            // red container in place of the cancel label.
                            if (canceling) {
                                ThreeDottedLoading(
                                    firstColor = MaterialTheme.colorScheme.background.copy(alpha = 0.4f),
                                    secondColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f)
                                )
                            } else {
                                Text(
                                    text = stringResource(R.string.cancel),
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
