/*
 * Carries out one-shot side effects from the notification screen's contract. Each emitted effect
 * is matched by type and handed to the navigation callback, the activity's snackbar or link
 * opener, the permission launcher, or the list state's scrolling. Because the scroll calls suspend
 * inside emit, the next effect is collected only after the scroll finishes.
 */
package ir.telmeVan.notification.presentation.ui

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.utils.openLink
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationSideEffectCollector(
    private val onNavigationRequested: (NotificationContract.SideEffect.Navigation) -> Unit,
    private val activity: BaseActivity,
    private val permissionRequest: ActivityResultLauncher<String>,
    private val notificationListState: LazyListState,
) : FlowCollector<NotificationContract.SideEffect> {
    override suspend fun emit(effect: NotificationContract.SideEffect) {
        when (effect) {
            is NotificationContract.SideEffect.Navigation -> {
                onNavigationRequested(effect)
            }

            is NotificationContract.SideEffect.ShowMessage -> {
                activity.showSnackBar(effect.message)
            }

            NotificationContract.SideEffect.RequestNotificationPermission -> {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU, API
                // 33), so on older versions this effect does nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            is NotificationContract.SideEffect.ScrollToItem -> {
                // animateScrollToItem suspends for the length of the animation, while scrollToItem
                // jumps in a single step.
                if (effect.animate) {
                    notificationListState.animateScrollToItem(
                        effect.index,
                    )
                } else {
                    notificationListState.scrollToItem(effect.index)
                }
            }

            is NotificationContract.SideEffect.OpenLink -> {
                activity.openLink(effect.link)
            }
        }
    }
}
