/*
 * Draws two horizontally scrolling rows for the notification screen. The upper row holds an add
 * chip, one chip per watch list and a trailing status slot. The lower row shows the stocks of the
 * selected watch list, an error with a retry control, or loading placeholders. All state comes in
 * through parameters. Add and edit clicks go straight to onAddClick and onEditClick, and every
 * other action is sent as a NotificationContract event through onEventSent. The whole column is
 * registered with the showcase scope under index 6, with a guide message.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.Chip
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.Refresh
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.notification.presentation.ui.NotificationContract

/**
 * The function extends ShowcaseScope so it can call showcase on its modifier. Error flags and
 * error objects are passed separately, so the error branches can run with a null ErrorType; then
 * the code range check fails and only the retry control appears.
 */
@Composable
fun ShowcaseScope.NotificationWatchList(
    watchListError: ErrorType?,
    stockError: ErrorType?,
    watchList: List<WatchListItem>,
    selectedWatchListItem: WatchListItem,
    isWatchListError: Boolean,
    isWatchListLoading: Boolean,
    isStockError: Boolean,
    isStockLoading: Boolean,
    selectedWatchListStocks: List<Stock>,
    onEventSent: (event: NotificationContract.Event) -> Unit,
    onEditClick: () -> Unit,
    onAddClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .showcase(
                6,
                defaultShowCaseMessage(stringResource(id = R.string.notification_watch_list_guide))
            )
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading and trailing spacer items pad both ends of the row, because spacedBy only
            // puts gaps between items and not at the edges.
            item {
                HorizontalSpacer()
            }
            item {
                Chip(
                    onClick = {
                        onAddClick()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null
                    )
                }
            }
            // Items are keyed by watch list id, so ids must be unique within watchList, because
            // LazyRow rejects duplicate keys.
            items(
                items = watchList,
                key = {
                    it.id
                }
            ) {
                // Selection is decided by comparing ids, so an item counts as selected even when
                // it is a different instance from selectedWatchListItem.
                val isSelected = it.id == selectedWatchListItem.id
                // Clicking the chip that is already selected sends nothing, so tapping the current
                // list again does not send a second selection event.
                Chip(
                    isSelect = isSelected,
                    onClick = {
                        if (!isSelected)
                            onEventSent(NotificationContract.Event.OnWatchListItemSelected(it))
                    }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An id of "-1" stands for a temporary watch list that cannot be edited
                        val title = if (it.id != "-1") it.title else stringResource(id = R.string.temp)
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The edit icon appears only on the selected list, and never on the
                        // temporary one. For example, a selected item with id "-1" shows the temp
                        // label and no icon, while a selected item with id "7" shows its title and
                        // the icon.
                        if (it.id != "-1" && isSelected) {
                            HorizontalSpacer()
                            // The edit click sits on the icon itself, apart from the chip's
                            // selection click, and is wrapped by rememberDebounceClick before it
                            // reaches onEditClick.
                            Icon(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable(
                                        onClick = rememberDebounceClick {
                                            onEditClick()
                                        }
                                    ),
                                imageVector = Icons.Default.Edit,
                                contentDescription = stringResource(id = R.string.edit)
                            )
                        }
                    }
                }
            }
            // This status item is always present. Error wins over loading, and when neither flag
            // is set the item renders nothing.
            item {
                if (isWatchListError) {
                    // A null error makes the range check false. So code 404 shows its message
                    // above Refresh, while code 500 or a null error shows Refresh alone. A missing
                    // message falls back to an empty string.
                    Column {
                        // Show the error message only for 4xx codes
                        if (watchListError?.code in 400..499) {
                            Text(
                                text = watchListError?.message?.asString() ?: "",
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        Refresh {
                            // Retry here reloads the watch lists, not the stocks.
                            onEventSent(NotificationContract.Event.RefreshWatchList)
                        }
                    }
                } else if (isWatchListLoading) {
                    Chip {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
            item {
                HorizontalSpacer()
            }
        }

        VerticalSpacer()

        // This row shows exactly one of three states, checked in order: error, then loading, then
        // the stock list. Unlike the upper row, an error or loading state replaces the stocks
        // instead of sitting beside them.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            item {
                HorizontalSpacer()
            }
            if (isStockError) {
                item {
                    // The error message follows the same 4xx rule as the watch list row; for
                    // example, code 503 leaves only the Refresh control.
                    Column {
                        // Show the error message only for 4xx codes
                        if (stockError?.code in 400..499) {
                            Text(
                                text = stockError?.message?.asString() ?: "",
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        Refresh {
                            // The retry event carries selectedWatchListItem, so the reload targets
                            // whichever list is selected when it is tapped.
                            onEventSent(NotificationContract.Event.RefreshStocks(selectedWatchListItem))
                        }
                    }
                }
            } else if (isStockLoading) {
                // Exactly two fixed spinner chips stand in for the stocks while loading, whatever
                // the size of selectedWatchListStocks.
                items(count = 2) {
                    Chip {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            } else {
                // Stocks are keyed by id, so a stock id must not repeat within one list.
                items(
                    items = selectedWatchListStocks,
                    key = {
                        it.id
                    }
                ) {
                    // Clipping comes before background so the 40% alpha fill follows the small
                    // shape. The border uses the same outlineVariant color at full opacity.
                    Box(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
                            .padding(
                                vertical = AppTheme.dimensions.paddingExtraSmall,
                                horizontal = AppTheme.dimensions.paddingSmall
                            )
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = it.name,
                                style = MaterialTheme.typography.labelMedium
                            )
                            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                            // The remove event carries only the stock id and not the watch list it
                            // belongs to.
                            SimpleIconButton(
                                modifier = Modifier.size(32.dp),
                                icon = Icons.Default.Close,
                                onClick = {
                                    onEventSent(NotificationContract.Event.OnRemoveStockClicked(it.id))
                                }
                            )
                        }
                    }
                }
            }
            // Trailing spacer that mirrors the leading one, so the last chip or status item does
            // not touch the end of the row.
            item {
                HorizontalSpacer()
            }
        }
    }
}
