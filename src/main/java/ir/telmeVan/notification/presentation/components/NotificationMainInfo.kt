package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.components.CircularProgressBar
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale

@Composable
fun NotificationMainInfo(
    sarforosh: Double,
    sarkhar: Double?,
    gNesbi: Double?,
    vpol: Long?,
    vol1mvol: Double?,
    tval: Long?,
    hmsCount: Int,
    hmbCount: Int,
    nhm0: Long?,
    hms: Long?,
    hmb: Long?,
) {
    // AppTheme is read once here, and only its dimensions are used, for the extra-small gap
    // between stacked items.
    val theme = AppTheme

    // Each of the three columns has weight 1f, so they split the row width equally, and
    // CenterVertically lines up columns of different heights against each other.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Per capita buy and sale
            Text(
                text = buildAnnotatedString {
                    // Only the "(M)" suffix gets its own 10.sp size, while the label and the space
                    // before it keep the labelSmall style of the Text.
                    append(stringResource(R.string.per_capita_sale_purchases))
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 10.sp
                        )
                    ) {
                        append("(M)")
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            // Both amounts are divided by 10_000_000 before display, and a null sarkhar becomes
            // 0.0 first, so sarforosh 25_000_000 with a null sarkhar gives WeightedLabel 2.5 and
            // 0.0. Since sarforosh is a non-null Double it needs no fallback, and Double division
            // by this constant cannot throw.
            WeightedLabel(Modifier.fillMaxWidth(), sarforosh / 10_000_000, (sarkhar ?: 0.0) / 10_000_000)
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            //Relative Power
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.relative_real_power))
                    // The ": " separator sits outside the coloured span, so only the number itself
                    // is bold and tinted.
                    append(": ")
                    // A null or zero gNesbi is coloured red, and null shows "-".
                    withStyle(
                        style = SpanStyle(
                            color = if ((gNesbi ?: 0.0) > 0) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ){
                        append(gNesbi?.toLocale() ?: "-")
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            Text(
                text = buildAnnotatedString {
                    // No separator is appended after this label, so the coloured value follows the
                    // resource text directly.
                    append(stringResource(R.string.real_money_entrance))
                    // Zero and null count as non-negative here, so they are green, and null shows
                    // "-" in green. This differs from the strict > 0 test used for relative power
                    // and nhm0.
                    withStyle(
                        style = SpanStyle(
                            color = if ((vpol ?: 0L) >= 0L) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ){
                        // toScaleLocale is called with its default arguments here, while nhm0
                        // below passes fractionDigits = 1.
                        append(vpol?.toScaleLocale() ?: "-")
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The middle column shows vol1mvol as a ring and tval as plain text, with no colouring
        // based on the values.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //vol1mvol and trans value
            Text(
                text = stringResource(R.string.volume_per_month),
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            // A null vol1mvol draws as 0f progress, so an empty ring appears instead of a
            // placeholder.
            CircularProgressBar(
                progress = vol1mvol?.toFloat() ?: 0f,
                modifier = Modifier.height(40.dp),
                fontSize = 12
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(R.string.transaction_value),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            // tval is bold but takes no colour, so its sign is not shown by colour, and a null
            // shows "-".
            Text(
                text = tval?.toScaleLocale() ?: "-",
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The right column stacks the count pair, the coloured nhm0 value and the scaled hms and
        // hmb pair.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Large money amount and value
            Text(
                text = stringResource(R.string.amount_of_large_money),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            // hmbCount is passed as the first value and hmsCount as the second. Int counts are
            // widened to Double to fit WeightedLabel.
            WeightedLabel(Modifier.fillMaxWidth(), hmbCount.toDouble(), hmsCount.toDouble())
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            Text(
                text = buildAnnotatedString {
                    // The trailing space is joined to the label before the styled span, so it
                    // keeps the plain label style.
                    append(stringResource(R.string.value_of_large_money) + " ")
                    // Only a strictly positive nhm0 is green. Zero and null are red, and null
                    // shows "-".
                    withStyle(
                        style = SpanStyle(
                            color = if ((nhm0 ?: 0L) > 0L) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ){
                        append(nhm0?.toScaleLocale(fractionDigits = 1) ?: "-")
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(height = theme.dimensions.marginExtraSmall)
            // A null hms or hmb becomes 0L, and dividing by 1e10 turns the Long into a Double, so
            // hms 35_000_000_000 with hmb 0 gives 3.5 and 0.0, passed with decimals = 1. Unlike
            // the count pair above, hms comes first here and hmb second.
            WeightedLabel(Modifier.fillMaxWidth(), (hms ?: 0L) / 1e10, (hmb ?: 0L) / 1e10, decimals = 1)
        }
    }
}
