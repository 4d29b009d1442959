/*
 * Shows a bottom sheet where the user ticks up to five industries, taken from
 * CoreUtils.getIndustries, in a two-column grid. Edits go into a local remembered settings value,
 * and the caller only receives them when Apply is pressed. Apply calls onApplyUpdate and then
 * onDismiss, while a plain dismissal drops the edits.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.CustomCheckBox
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.instantmonitoring.model.SanayeSettings

@Composable
fun EditSanayeBottomSheet(
    sanayeSettings: SanayeSettings,
    showMessage: (UiText) -> Unit,
    onApplyUpdate: (SanayeSettings) -> Unit,
    onDismiss: () -> Unit = {},
) {

    // The remember call has no keys, so the value is built once for this composition, and later
    // changes to sanayeSettings are ignored until the sheet leaves composition.
    var settings by remember { mutableStateOf(sanayeSettings.copy(false)) }

    BottomSheetDialog(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(stringResource(R.string.choose_industries))
                FillSpacer()
                // The clear-all button appears only when at least one id is selected, and it
                // empties the list in one step.
                if (settings.selectedSanayeIds.isNotEmpty()) {
                    SimpleTextButton(
                        text = "حذف همه",
                        onClick = {
                            settings =
                                settings.copy(selectedSanayeIds = emptyList())
                        }
                    )
                }
            }
        },
        content = {
            val industries = remember {
                // The list is remembered so the grid gets the same items and keys on every
                // recomposition instead of rebuilding them.
                CoreUtils.getIndustries().entries.toList()
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the grid the height left over in the column, which keeps the
                // Apply button visible below it.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.weight(1f)
                ) {
                    // Each item is keyed by its industry key, and keys must be unique within the
                    // grid.
                    items(industries, key = { it.key }) { i ->
                        CustomCheckBox(
                            text = i.value,
                            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
                            checked = settings.selectedSanayeIds.contains(i.key),
                            onCheckedChange = {
                                // At most five industries can be selected at once
                                if (!it && settings.selectedSanayeIds.contains(i.key)) {
                                    // Unticking builds a new list without this key and assigns a
                                    // new settings value, so the state change triggers
                                    // recomposition.
                                    val res = settings.selectedSanayeIds.toMutableList()
                                    res.remove(i.key)
                                    settings =
                                        settings.copy(selectedSanayeIds = res)
                                } else if (it && (settings.selectedSanayeIds.size < 5)) {
                                    // Ticking adds the key only while fewer than five are
                                    // selected; with four selected, a tick makes five, and a
                                    // further tick falls through to the message.
                                    val res = settings.selectedSanayeIds.toMutableList()
                                    res.add(i.key)
                                    settings =
                                        settings.copy(selectedSanayeIds = res)
                                } else {
                                    // This branch is reached when the user ticks an item while
                                    // five are already selected.
                                    showMessage(
                                        UiText.StringResource(R.string.selected_sanaye_limit)
                                    )
                                }
                            })
                    }

                }
                // The local settings are sent to the caller before the sheet is dismissed.
                FilledTextButton(
                    text = stringResource(R.string.apply),
                    modifier = Modifier.fillMaxWidth().height(AppTheme.dimensions.buttonHeight),
                    onClick = {
                        onApplyUpdate(settings)
                        onDismiss()
                    }
                )

            }
        },
        onDismiss = onDismiss)
}
