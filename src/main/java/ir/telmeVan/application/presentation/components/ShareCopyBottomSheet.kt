/*
 * Shows a bottom sheet offering two actions on one link, share and copy, each drawn by the private
 * Button as a tappable row. A tap hands the link to onShare or onCopy. Neither row calls
 * onDismiss, so closing the sheet after an action is left to the caller. The dialog's own dismiss
 * is forwarded through onDismiss.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme

/**
 * Each row holds the link it was given and passes it back on click, so the callback receives the
 * link as its argument; the label is also used as the icon's content description.
 */
@Composable
private fun Button(label: String, icon: Painter, link: String, onClick: (String) -> Unit) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable {
                onClick(link)
            }.padding(vertical = AppTheme.dimensions.paddingSmall),
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = icon,
            contentDescription = label,
        )
        HorizontalSpacer()
        Text(label)
    }
}

@Composable
fun ShareCopyBottomSheet(link: String, onShare: (String) -> Unit, onCopy: (String) -> Unit, onDismiss: () -> Unit) {
    BottomSheetDialog(
        title = {},
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                verticalArrangement = Arrangement.Top,
            ) {
                // Both rows get the same link; only the label, icon and callback differ.
                Button(
                    label = stringResource(R.string.share),
                    icon = painterResource(R.drawable.baseline_share_24),
                    link = link,
                    onClick = onShare,
                )
                Button(
                    label = stringResource(R.string.copy),
                    icon = painterResource(R.drawable.baseline_content_copy_24),
                    link = link,
                    onClick = onCopy,
                )
            }
        },
    )
}
