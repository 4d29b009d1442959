package ir.telmeVan.core.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * A popup under its anchor while expanded, for menus with content of their own (such as search
 * results); focusable is false so a text field under it keeps the keyboard.
 */
@Composable
fun DropdownMenuPopup(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: IntOffset = IntOffset.Zero,
    focusable: Boolean = true,
    content: @Composable () -> Unit
) {
    if (expanded) {
        Popup(
            offset = offset,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = focusable),
            content = content
        )
    }
}
