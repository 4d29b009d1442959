/*
 * Renders one purchased subscription as a rounded card: a header row with the plan type and
 * purchase date, then labeled rows for remaining days, activation date and completion date. A
 * shimmer placeholder copies the card's outline with blank bars. A private row helper pairs each
 * label with its bold, muted value. Every value arrives as a ready string except remainingDays,
 * which is formatted here.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.ShimmerText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale

/**
 * remainingDays defaults to null, and then its row is left out, so the card shows only the two
 * date rows under the header.
 */
@Composable
fun PurchasedSubscriptionItem(
    planType: String,
    remainingDays: Long? = null,
    purchaseDate: String,
    activationData: String,
    completionData: String,
) {
    val contentColor = MaterialTheme.colorScheme.surface
    // The background is drawn before the padding, so the padding lies inside the rounded surface;
    // the card adds no outer margin of its own.
    Column(
        modifier = Modifier
            .background(contentColor, MaterialTheme.shapes.small)
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
    ) {

        // Weights 2 and 1 split the row width, giving the plan type two thirds and the end-aligned
        // purchase date one third.
        Row {
            Text(
                text = planType,
                modifier = Modifier.weight(2f),
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = purchaseDate,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        remainingDays?.let {
            RowSection(
                title = stringResource(R.string.remaining_days),
                value = it.toLocale(),
            )
        }
        RowSection(
            title = stringResource(R.string.activation_date),
            value = activationData,
        )
        RowSection(
            title = stringResource(R.string.completion_date),
            value = completionData,
        )

    }
}

@Composable
fun PurchasedSubscriptionShimmerItem() {
    val contentColor = MaterialTheme.colorScheme.surface
    // Here the padding comes before the background, so the placeholder gets a medium horizontal
    // and small vertical margin outside its surface, then small padding inside it.
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingSmall
            )
            .background(contentColor, MaterialTheme.shapes.small)
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
    ) {

        // FillSpacer takes up the leftover width, pushing the second bar to the row's end where
        // the purchase date would sit.
        Row {
            ShimmerText(
                width = 96.dp,
            )
            FillSpacer()
            ShimmerText()
        }

        ShimmerText(
            width = 72.dp,
        )
        ShimmerText()

    }
}


/**
 * Shows a label, a default-width spacer, then the value; the value is bold and drawn in
 * outlineVariant to set it apart from the label.
 */
@Composable
private fun RowSection(
    title: String,
    value: String,
) {
    Row {
        Text(
            title,
            style = MaterialTheme.typography.labelMedium,
        )
        HorizontalSpacer()
        Text(
            value,
            color = MaterialTheme.colorScheme.outlineVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
