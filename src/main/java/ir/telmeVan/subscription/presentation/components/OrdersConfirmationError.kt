/*
 * Shows the failure screen for an order confirmation, built from an ErrorType and a refresh
 * callback. The icon, a support hint, the error message and an optional retry button are stacked
 * in one scrolling column. A single code comparison against ErrorType.BadRequest.code turns on the
 * icon's text and also removes the retry button.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

@Composable
fun OrdersConfirmationError(
    error: ErrorType,
    onRefresh: () -> Unit,
) {
    // AppTheme is bound to container and used for the dimension lookups below.
    val container = AppTheme
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        OrderConfirmationIcon(
            isSuccess = false,
            showText = error.code == ErrorType.BadRequest.code
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "در صورت نیاز با پشتیبانی تماس بگیرید.",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            VerticalSpacer()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The UiText message is resolved with asString during composition. Horizontal
                // padding keeps the centred text away from the screen edges.
                Text(
                    text = error.message.asString(),
                    modifier = Modifier.padding(horizontal = container.dimensions.paddingMedium),
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(container.dimensions.marginMedium)
                // A bad request cannot be fixed by retrying
                if (error.code != ErrorType.BadRequest.code) {
                    FilledTextButton(
                        text = stringResource(R.string.try_again),
                        onClick = rememberDebounceClick { onRefresh() }
                    )
                }
            }
        }
    }
}
