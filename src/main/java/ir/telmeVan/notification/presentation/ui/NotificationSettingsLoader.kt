/*
 * Reconciles stored notification settings with the user's access levels. It forces off the toggles
 * the user may not use and starts or stops the notification service from the setting at index 3.
 * It then saves the list in the background and publishes it, with the block list, on the main
 * thread. Settings are addressed by position.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.hasAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the notification settings and blocked stocks, applies the user's access levels
 * and starts or stops the notification service accordingly.
 */
internal suspend fun NotificationViewModel.loadNotificationSettings(user: User) {
    val blockList = notificationRepository.getAllBlockStock()
    val settings = notificationRepository.getNotificationSettings().toMutableList()
    // Access levels come from the user held in state, while the checks use the user passed in.
    val permissions = state.value.user?.permissions
    val windowsNotificationAccess =
        permissions?.NOTIFICATIONS?.accessLevels?.get("WINDOWS_NOTIFICATION")?.minimumUserType
    val hasWindowsNotificationAccess = user.hasAccess(windowsNotificationAccess)
    if (hasWindowsNotificationAccess) {
        // Indexing assumes at least four settings; a shorter list throws
        // IndexOutOfBoundsException.
        if (settings[3].isEnable) {
            setEffect { NotificationContract.SideEffect.RequestNotificationPermission }
            startNotificationService()
        } else {
            stopNotificationService()
        }
    } else {
        // Forcing the toggle off makes it saved and shown as disabled.
        settings[3] = settings[3].copy(isEnable = false)
        stopNotificationService()
    }
    val extendedNotifAccess =
        permissions?.NOTIFICATIONS?.accessLevels?.get("EXTENDED_NOTIF")?.minimumUserType
    val hasExtendedNotifAccess = user.hasAccess(extendedNotifAccess)
    if (!hasExtendedNotifAccess) {
        settings[2] = settings[2].copy(isEnable = false)
        settings[1] = settings[1].copy(isEnable = false)
    }
    // Saving is not awaited, so the state below may update before it finishes.
    viewModelScope.launch(Dispatchers.IO) {
        notificationRepository.updateAllNotificationSettings(settings)
    }
    withContext(Dispatchers.Main) {
        setState { copy(settings = settings) }
        setFilterOptions {
            // A missing entry counts as enabled, since only an explicit false disables a filter.
            it.copy(
                blockStocks = blockList,
                isShoppingQueueEnable = settings.getOrNull(4)?.isEnable != false,
                isFixedIncomeEnable = settings.getOrNull(5)?.isEnable != false,
                isBlockListEnable = settings.getOrNull(0)?.isEnable != false
            )
        }
    }
}
