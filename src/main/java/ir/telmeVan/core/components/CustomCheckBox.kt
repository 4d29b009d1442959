/*
 * Draws a labelled checkbox row whose checked state is owned by the caller. Tapping anywhere on
 * the row or on the box itself reports the new value through onCheckedChange, and the box only
 * changes when the caller passes an updated checked back in.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme

@Composable
fun CustomCheckBox(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // A row tap sends the opposite of the current state, so checked = false reports true; the
    // whole row, label included, is the touch target.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box's own tap passes on the value the Checkbox computes, through the same callback
        // the row uses.
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) })
        Text(
            text = text,
            modifier = textModifier,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
