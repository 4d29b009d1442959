/*
 * Shows a dialog that lists the user's watch lists, highlights the selected one and reports a pick
 * back to the caller. WatchListDialog builds the frame: an app bar, a divider and a lazy list.
 * addWatchListItems fills that list with one row per watch list, then one trailing item for error
 * or loading status. A row click calls onWatchListClicked and then onDismiss. The caller owns the
 * list, the selection and the flags, and the dialog itself keeps only its scroll position.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.components.ShimmerContainer
import ir.telmeVan.core.components.SimpleAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.lightSurface

@Composable
fun WatchListDialog(
    watchLists: List<WatchListItem>,
    selectedWatchList: WatchListItem,
    isWatchListError: Boolean,
    isWatchListLoading: Boolean,
    errorType: ErrorType?,
    onWatchListClicked: (WatchListItem) -> Unit,
    onRefreshWatchLists: () -> Unit,
    onDismiss: () -> Unit
) {
    val dimens = AppTheme.dimensions
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .padding(dimens.paddingSmall)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            SimpleAppBar(
                title = stringResource(R.string.watchlists),
                icon = Icons.AutoMirrored.Filled.ArrowForward,
                onBack = onDismiss
            )
            HorizontalDivider()
            Column(
                modifier = Modifier
                    .padding(dimens.paddingSmall)
            ) {
                // The state is remembered here so the LaunchedEffect below scrolls the same list
                // the LazyColumn draws.
                val lazyState = rememberLazyListState()
                LazyColumn(
                    state = lazyState,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
                ) {
                    addWatchListItems(
                        watchLists,
                        onDismiss,
                        selectedWatchList,
                        onWatchListClicked,
                        onRefreshWatchLists,
                        isWatchListError,
                        isWatchListLoading,
                        errorType
                    )
                }
                // Bring the currently selected watch list into view
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once, on entering composition, so later changes to
                    // watchLists or selectedWatchList do not scroll again. If the list is still
                    // empty at that moment, indexOf returns -1 and nothing scrolls. Rows come
                    // before the trailing status item, so a selection at position 4 scrolls
                    // straight to lazy item 4.
                    val index = watchLists.indexOf(selectedWatchList)
                    if (index >= 0) {
                        lazyState.animateScrollToItem(index)
                    }
                }
            }
        }
    }
}

/**
 * Keys come from id, so each row keeps its identity when the list changes; ids must be unique
 * because LazyColumn rejects duplicate keys.
 */
private fun itemKey(
    item: WatchListItem
) = item.id

private fun LazyListScope.addWatchListItems(
    list: List<WatchListItem>,
    onDismiss: () -> Unit,
    selectedWatchList: WatchListItem,
    onWatchListClicked: (WatchListItem) -> Unit,
    onRefreshWatchLists: () -> Unit,
    isWatchListError: Boolean,
    isWatchListLoading: Boolean,
    errorType: ErrorType?
) {
    items(
        count = list.size,
        key = { index -> itemKey(list[index]) },
        contentType = { null }
    ) { index ->
        val item = list[index]
        // This uses equals, the same test as indexOf in the dialog, so the highlighted row and the
        // scroll target always agree.
        val selected = item == selectedWatchList
        Box(
            modifier = Modifier
                .clickable {
                    // The selection is delivered before the dialog is asked to close, so the
                    // caller has it when dismissal happens.
                    onWatchListClicked(item)
                    onDismiss()
                }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) stretches the text across the row, so the selected row's primary
                // background spans the full width. Its text uses lightSurface, while other rows
                // use surface and onSurface.
                Text(
                    item.title,
                    color = if (selected) lightSurface else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                            MaterialTheme.shapes.small
                        )
                        .padding(
                            vertical = AppTheme.dimensions.paddingExtraSmall,
                            horizontal = AppTheme.dimensions.paddingSmall
                        )
                )
            }
        }
    }

    // This item is emitted even when both flags are false, and then it renders nothing. The error
    // check comes first, so the error layout wins when both flags are true.
    item {
        if (isWatchListError) {
            // A null errorType passes a null message to ErrorLayout, and the retry action is
            // onRefreshWatchLists.
            ErrorLayout(errorType?.message, onRefreshWatchLists)
        } else {
            if (isWatchListLoading) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingExtraSmall)
                ) {
                    // Three 32dp shimmer bars stand in for rows while loading. They follow any
                    // rows already shown, because this item comes after the list.
                    repeat(3) {
                        ShimmerContainer(
                            Modifier
                                .fillMaxWidth()
                                .height(32.dp)
                                .clip(MaterialTheme.shapes.small)
                        )
                    }
                }
            }
        }
    }
}
