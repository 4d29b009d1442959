/*
 * Shows a modal notice that the user's subscription has not been activated, with a single button
 * that leads to activation. The caller owns the dialog's visibility, since every way out ends by
 * calling onDismiss: a tap outside or a back press, the close icon, and the action button. The
 * action button calls onActionButtonClicked first, so the caller can start navigation before
 * hiding the dialog.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun ActiveAbleSubscriptionDialog(
    onActionButtonClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // Background and border use the same medium shape, so the outline follows the rounded
        // corners. Padding comes after both in the modifier chain, so it insets the content inside
        // the border rather than pushing the border outward.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The close icon reuses the back string as its accessibility description and
                // dismisses without triggering the action.
                SimpleIconButton(
                    icon = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.back),
                    onClick = onDismiss
                )
                HorizontalSpacer()
                Text(text = "توجه")
            }

            HorizontalDivider()

            VerticalSpacer()

            Text(
                text = "شما دارای اشتراک فعال نشده می باشید. در صورت تمایل بر روی \"انتقال\" کلیک کرده تا به صفحه ی فعال سازی هدایت شوید.",
                style = MaterialTheme.typography.labelMedium,
            )

            VerticalSpacer()

            // The button label is the same word quoted inside the message above, so changing
            // either text means updating the other to match.
            FilledTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = "انتقال",
                style = MaterialTheme.typography.labelSmall,
                onClick = {
                    onActionButtonClicked()
                    onDismiss()
                }
            )
        }
    }

}
