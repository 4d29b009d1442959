/*
 * Three Compose bottom sheets let the user set notification filters, and none of them holds state
 * of its own. The extra-filter sheet shows two setting switches and two buttons that hand control
 * to the bazar sheet or the industries sheet. Those two list sheets show one switch per entity and
 * a select-all switch in the title. Every toggle reports a changed copy through a callback, so a
 * switch only moves once the caller passes back an updated list or flag.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.SwitchTextButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity

/**
 * Shows the bazar list; each row and the title switch get their checked state only from the
 * parameters, never from local state.
 */
@Composable
fun BazarBottomSheet (
    bazars: List<NotificationBazarEntity>,
    onDismiss: () -> Unit,
    isAllSelected: Boolean,
    onBazarSelect: (NotificationBazarEntity) -> Unit,
    onSelectAll: () -> Unit,
) {
    BottomSheetDialog(
        onDismiss = onDismiss,
        title = {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(id = R.string.choose_bazar))
                FillSpacer()

                // The new checked value is dropped, so the caller decides whether select-all means
                // selecting or clearing, usually from isAllSelected.
                Switch(
                    checked = isAllSelected,
                    onCheckedChange = { onSelectAll() }
                )
            }
        },
        content = {
            LazyColumn {
                // Keys are the entity ids, so every id in the list must be unique or LazyColumn
                // throws; the keys also keep each row tied to its bazar when the list order
                // changes.
                items(
                    count = bazars.size,
                    key = { index -> bazars[index].id },
                ) {index ->
                    val item = bazars[index]
                    // A tap reports item.copy with the new isSelected value and leaves the shown
                    // item as it is; the row stays as it was until the caller supplies a list with
                    // the changed entity.
                    SwitchTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                vertical = AppTheme.dimensions.paddingExtraSmall
                            ),
                        label = item.label,
                        checked = item.isSelected,
                        onClick = {
                            onBazarSelect(
                                item.copy(
                                    isSelected = it
                                )
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Has no title; it lists the allowed settings as switches and then shows the two navigation
 * buttons, all inside a scrollable column.
 */
@Composable
fun ExtaFilterBottomSheet (
    settings: List<NotificationSettingsEntity>,
    onDismiss: () -> Unit,
    onBazarClicked: () -> Unit,
    onSettingsChanged: (NotificationSettingsEntity) -> Unit,
    onSanayeClicked: () -> Unit,
) {
    BottomSheetDialog(
        onDismiss = onDismiss,
        title = {},
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
            ) {
                // Only settings 5 and 6 are shown as switches here
                settings.forEach {
                    // Matching rows appear in the order the list gives them; any other id is
                    // skipped, and an empty list leaves only the two buttons.
                    if (it.id == 5 || it.id == 6) {
                        // Toggling reports a copy with the new isEnable, as the list sheets do, so
                        // the checked state changes only when the settings list is updated.
                        SwitchTextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = AppTheme.dimensions.paddingExtraSmall
                                ),
                            label = it.title,
                            checked = it.isEnable,
                            onClick = { isEnable ->
                                onSettingsChanged(it.copy(
                                    isEnable = isEnable
                                ))
                            }
                        )
                    }
                }

                // onBazarClicked runs before onDismiss, so the caller can open the bazar sheet in
                // the same click that closes this one.
                FilledTextButton(
                    text = stringResource(R.string.choose_bazar),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimensions.buttonHeight),
                    onClick = {
                        onBazarClicked()
                        onDismiss()
                    }
                )
                // Has the same order as the bazar button: onSanayeClicked runs first, then this
                // sheet is dismissed.
                FilledTextButton(
                    text = stringResource(R.string.choose_industries),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimensions.buttonHeight),
                    onClick = {
                        onSanayeClicked()
                        onDismiss()
                    }
                )
            }
        }
    )
}

/**
 * Mirrors the bazar sheet for industries, with the same stateless select-all switch and the same
 * copy-on-toggle rows.
 */
@Composable
fun IndustriesBottomSheet(
    industries: List<NotificationIndustryEntity>,
    onDismiss: () -> Unit,
    isAllSelected: Boolean,
    onIndustrySelect: (NotificationIndustryEntity) -> Unit,
    onSelectAll: () -> Unit,
) {
    BottomSheetDialog(
        onDismiss = onDismiss,
        title = {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(id = R.string.choose_industries))
                FillSpacer()

                // As in the bazar sheet, the new checked value is dropped and only onSelectAll is
                // called, leaving the caller to work out the new state.
                Switch(
                    checked = isAllSelected,
                    onCheckedChange = { onSelectAll() }
                )
            }
        },
        content = {
            LazyColumn {
                // Industry ids must also be unique within the list, since they are used as
                // LazyColumn keys.
                items(
                    count = industries.size,
                    key = { index -> industries[index].id },
                ) {index ->
                    val item = industries[index]
                    // A tap reports item.copy with the flipped isSelected value; the row is
                    // redrawn only once industries holds the updated entity.
                    SwitchTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                vertical = AppTheme.dimensions.paddingExtraSmall
                            ),
                        label = item.label,
                        checked = item.isSelected,
                        onClick = {
                            onIndustrySelect(
                                item.copy(
                                    isSelected = it
                                )
                            )
                        }
                    )
                }
            }
        }
    )
}
