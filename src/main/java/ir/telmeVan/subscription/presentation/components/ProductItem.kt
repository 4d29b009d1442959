/*
 * Draws one product as a bordered card, with the name and description stacked above a row that
 * holds the price, an optional discount note and a button. The button's label defaults to the buy
 * string, so a caller such as the upgrade screen passes its own text. The only output is the
 * onBuyClicked callback; the card keeps no state of its own.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.PriceText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.subscription.model.Product

/**
 * Card for one product on sale: name, description, price and its own discount, with a buy button.
 */
@Composable
fun ProductItem(
    product: Product,
    buttonText: String = stringResource(R.string.buy),
    onBuyClicked: () -> Unit,
) {
    // Background and border share shapes.small so their corners match, and the padding comes after
    // both, so it sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingExtraSmall)
    ) {
        Text(text = product.name, style = MaterialTheme.typography.headlineMedium)
        // The description uses outlineVariant, the same colour as the card's border.
        Text(
            text = product.description,
            color = MaterialTheme.colorScheme.outlineVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            PriceText(price = product.price)
            // A discount of zero or less shows no note; a discount of 15 shows the discount label,
            // then 15 formatted by toLocale and a percent sign, all in parentheses.
            if (product.discount > 0) {
                Text(
                    text = " (${stringResource(R.string.discount)} ${product.discount.toLocale()}%)",
                    style = MaterialTheme.typography.labelSmall
                )
            }
            FillSpacer()
            // The height is fixed at 40dp, and the click goes through rememberDebounceClick before
            // it reaches onBuyClicked.
            FilledTextButton(
                text = buttonText,
                modifier = Modifier.height(40.dp),
                onClick = rememberDebounceClick { onBuyClicked() }
            )
        }
    }
}
