/*
 * Shows a bottom sheet with a banner image filling the space above a full-width button that
 * dismisses the sheet. The button and the sheet's second callback both call the same onDismiss, so
 * the caller gets one dismissal path.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun FreeAccountBottomSheet(onDismiss: () -> Unit) {
    // The arguments are passed by position: an empty lambda first, onDismiss second, and the sheet
    // content third.
    BottomSheetDialog({}, onDismiss, {
        // Arrangement.Bottom, together with the image's weight, keeps the button fixed at the
        // bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Bottom
        ) {

            // weight(1f) lets the image take all the height the spacer and button leave free, so
            // the banner grows or shrinks with the sheet.
            Image(
                modifier = Modifier.weight(1f),
                painter = painterResource(id = R.drawable.free_subscription_banner),
                contentDescription = stringResource(R.string.free_subscription_banner)
            )

            VerticalSpacer()

            FilledTextButton(
                text = stringResource(R.string.i_understood),
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismiss
            )
        }
    })
}
