/*
 * Lays out the selection dialog's three buttons: confirm, then a row holding clear-all and
 * select-all. All three actions share the same selectedItems list. Select-all and clear-all only
 * edit that draft selection, while the confirm action copies it into currentSettingOption and
 * dismisses.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.marketMap.model.SettingOptions
import androidx.compose.ui.res.stringResource

class SelectDialogButtonsContent(
	private val selectedItems: SnapshotStateList<Map.Entry<String, String>>,
	private val items: List<Map.Entry<String, String>>,
	private val onDismiss: () -> Unit,
	private val currentSettingOption: MutableState<SettingOptions>
) {
	@OptIn(ExperimentalLayoutApi::class)
	@Composable
	operator fun invoke(scope: FlowRowScope) {
		// This action is built anew on each recomposition, with the current items and state.
		SimpleTextButton(stringResource(R.string.confirm),
			onClick = ConfirmSelectionAction(selectedItems, items, onDismiss, currentSettingOption))

		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall)
		) {
			SimpleTextButton(
				stringResource(R.string.disable_all),
				onClick = remember { ClearSelectionAction(selectedItems) })

			SimpleTextButton(
				stringResource(R.string.choose_all),
				onClick = SelectAllAction(selectedItems, items))
		}
	}
}
