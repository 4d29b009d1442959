/*
 * Draws one row of a reorderable list of chart entries, with a visibility checkbox, a numbered
 * title and up and down arrow buttons. Tapping the row or the checkbox reports the new visibility
 * through onCheckChanged. The arrows call updateList with the neighbour's index first and the
 * row's own index second, unless a drag is in progress. The caller owns the list, so it must pass
 * back an updated item, index and size for the row to change.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.instantmonitoring.model.ChartOrder

@Composable
fun ChartOrderItem(
    modifier: Modifier,
    isDragging: Boolean,
    index: Int,
    item: ChartOrder,
    size: Int,
    onCheckChanged: (Boolean) -> Unit,
    updateList: (Int, Int) -> Unit,
) {
    // The caller's modifier goes on the card, so drag handling and sizing attached by the list
    // apply to the whole row.
    Card(modifier = modifier) {
        Row(
            modifier = Modifier
                .background(
                    color = if (isDragging) {
                        // A row being dragged is drawn more transparent (alpha 0.2) than a resting
                        // row (alpha 0.8).
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.2f)
                    } else {
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
                    },
                    shape = RectangleShape
                )
                .clickable {
                    // A click anywhere on the row toggles visibility, the same as the checkbox.
                    onToggleVisibility(onCheckChanged, item)
                }
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = item.isVisible,
                onCheckedChange = onCheckChanged
            )
            // The number shown is one-based, so index 0 appears as 1, formatted through toLocale.
            Text(
                text = "${(index + 1).toLocale()}. ${item.title}",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
            )
            Column {
                // The up arrow is disabled on the first row.
                SimpleIconButton(
                    icon = Icons.Filled.KeyboardArrowUp,
                    enabled = (index != 0),
                    onClick = remember(isDragging, size, index, updateList) {
                        {
                            onMoveUp(isDragging, index, size, updateList)
                        }
                    }
                )
                VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
                // The down arrow is disabled on the last row, where index equals size minus one.
                SimpleIconButton(
                    icon = Icons.Filled.KeyboardArrowDown,
                    enabled = (index != size - 1),
                    onClick = remember(isDragging, size, index, updateList) {
                        {
                            onMoveDown(isDragging, index, size, updateList)
                        }
                    }
                )
            }
        }
    }
}

// Moves the item one position up; ignored while a drag is in progress.
private fun onMoveUp(
    isDragging: Boolean,
    index: Int,
    size: Int,
    updateList: (Int, Int) -> Unit,
) {
    // Index 0 does nothing; for example, index 3 calls updateList(2, 3).
    if (!isDragging && index in (1..size))
        updateList(index - 1, index)
}

private fun onToggleVisibility(
    onCheckChanged: (Boolean) -> Unit,
    item: ChartOrder
) {
    // The new value comes from the item's current flag, so it only changes once the caller stores
    // the result.
    val newValue = !item.isVisible
    onCheckChanged(newValue)
}

// Moves the item one position down; ignored while a drag is in progress.
private fun onMoveDown(
    isDragging: Boolean,
    index: Int,
    size: Int,
    updateList: (Int, Int) -> Unit,
) {
    // With size 5, index 4 is ignored and index 2 calls updateList(3, 2); a size of 0 or 1 leaves
    // the range empty.
    if (!isDragging && index in (0 until size - 1))
        updateList(index + 1, index)
}
