/*
 * Shows items as a single-choice radio list, vertically in a LazyColumn or horizontally in a
 * LazyRow, each entry a radio button followed by caller content. Selection is not stored here:
 * taps pass the item to onItemSelected, and the caller must feed it back as selectedItem.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The state parameter lets callers hoist scroll position, which RowRadioGroup cannot do.
 */
@Composable
fun <T> ColumnRadioGroup(
    state: LazyListState = rememberLazyListState(),
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    content: @Composable (T) -> Unit
) {
    LazyColumn(
        state = state,
    ) {
        // Keys are item hash codes with null mapped to 0, so hashes must be distinct, since lazy
        // list keys must be unique.
        items(
            items = items,
            key = { i: T -> i?.hashCode() ?: 0 },
        ) { item ->

            Row(
                Modifier
                    .clickable { onItemSelected(item) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // Compared with equals, so a null selectedItem checks nothing unless the list
                // contains null.
                RadioButton(
                    selected = item == selectedItem,
                    onClick = { onItemSelected(item) }
                )
                HorizontalSpacer()

                content(item)
            }
        }

    }
}


@Composable
fun <T> RowRadioGroup(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    content: @Composable (T) -> Unit
) {
    LazyRow {
        // Uses the same hash-based keys and uniqueness rule as the column.
        items(
            items = items,
            key = { i: T -> i?.hashCode() ?: 0 }
        ) { item ->

            Row(
                Modifier
                    .clickable { onItemSelected(item) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = item == selectedItem,
                    onClick = { onItemSelected(item) }
                )
                HorizontalSpacer()

                content(item)
            }
        }

    }
}
