/*
 * Shows the success screen after an order is confirmed, built entirely from one OrdersConfirmation
 * value. A scrolling column holds the success icon, a bordered card of label/value rows drawn by
 * the private RowSection helper, and a centred notice whose wording depends on the product's
 * status. Only the payment referral row has a click action: it copies the id to the clipboard and
 * shows a snackbar through the current activity.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.subscription.model.OrdersConfirmation

@Composable
fun OrderConfirmationSuccess(data: OrdersConfirmation) {
    // The clipboard manager and activity are read here, during composition, because
    // CompositionLocal values cannot be read inside the plain onClick lambda that uses them later.
    val clipboardManager = LocalClipboardManager.current
    val activity = localActivity()
    // True only for an exact, case-sensitive match with "active"; any other status, including an
    // empty one, selects the two-sentence notice below.
    val foundInActive = data.orderProduct.status == "active"
    // verticalScroll lets the icon, card and notice scroll together when they are taller than the
    // screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppTheme.dimensions.paddingMedium)
    ) {
        OrderConfirmationIcon(isSuccess = true)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(
                AppTheme.dimensions.marginSmall,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Background and border share shapes.medium so the outline follows the fill's rounded
            // corners, and padding comes after both so the rows sit inside the border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
                    .padding(AppTheme.dimensions.paddingSmall)
            ) {
                RowSection(
                    label = "کد پیگیری",
                    value = data.paymentReferralId,
                    onClick = {
                        // Copies the referral id to the clipboard
                        clipboardManager.setText(AnnotatedString(data.paymentReferralId))
                        activity.showSnackBar(UiText.DynamicString("کد پیگیری کپی شد."))
                    }
                )
                HorizontalDivider()
                RowSection(
                    label = "نام بسته",
                    value = data.orderProduct.name,
                )
                HorizontalDivider()
                RowSection(
                    label = "دوره بسته",
                    value = data.orderProduct.days.toLocale(),
                )
                HorizontalDivider()
                RowSection(
                    label = "تاریخ خرید",
                    value = data.orderProduct.created_at.toDateFormat(),
                )
            }
            VerticalSpacer(height = AppTheme.dimensions.marginMedium)
            // When foundInActive is false, buildString joins two sentences and appendLine puts the
            // second on its own line; when it is true, one sentence is shown. Either way the text
            // is centred across the full width.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = if (!foundInActive) {
                    buildString {
                        appendLine(
                            "توجه: در صورتی که اشتراک فعال داشته باشید، بسته ی خریداری " +
                                    "شده به صورت رزرو در حساب کاربری شما ذخیره می شود."
                        )
                        append("پس از پایان اشتراک فعلی، می توانید آن را از بخش «اشتراک های فعال نشده» فعال کنید.")
                    }
                } else "توجه: در صورتی که اشتراک فعال نداشته باشید، اشتراک خریداری شده" +
                        " به صورت خودکار فعال می شود.",
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Lays out one label/value pair in a FlowRow, with FillSpacer between the label and the value. If
 * they do not fit on one line, the row wraps them. The whole row is clickable, but the default
 * onClick is empty, so a tap has an effect only on rows that pass their own handler. The opt-in is
 * needed because FlowRow is marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RowSection(
    label: String,
    value: String,
    onClick: () -> Unit = {}
) {
    FlowRow(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium
        )
        FillSpacer()
        Text(
            text = value,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
