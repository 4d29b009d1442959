/*
 * Renders, in a bottom sheet that does not fill the screen, a search box, its results and the
 * list's current stocks. The query text lives only here: each keystroke updates it and goes to
 * onSearchTextChanged, and the caller answers by changing searchState. Picking a result clears the
 * box and hands the result to onStockClicked. Removing a chip passes the stock's id to
 * onDeleteSymbolFromList. Neither action changes the lists shown here, which follow only the
 * caller's parameters.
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.Refresh
import ir.telmeVan.core.components.SearchTextFiled
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

/**
 * A sheet to search a symbol and add it to a list (a watch list or the block list), above the
 * list's stocks, each with a remove button. The query goes out through onSearchTextChanged and
 * the results come back in searchState; isLoading, isError and message are the list's own state.
 */
@Composable
fun AddStockBottomSheet(
    dialogTitle: String = stringResource(R.string.add_stock),
    onDismiss: () -> Unit,
    selectedBlockList: List<Stock>,
    searchState: UiState<List<SearchStock>>,
    onDeleteSymbolFromList: (String) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    message: ErrorType?,
    onRefresh: () -> Unit,
    onStockClicked: (SearchStock) -> Unit,
) {
    // Plain remember: the query survives recomposition but not a configuration change or this
    // composable leaving composition.
    var query by remember { mutableStateOf("") }
    BottomSheetDialog(
        title = { Text(text = dialogTitle) },
        onDismiss = onDismiss,
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)) {
                // Nothing is debounced here, so every keystroke, including deleting the last
                // character, reaches onSearchTextChanged.
                SearchTextFiled(
                    modifier = Modifier.fillMaxWidth(),
                    query = query,
                    onValueChange = {
                        query = it
                        onSearchTextChanged(it)
                    },
                    placeholder = stringResource(R.string.search_stock)
                )
                // Error and Idle draw nothing in this slot. A failed search shows no message here;
                // only the list's own error below is displayed.
                when (searchState) {
                    is UiState.Success -> LazyColumn(Modifier.heightIn(max = 192.dp)) {
                        // Results are keyed by value, and two results with the same value would
                        // make the lazy column throw.
                        items(searchState.data, key = { it.value }) { stock ->
                            Text(
                                text = stock.label,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = rememberDebounceClick {
                                        // This reset bypasses onValueChange, so
                                        // onSearchTextChanged is not told. The old results stay
                                        // until the caller changes searchState.
                                        query = ""
                                        onStockClicked(stock)
                                    })
                                    .padding(vertical = AppTheme.dimensions.paddingSmall),
                                style = MaterialTheme.typography.labelMedium
                            )
                            HorizontalDivider()
                        }
                    }

                    is UiState.Loading -> CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                    is UiState.Error, is UiState.Idle -> {}
                }
                VerticalSpacer()
                // Exactly one branch shows, in this precedence: error, then loading, then empty
                // text, then chips. For example, isError and isLoading both true shows the error
                // and refresh button.
                if (isError) {
                    Column {
                        // With a null message only the refresh button appears.
                        message?.let { Text(text = it.message.asString(), style = MaterialTheme.typography.labelSmall) }
                        Refresh(onClick = onRefresh)
                    }
                } else if (isLoading) {
                    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                } else if (selectedBlockList.isEmpty()) {
                    Text(text = stringResource(R.string.empty_stock), style = MaterialTheme.typography.labelSmall)
                } else {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)) {
                        // Keyed by stock id, the same id the close button sends out; duplicate ids
                        // in selectedBlockList would make the row throw.
                        items(selectedBlockList, key = { it.id }) { stock ->
                            Box(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.small)
                                    .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
                                    .padding(horizontal = AppTheme.dimensions.paddingSmall)
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(text = stock.name, style = MaterialTheme.typography.labelMedium)
                                    SimpleIconButton(
                                        modifier = Modifier.size(32.dp),
                                        icon = Icons.Default.Close,
                                        contentDescription = stringResource(R.string.delete),
                                        onClick = { onDeleteSymbolFromList(stock.id) }
                                    )
                                }
                            }
                        }
                    }
                }
                VerticalSpacer()
            }
        },
        fullHeight = false
    )
}
