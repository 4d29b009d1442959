/*
 * Renders a Material 3 snackbar's data as a bordered, elevated bar inside a Popup, with a dismiss
 * icon at the start, the message in the middle and an optional action label at the end. Every
 * control reports back through SnackbarData: the icon calls dismiss() and the label calls
 * performAction(). The suspended showSnackbar call in the owning SnackbarHostState resumes with
 * the matching result. The bar keeps no state of its own and only reflects what the host supplies.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardDoubleArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme

@Composable
fun CustomSnackBar(
    modifier: Modifier = Modifier,
    snackBarData: SnackbarData
) {
    // The back button and outside taps are both turned off, so the popup stays until the snackbar
    // data is dismissed, acted on or timed out by its host.
    Popup(
        properties = PopupProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The background and border both use the small shape, the same shape given to the Surface,
        // so fill, outline and shadow line up on the same rounded corners.
        Surface(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small),
            shape = MaterialTheme.shapes.small,
            shadowElevation = 4.dp
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimensions.paddingSmall,
                        vertical = AppTheme.dimensions.paddingSmall
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon ends the snackbar through dismiss(), the same way the host ends it when
                // it times out.
                SimpleIconButton(
                    modifier = Modifier
                        .size(32.dp),
                    icon = Icons.Outlined.KeyboardDoubleArrowLeft,
                    contentDescription = stringResource(R.string.back),
                    onClick = { snackBarData.dismiss() }
                )

                // A weight of 1f gives the message all width left after the icon and the action,
                // which keeps the action label pinned to the end of the row.
                Text(
                    text = snackBarData.visuals.message,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelMedium
                )
                // The action is shown only when a label exists and is not empty, so a null or
                // empty label leaves just the icon and the message.
                snackBarData.visuals.actionLabel?.let {
                    if (it.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .clickable { snackBarData.performAction() }
                                .padding(start = AppTheme.dimensions.paddingSmall),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = it,
                                color = MaterialTheme.colorScheme.primary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }
    }
}
