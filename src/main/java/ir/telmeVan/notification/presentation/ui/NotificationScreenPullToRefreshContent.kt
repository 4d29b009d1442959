/*
 * Renders the notification screen's pull-to-refresh body and then picks one prompt overlay from a
 * fixed priority chain. All screen state and the show/hide flags come in through the constructor,
 * so the caller owns them and sees every change. Refresh requests, guide choices, link clicks and
 * the upgrade sheet's dismissal become NotificationContract events. Dismissing the free account
 * sheet, the welcome sheet or the subscription dialog instead writes a preference and then clears
 * the matching flag.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.presentation.components.ActiveAbleSubscriptionDialog
import ir.telmeVan.notification.presentation.components.FreeAccountBottomSheet
import ir.telmeVan.notification.presentation.components.UpgradeBottomSheet
import ir.telmeVan.notification.presentation.components.WelcomeBottomSheet

import java.util.Date

/**
 * Showcase layout content of the notification screen: the pull-to-refresh body and,
 * on top of it, at most one of the free account, upgrade, welcome or subscription prompts.
 */
class NotificationScreenPullToRefreshContent(
    private val state: NotificationContract.State,
    private val onEventSent: (event: NotificationContract.Event) -> Unit,
    private val onDrawerClicked: () -> Unit,
    private val showSettingsBottomSheet: MutableState<Boolean>,
    private val filterOptions: NotificationFilterOption,
    private val showExtraFilterBottomSheet: MutableState<Boolean>,
    private val showFiltersBottomSheet: MutableState<Boolean>,
    private val isWatchListVisible: MutableState<Boolean>,
    private val showWatchListSettingDialog: MutableState<Boolean>,
    private val showAddDialog: MutableState<Boolean>,
    private val notificationListState: LazyListState,
    private val isGraphicalDisplayEnabled: Boolean,
    private val isMoreDescriptionEnabled: Boolean,
    private val bottomSheetNotification: MutableState<Notification?>,
    private val isScrollToTopVisible: MutableState<Boolean>,
    private val showFreeAccountBottomSheet: MutableState<Boolean>,
    private val activity: BaseActivity,
    private val showWelcomeBottomSheet: MutableState<Boolean>,
    private val showActiveAbleSubscription: MutableState<Boolean>
) {
    /**
     * Being an operator, an instance is called like a composable function. isExpanded both sets
     * the body's expanded view and hides the subscription dialog.
     */
    @Composable
    operator fun invoke(
        scope: ShowcaseScope,
        isExpanded: Boolean,
        padding: Int
    ) {

        // The indicator follows state.isRefreshing only, and onRefresh just sends RefreshScreen,
        // so the spinner stops only when a new state reports the refresh is over.
        PullToRefresh(
            isRefreshing = state.isRefreshing,
            onRefresh = { onRefreshRequested(onEventSent) }
        ) {
            // The body gets the same MutableState holders, so sheets and dialogs it opens or
            // closes update flags the caller can read.
            NotificationScreenBody(
                state = state,
                scope = scope,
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
                isExpandView = isExpanded,
                padding = padding,
                bottomSheetNotification = bottomSheetNotification,
                isScrollToTopVisible = isScrollToTopVisible
            )
        }

        // The if/else chain shows at most one overlay, in this order: free account, upgrade,
        // welcome, subscription. For example, with the free and welcome flags both true, only the
        // free sheet appears; once its dismissal sets the flag to false, recomposition moves to
        // the next branch that holds.
        if (showFreeAccountBottomSheet.value)
            FreeAccountBottomSheet(onDismiss = { onFreeDialogDismissed(activity, showFreeAccountBottomSheet) })
        else if (state.showUpgradeBottomSheet && state.versionInfo != null)
            UpgradeBottomSheet(
                versionInfo = state.versionInfo,
                onUpgradeClicked = { onLinkClicked(it, onEventSent) },
                onDismiss = { onDismissUpgradeSheet(onEventSent) },
            )
        else if (showWelcomeBottomSheet.value)
            WelcomeBottomSheet(
                onResetGuide = { onShowGuideClicked(onEventSent) },
                onShowGuideLater = { onShowGuideLaterClicked(onEventSent) },
                onDismiss = { onWelcomeDismissed(activity, showWelcomeBottomSheet) }
            )
        else if (showActiveAbleSubscription.value && !isExpanded)
            ActiveAbleSubscriptionDialog(
                onActionButtonClicked = { onPurchasedSubscriptionsClicked(onEventSent) },
                onDismiss = { onActiveAbleConfirmed(activity, showActiveAbleSubscription) })
    }

    /**
     * The handlers keep no state of their own. Each one takes what it needs as parameters and
     * either sends one event or updates a preference and a flag.
     */
    companion object {
        private fun onRefreshRequested(onEventSent: (event: NotificationContract.Event) -> Unit) {
            onEventSent(NotificationContract.Event.RefreshScreen)
        }

        private fun onWelcomeDismissed(
            activity: BaseActivity,
            showWelcomeBottomSheet: MutableState<Boolean>
        ) {
            // The preference is written before the in-memory flag is cleared. The flag alone hides
            // the sheet only for as long as its state holder lives.
            PreferencesHelper.write(activity, PreferencesHelper.Keys.SHOW_WELCOME_KEY, false)
            showWelcomeBottomSheet.value = false
        }

        private fun onPurchasedSubscriptionsClicked(onEventSent: (event: NotificationContract.Event) -> Unit) {
            onEventSent(NotificationContract.Event.ToPurchasedSubscriptions)

        }

        private fun onShowGuideLaterClicked(onEventSent: (event: NotificationContract.Event) -> Unit) {
            onEventSent(NotificationContract.Event.OnShowGuideLater)
        }

        /**
         * Same pattern as the welcome dismissal, but under SHOW_FREE_DIALOG_KEY.
         */
        private fun onFreeDialogDismissed(
            activity: BaseActivity,
            showFreeAccountBottomSheet: MutableState<Boolean>
        ) {
            PreferencesHelper.write(activity, PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false)
            showFreeAccountBottomSheet.value = false
        }

        /**
         * The link string from UpgradeBottomSheet is passed on unchanged inside OnLinkClicked.
         */
        private fun onLinkClicked(
            link: String,
            onEventSent: (event: NotificationContract.Event) -> Unit
        ) {
            onEventSent(NotificationContract.Event.OnLinkClicked(link = link))
        }

        /**
         * The upgrade sheet's visibility comes from state.showUpgradeBottomSheet, not from a local
         * MutableState. Dismissal therefore has to go through an event, and the sheet stays up
         * until a new state clears that flag.
         */
        private fun onDismissUpgradeSheet(onEventSent: (event: NotificationContract.Event) -> Unit) {
            onEventSent(NotificationContract.Event.DismissUpgradeBottomSheet)
        }

        private fun onShowGuideClicked(onEventSent: (event: NotificationContract.Event) -> Unit) {
            onEventSent(NotificationContract.Event.OnShowGuide)
        }

        private fun onActiveAbleConfirmed(
            activity: BaseActivity,
            showActiveAbleSubscription: MutableState<Boolean>
        ) {
            // Unlike the other two dismissals, this one stores the current date, formatted by
            // toDateFormat, rather than a boolean under ACTIVE_ABLE_TIME_KEY.
            PreferencesHelper.write(activity, PreferencesHelper.Keys.ACTIVE_ABLE_TIME_KEY, Date().toDateFormat())
            showActiveAbleSubscription.value = false
        }
    }
}
