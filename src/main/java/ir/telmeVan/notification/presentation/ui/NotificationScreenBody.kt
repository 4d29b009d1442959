/*
 * Lays out the notification screen's body by placing NotificationScreenContent in a box that fills
 * all the space it is given, passing every piece of state and every callback straight through. The
 * MutableState parameters are shared with the caller, so a sheet, dialog or visibility flag set
 * inside the content is seen by whoever hoisted it. Nothing is computed here; isExpandView goes
 * down as isShowcasing and padding goes down as currentIndex.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.Notification

/**
 * The screen under the pull-to-refresh: a full-size box holding [NotificationScreenContent].
 * isExpandView is whether the tour is showing and padding its current step.
 */
@Composable
internal fun NotificationScreenBody(
    state: NotificationContract.State,
    scope: ShowcaseScope,
    onDrawerClicked: () -> Unit,
    onEventSent: (event: NotificationContract.Event) -> Unit,
    showSettingsBottomSheet: MutableState<Boolean>,
    filterOptions: NotificationFilterOption,
    showExtraFilterBottomSheet: MutableState<Boolean>,
    showFiltersBottomSheet: MutableState<Boolean>,
    isWatchListVisible: MutableState<Boolean>,
    showWatchListSettingDialog: MutableState<Boolean>,
    showAddDialog: MutableState<Boolean>,
    notificationListState: LazyListState,
    isGraphicalDisplayEnabled: Boolean,
    isMoreDescriptionEnabled: Boolean,
    isExpandView: Boolean,
    padding: Int,
    bottomSheetNotification: MutableState<Notification?>,
    isScrollToTopVisible: MutableState<Boolean>,
) {
    // The box takes the full size it is given, and its BoxScope is what the content receives
    // below.
    Box(Modifier.fillMaxSize()) {
        // NotificationScreenContent is called with the arguments, and its result is then invoked
        // with this, the BoxScope, so the content is built in the box's scope.
        NotificationScreenContent(
            state = state,
            scope = scope,
            isShowcasing = isExpandView,
            onDrawerClicked = onDrawerClicked,
            onEventSent = onEventSent,
            showSettingsBottomSheet = showSettingsBottomSheet,
            filterOptions = filterOptions,
            showExtraFilterBottomSheet = showExtraFilterBottomSheet,
            showFiltersBottomSheet = showFiltersBottomSheet,
            isWatchListVisible = isWatchListVisible,
            showWatchListSettingDialog = showWatchListSettingDialog,
            showAddDialog = showAddDialog,
            notificationListState = notificationListState,
            isGraphicalDisplayEnabled = isGraphicalDisplayEnabled,
            isMoreDescriptionEnabled = isMoreDescriptionEnabled,
            currentIndex = padding,
            bottomSheetNotification = bottomSheetNotification,
            isScrollToTopVisible = isScrollToTopVisible
        )(this)
    }
}
