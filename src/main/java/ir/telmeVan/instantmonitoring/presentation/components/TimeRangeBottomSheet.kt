/*
 * Shows a bottom sheet that lists the given time ranges as radio rows with the current range
 * marked. The chosen range goes back through onUpdate, and the sheet then closes through
 * onDismiss.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.ColumnRadioGroup
import ir.telmeVan.core.utils.toTimeFormat
import com.tradingview.lightweightcharts.api.series.models.TimeRange

/**
 * range is passed as the marked row and may be null. Rows follow the order of times.
 */
@Composable
fun TimeRangeBottomSheet(
    times: List<TimeRange>,
    range: TimeRange?,
    onDismiss: () -> Unit,
    onUpdate: (TimeRange) -> Unit,
) {
    // There is no apply button; picking a row applies the range and closes the sheet.
    BottomSheetDialog(
        title = { Text(stringResource(R.string.time_range)) },
        onDismiss = onDismiss,
        content = {
            ColumnRadioGroup(
                items = times,
                selectedItem = range,
                onItemSelected = remember(onUpdate, onDismiss) { { it: TimeRange ->
                    onUpdate(it)
                    // The lambda is remembered against both callbacks, so it is rebuilt only when
                    // one of them changes. onUpdate runs before onDismiss, so the caller gets the
                    // new range before the sheet closes.
                    onDismiss()
                } },
            ) { timeRange ->
                // The "to" time comes first, then "from", both in GMT+03:30.
                Text(
                    text = timeRange.to.date.toTimeFormat("GMT+03:30") + " - " + timeRange.from.date.toTimeFormat("GMT+03:30"),
                    modifier = Modifier,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        },
    )
}
