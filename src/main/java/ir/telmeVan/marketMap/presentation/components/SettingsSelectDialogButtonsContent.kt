/*
 * Lays out the confirm, clear and select-all buttons of a selection dialog. Clear and select-all
 * only edit the shared selectedItems list. Confirm writes that selection into the settings state
 * as selectedBazars and then calls onDismiss.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.marketMap.model.SettingOptions

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.SettingsSelectDialogButtonsContent(
    selectedItems: SnapshotStateList<String>,
    items: List<String>,
    onDismiss: () -> Unit,
    currentSettingOptionDelegate: MutableState<SettingOptions>,
) {
    // Example: with 5 items, selecting 0 or all 5 stores an empty list, while selecting 2 stores
    // those 2.
    SimpleTextButton(text = stringResource(R.string.confirm), onClick = {
        // Nothing or everything selected means no filter
        val newSelectedItems =
            if (selectedItems.isNotEmpty() && selectedItems.size != items.size) selectedItems
            else emptyList()

        with(currentSettingOptionDelegate) {
            // The state is updated by assigning a copy rather than by changing the current value,
            // so readers of the MutableState see the change.
            value = value.copy(selectedBazars = newSelectedItems)
        }
        onDismiss()
    })

    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SimpleTextButton(text = stringResource(R.string.disable_all), onClick = { selectedItems.clear() })
        // Clearing first keeps addAll from adding items that are already selected a second time.
        SimpleTextButton(
            text = stringResource(R.string.choose_all),
            onClick = {
                selectedItems.clear()
                selectedItems.addAll(items)
            }
        )
    }
}
