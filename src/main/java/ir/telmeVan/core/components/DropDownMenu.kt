package ir.telmeVan.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Shows the selected option; a tap opens the list of items, and picking one closes it and reports
 * the item. selectedContent is told whether the list is open.
 */
@Composable
fun <T> DropDownMenu(
    modifier: Modifier = Modifier,
    items: List<T>,
    selectedOption: T,
    onOptionSelected: (T) -> Unit,
    selectedContent: @Composable (expanded: Boolean, option: T) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        Box(Modifier.clickable { expanded = true }) {
            selectedContent(expanded, selectedOption)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { itemContent(item) },
                    onClick = {
                        expanded = false
                        onOptionSelected(item)
                    }
                )
            }
        }
    }
}
