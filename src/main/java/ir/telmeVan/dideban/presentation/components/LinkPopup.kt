/*
 * Shows a popup centered in its window and forwards the popup's dismiss requests to onDismiss.
 */
package ir.telmeVan.dideban.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Popup

@Composable
internal fun LinkPopup(
    onDismiss: () -> Unit,

) {
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = onDismiss,
    ) {}
}
