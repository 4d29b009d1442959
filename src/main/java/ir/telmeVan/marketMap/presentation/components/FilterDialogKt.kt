/*
 * Shows a modal list of market-map filter options, highlights the one equal to selectedItem, and
 * adds a lock image to rows whose required user type the current user lacks. Each row's required
 * type is worked out from the user's DIDEBAN permissions keyed by the item's typeName. Tapping a
 * row reports the item through onClick and then closes the dialog through onDismiss. When it
 * opens, the list animates to the selected item. The type parameter lets callers receive their own
 * MarketMapFilter subtype back in onClick without casting.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import ir.telmeVan.core.R
import ir.telmeVan.core.components.LockImage
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.lightSurface
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.marketMap.model.MarketMapFilter

/**
 * Both the back icon in the app bar and a dismiss request from the dialog call onDismiss, so the
 * caller owns the open state and must hide the dialog there.
 */
@Composable
fun <T : MarketMapFilter> FilterDialog(
    user: User?,
    title: String,
    onDismiss: () -> Unit,
    items: List<T>,
    onClick: (T) -> Unit,
    selectedItem: T,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingSmall)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.small
                ),
        ) {
            // The header joins the title, a space and the base_on string resource.
            val text = "$title ${stringResource(R.string.base_on)}"
            SimpleAppBar(
                title = text,
                icon = Icons.AutoMirrored.Filled.ArrowForward,
                onBack = onDismiss,
            )
            HorizontalDivider()
            Column(
                modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            ) {
                // The list state is kept here so the LaunchedEffect below can drive scrolling of
                // the same LazyColumn.
                val scrollState = rememberLazyListState()
                LazyColumn(
                    state = scrollState,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                ) {
                    items(items) { item ->
                        val selected = item == selectedItem

                        // Equal-size filter is open to standard users; others use the DIDEBAN access level
                        val minUserType = remember(user) {
                            // GOLD is the fallback when the user is null, the chain holds a null
                            // at any step, or the accessLevels map has no entry for this typeName.
                            if (item.name == "SAME_SIZE") UserType.STANDARD
                            else user?.permissions?.DIDEBAN?.accessLevels?.get(item.typeName)?.minimumUserType
                                ?: UserType.GOLD
                        }

                        Box(
                            modifier = Modifier.clickable {
                                // The item is reported before the dialog closes, and a locked row
                                // can still be tapped, so any access checks are left to the
                                // onClick handler.
                                onClick(item)
                                onDismiss()
                            },
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // For example, desc "Price" with unit "kg" becomes "Price (kg)",
                                // while a null unit leaves just "Price".
                                val formattedText = "${item.desc}${item.unit?.let { " ($it)" } ?: ""}"
                                Text(
                                    text = formattedText,
                                    modifier = Modifier
                                        .weight(1f)
                                        .background(
                                            color = if (selected) MaterialTheme.colorScheme.primary
                                            else MaterialTheme.colorScheme.surface,
                                            shape = MaterialTheme.shapes.small
                                        )
                                        .padding(
                                            vertical = AppTheme.dimensions.paddingExtraSmall,
                                            horizontal = AppTheme.dimensions.paddingSmall
                                        ),
                                    color = if (selected) lightSurface
                                    else MaterialTheme.colorScheme.onSurface
                                )
                                // Comparing with false means a null user never gets a lock: the
                                // safe call yields null, and null is not equal to false.
                                if (user?.hasAccess(minUserType) == false)
                                    LockImage(minUserType)
                            }
                        }
                    }
                }
                // The Unit key runs this once, when the dialog enters composition, so later
                // changes to selectedItem or items do not scroll again.
                LaunchedEffect(Unit) {
                    val index = items.indexOf(selectedItem)
                    // indexOf returns -1 when selectedItem is not in items, and in that case no
                    // scroll happens.
                    if (index >= 0)
                        scrollState.animateScrollToItem(index)
                }
            }
        }
    }
}
