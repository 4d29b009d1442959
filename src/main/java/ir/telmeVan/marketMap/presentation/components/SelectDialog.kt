/*
 * A generic multi-select dialog copies the caller's selection into local state and lets the user
 * change it with per-item checkboxes or with clear-all and select-all buttons. It reports the
 * result through onApplyClicked only when confirm is pressed, and then closes. The app bar's back
 * action and the dialog's dismiss request call onDismiss without reporting anything. An empty list
 * means "everything selected" both on input and on output.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomCheckBox
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> SelectDialog(
    title: String,
    onDismiss: () -> Unit,
    items: List<T>,
    selectedItems: List<T>,
    label: (T) -> String,
    onApplyClicked: (List<T>) -> Unit
) {
    // An empty selection stands for "everything selected".
    val selected = remember {
        // remember has no keys, so this list is built once while the dialog stays in composition,
        // and later changes to items or selectedItems do not reset it. For example, items [A, B,
        // C] with selectedItems [] start with all three checked.
        mutableStateListOf<T>().apply { addAll(if (selectedItems.isEmpty()) items else selectedItems) }
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingSmall)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            SimpleAppBar(
                title = title,
                onBack = onDismiss
            )
            HorizontalDivider()
            Column(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingSmall)
            ) {
                // weight(1f) gives the list only the height left after the app bar and the
                // buttons, so the buttons stay on screen when the list is long.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = AppTheme.dimensions.marginSmall)
                ) {
                    // Rows are keyed by index, but each checkbox's state comes from contains,
                    // which depends on T's equals rather than on position.
                    itemsIndexed(items, key = { index, _ -> index }) { index: Int, item: T ->
                        Column(
                            modifier = Modifier
                        ) {
                            // Checking appends the item and unchecking removes its first equal
                            // entry, so the order of selected follows the order of taps, not the
                            // order of items.
                            CustomCheckBox(
                                text = label(item),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = AppTheme.dimensions.paddingSmall,
                                        vertical = AppTheme.dimensions.paddingExtraSmall
                                    ),
                                checked = selected.contains(item),
                                onCheckedChange = { checked ->
                                    if (checked) selected.add(item) else selected.remove(item)
                                }
                            )
                            // Dividers go only between rows, never after the last one.
                            if (index != items.lastIndex) {
                                HorizontalDivider()
                            }
                        }
                    }
                }
                FlowRow {
                    // With 4 items, 0 or 4 selected both produce listOf(), while 2 selected
                    // produce those two in tap order. onDismiss runs after the callback.
                    SimpleTextButton(
                        text = stringResource(id = R.string.confirm),
                        onClick = {
                            // Nothing or everything selected is reported as an empty list.
                            onApplyClicked(
                                if (selected.isNotEmpty() && selected.size != items.size) selected else listOf()
                            )
                            onDismiss()
                        }
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // After this, confirming reports an empty list, which is the same result
                        // as choosing all.
                        SimpleTextButton(
                            text = stringResource(id = R.string.disable_all),
                            onClick = {
                                selected.clear()
                            }
                        )
                        // Clearing before addAll avoids duplicate entries, so size ends up equal
                        // to items.size and the confirm check reads it as "all".
                        SimpleTextButton(
                            text = stringResource(id = R.string.choose_all),
                            onClick = {
                                selected.clear()
                                selected.addAll(items)
                            }
                        )
                    }
                }
            }
        }
    }
}
