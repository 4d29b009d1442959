/*
 * Shows a notification's details in a bottom sheet wrapped in a ShowcaseLayout. A lazy list holds
 * the technical strategies, the extra details and the notification table, and the last two get the
 * ShowcaseLayout scope. While isShowcasing is true, a spacer fades in at the end of the list and a
 * LaunchedEffect scrolls the list to follow the showcase index.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.notification.model.notification.Notification
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.VerticalSpacer

@Composable
fun NotificationItemBottomSheet(
    notification: Notification,
    onDismiss: () -> Unit
) {
    // The lambda gets whether the showcase is running and its current index; both drive the spacer
    // and the scrolling further down.
    ShowcaseLayout(key = PreferencesHelper.Keys.NOTIFICATION_DETAILS_SHOWCASE_KEY, lastIndex = 10) { isShowcasing, index ->
        BottomSheetDialog(
            title = { Text(stringResource(R.string.additional_info) + " " + notification.stkName) },
            onDismiss = onDismiss,
            content = {
                val listState = rememberLazyListState()
                LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)) {
                    // The key is the strategy count, so this item gets a new identity whenever
                    // that count changes.
                    item(key = notification.content.techStList.size) {
                        NotificationTechnicalStrategies(techStList = notification.content.techStList)
                    }
                    item {
                        // The ShowcaseLayout receiver is passed explicitly so the extra-details
                        // section can take part in the showcase.
                        NotificationExtraDetails(this@ShowcaseLayout, notification = notification)
                    }
                    item(key = notification.id) {
                        this@ShowcaseLayout.NotificationTable(notificationContent = notification.content)
                    }
                    // Keying on the flag makes the spacer item a new item each time showcasing
                    // starts or stops.
                    item(key = isShowcasing) {
                        AnimatedVisibility(
                            visible = isShowcasing,
                            enter = fadeIn(animationSpec = tween(100)),
                            exit = fadeOut(animationSpec = tween(100)),
                        ) {
                            // While showcasing, this adds room below the table so the lower
                            // sections can be scrolled higher.
                            VerticalSpacer(104.dp)
                        }
                    }
                }
                // Scroll the list so the currently showcased section stays visible
                LaunchedEffect(index) {
                    // Nothing scrolls outside the showcase. Index 0 stays at the top, index 3
                    // scrolls to the extra details (item 1), and index 7 scrolls to the table
                    // (item 2).
                    if (isShowcasing) {
                        if (index in 1..4) listState.animateScrollToItem(1)
                        else if (index >= 5) listState.animateScrollToItem(2)
                    }
                }
            }
        )
    }
}
