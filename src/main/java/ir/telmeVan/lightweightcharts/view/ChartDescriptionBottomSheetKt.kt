/*
 * Wraps the description text in a bottom sheet dialog and forwards onDismiss. A no-op lambda is
 * passed as the dialog's first argument.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ir.telmeVan.core.components.BottomSheetDialog

@Composable
fun ChartDescriptionBottomSheet(
    onDismiss: () -> Unit,
    description: String,
) {
    BottomSheetDialog({}, onDismiss, {
        Text(
            text = description,
            style = MaterialTheme.typography.labelMedium
        )
    })
}
