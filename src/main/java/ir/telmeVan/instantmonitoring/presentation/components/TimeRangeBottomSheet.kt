package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.ColumnRadioGroup
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange

@Composable
fun TimeRangeBottomSheet(
    times: List<TimeRange>,
    range: TimeRange?,
    onDismiss: () -> Unit,
    onUpdate: (TimeRange) -> Unit,
) {
    // The apply button does nothing; picking a row applies the range and closes the sheet.
    BottomSheetDialog(
        applyBtn = {},
        cancelBtn = onDismiss,
    ) {
        ColumnRadioGroup(
            selections = times,
            selection = range,
            updateSelection = remember(onUpdate, onDismiss) { { it: TimeRange ->
                onUpdate(it)
                // Runs after onUpdate, so the choice is reported first.
                onDismiss()
            } },
            isEnable = { true },
        )
    }
}
