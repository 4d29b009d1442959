/*
 * Draws one transaction as a card, plus a shimmer placeholder card with the same surface
 * background, shape, padding and row spacing. TransactionItem reads the transaction's completion
 * name, date, status label, payment price and optional discount code, and gives each its own row.
 * Every label text comes from string resources with a colon appended. The status, price and
 * discount values are bold and use the outline-variant color. TransactionShimmerItem puts shimmer
 * bars where the text would be: a two-bar first row, then three single bars.
 */
package ir.telmeVan.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.PriceText
import ir.telmeVan.core.components.ShimmerText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.profile.model.Transaction

@Composable
fun TransactionItem(transaction: Transaction) {
    // spacedBy inserts paddingSmall only between the children that are actually present, so when
    // the discount row is missing the card leaves no empty gap at its bottom.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small
            )
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null completion yields an empty string, so the row still lays out. Weight 2f
            // against the date's 1f gives the name two thirds of the row width and the date one
            // third.
            Text(
                text = transaction.complete?.name ?: "",
                modifier = Modifier.weight(2f),
                style = MaterialTheme.typography.labelMedium
            )
            // TextAlign.End pins the date to the trailing edge of its third of the row, and that
            // edge follows the layout direction.
            Text(
                text = transaction.date.toDateFormat(),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "${stringResource(R.string.status)}:",
                style = MaterialTheme.typography.labelMedium
            )
            HorizontalSpacer()
            Text(
                text = transaction.status.label,
                color = MaterialTheme.colorScheme.outlineVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "${stringResource(R.string.price)}:",
                style = MaterialTheme.typography.labelMedium
            )
            HorizontalSpacer()
            PriceText(
                price = transaction.payment.price,
                color = MaterialTheme.colorScheme.outlineVariant,
                fontWeight = FontWeight.Bold
            )
        }
        // The discount row appears only when both offerDetails and its offer are non-null.
        // Otherwise the card ends with the price row.
        transaction.offerDetails?.offer?.let { discountCode ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "${stringResource(R.string.discount_code)}:",
                    style = MaterialTheme.typography.labelMedium
                )
                HorizontalSpacer()
                Text(
                    text = discountCode,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

@Composable
fun TransactionShimmerItem() {
    // Uses the same container modifiers and arrangement as TransactionItem, so the placeholder
    // card matches the real card's background, shape and padding.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small
            )
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pairs a 96 dp bar with a default-width bar separated by FillSpacer, which echoes the
        // name and date row of the real card.
        Row(verticalAlignment = Alignment.CenterVertically) {
            ShimmerText(width = 96.dp)
            FillSpacer()
            ShimmerText()
        }

        ShimmerText()

        // The 72 dp width varies the length of this bar compared with the default-width bars above
        // and below it.
        ShimmerText(width = 72.dp)

        ShimmerText()
    }
}
