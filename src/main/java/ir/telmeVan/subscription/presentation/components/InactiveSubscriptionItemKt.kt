/*
 * Renders one purchased but not yet active subscription as a rounded surface card. It has a header
 * row with the plan name and purchase date, a row saying when activation takes effect, and an
 * activate button at the end. All text arrives preformatted from the caller. The only behaviour is
 * forwarding the button press, debounced so rapid taps do not fire repeatedly.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

@Composable
fun InactiveSubscriptionItem(
    planType: String,
    purchaseDate: String,
    activationFrom: String,
    onActivationClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Weights 2 to 1 give the plan name two thirds of the row and the right-aligned date one
        // third.
        Row {
            Text(
                text = planType,
                modifier = Modifier.weight(2f),
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = purchaseDate,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The fixed label and the caller's value are separated by the shared spacer, and the value
        // is tinted outlineVariant to set it apart.
        Row {
            Text(
                text = stringResource(id = R.string.activation_from),
                style = MaterialTheme.typography.labelMedium
            )
            HorizontalSpacer()
            Text(
                text = activationFrom,
                color = MaterialTheme.colorScheme.outlineVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // End alignment overrides the Column's Start alignment for this child only, and the height
        // is fixed at 40dp. rememberDebounceClick wraps the callback so closely spaced taps
        // collapse into one.
        FilledTextButton(
            text = stringResource(id = R.string.activate),
            modifier = Modifier.align(Alignment.End).height(40.dp),
            onClick = rememberDebounceClick { onActivationClicked() }
        )
    }
}
