/*
 * Shows a purchase-confirmation dialog that works out a price breakdown from the daily price, the
 * remainDays value and a discount percentage, and shows it as a table under a confirmation prompt.
 * The breakdown is built once inside remember and passed to LabelTable as rows of two strings.
 * Every way out of the dialog ends in onDismiss: the close icon, the dismiss request, cancel,
 * confirm (after onConfirmClicked) and the optional upgrade link (before
 * onUpgradeSubscriptionClicked). The upgrade notice appears only when an upgrade callback is
 * given.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.LabelTable
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.TableHeader
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.core.utils.toLocale

@Composable
fun ConfirmPurchasedDialog(
    remainDays: Double,
    dailyPrice: Double,
    discountPercentage: Int,
    title: String,
    onConfirmClicked: () -> Unit,
    onUpgradeSubscriptionClicked: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // Rows of the price table: product price, optional discount, 10% VAT and the total.
    val items = remember {
        // remember has no keys, so these rows are computed on first composition, and later changes
        // to the parameters do not refresh them while the dialog stays composed. remainDays is
        // used as a percentage off dailyPrice: with dailyPrice 100000 and remainDays 20, this
        // gives 100000 - 0.2 × 100000 = 80000.
        var priceWithDiscount = dailyPrice - remainDays / 100.0 * dailyPrice
        if (discountPercentage != 0) {
            // The discount percentage compounds on the already reduced price: 10 on 80000 removes
            // 8000, leaving 72000.
            priceWithDiscount -= discountPercentage / 100.0 * priceWithDiscount
        }
        // This is the combined reduction as a percentage of dailyPrice, and it only decides
        // whether the discount row appears: (1 - 72000 / 100000) × 100 = 28. With dailyPrice zero
        // the ratio is NaN, the comparison below is false and the row is hidden.
        val discount = (1 - priceWithDiscount / dailyPrice) * 100
        // VAT is 10% of the reduced price, not of dailyPrice: 7200 for 72000, so the total row
        // shows 79200.
        val margin = 0.1 * priceWithDiscount

        mutableListOf<List<String>>().apply {
            add(listOf(title, dailyPrice.toLocale()))
            // The discount amount is shown as a negative number, here 72000 - 100000 = -28000.
            if (discount > 0) add(listOf("تخفیف", (priceWithDiscount - dailyPrice).toLocale()))
            add(listOf("۱۰% مالیات بر ارزش افزوده", margin.toLocale()))
            add(listOf("جمع کل", (priceWithDiscount + margin).toLocale()))
        }
    }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.medium,
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = MaterialTheme.shapes.medium,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SimpleAppBar(
                title = stringResource(R.string.confirm_purchase),
                icon = Icons.Default.Close,
                onBack = onDismiss,
            )

            Divider()

            Column(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingSmall)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
            ) {

                // The notice and its link appear only when an upgrade callback is passed; the
                // divider below is shown either way.
                if (onUpgradeSubscriptionClicked != null) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("توجه: ")
                            }
                            append("در صورتیکه اشتراک فعال نقره ای دارید، برای ارتقاء اشتراک خود ")
                            withLink(
                                LinkAnnotation.Clickable(
                                    "",
                                    styles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary)),
                                ) {
                                    // onDismiss runs before the upgrade callback, so the caller is
                                    // told to close this dialog before the upgrade action starts.
                                    onDismiss()
                                    onUpgradeSubscriptionClicked()
                                },
                            ) {
                                append("کلیک نمایید.")
                            }
                        },
                        style = MaterialTheme.typography.labelMedium,
                    )
                }

                Divider()

                Text(
                    text = buildAnnotatedString {
                        append("شما در حال خرید محصول ")
                        append(title)
                        append(" می باشید. ادامه می دهید؟")
                    },
                    style = MaterialTheme.typography.labelMedium,
                )

                Divider()

                VerticalSpacer()

                // There are three columns (row, description and price), with the last two weighted
                // 3f and 2f. Each cell string is drawn as plain Text, and no labels are given.
                LabelTable(
                    headers = listOf(
                        TableHeader(AnnotatedString(stringResource(R.string.row))),
                        TableHeader(AnnotatedString(stringResource(R.string.description)), 3f),
                        TableHeader(AnnotatedString("${stringResource(R.string.price)} (تومان)"), 2f),
                    ),
                    labels = emptyList(),
                    items = items.toList(),
                    itemContent = { text -> Text(text = text) },
                    contentAlignment = Alignment.Center,
                )

                VerticalSpacer()

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FillSpacer()
                    // Cancel only dismisses and never calls onConfirmClicked.
                    FilledTextButton(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.height(40.dp),
                        onClick = rememberDebounceClick { onDismiss() },
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant),
                    )

                    HorizontalSpacer(width = AppTheme.dimensions.marginExtraSmall)

                    FilledTextButton(
                        text = stringResource(R.string.confirm),
                        modifier = Modifier.height(40.dp),
                        onClick = rememberDebounceClick {
                            // onConfirmClicked runs first and onDismiss second, so the caller
                            // handles the purchase before being asked to close the dialog.
                            onConfirmClicked()
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}
