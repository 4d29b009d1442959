/*
 * Holds a NotificationViewModel and a String key, then passes both with the invoked argument to a
 * view-model method. Selector 0 treats the argument as a String for deleteWatchList$1.onResult;
 * any other selector treats it as a NotificationFilterOption for updateOptionForKey.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.notification.model.NotificationFilterOption;

import kotlin.jvm.functions.Function1;

public final class WatchListCallback implements Function1 {

    public final int selector;

    public final NotificationViewModel viewModel;

    /**
     * The same key is passed on every invoke; only arg changes between calls.
     */
    public final String key;

    public WatchListCallback(NotificationViewModel notificationViewModel, String key, int selector) {
        this.selector = selector;
        this.viewModel = notificationViewModel;
        this.key = key;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        String key = this.key;
        NotificationViewModel notificationViewModel = this.viewModel;
        switch (selector) {
            case 0:
                return NotificationViewModel$deleteWatchList$1.onResult(
                        notificationViewModel, key, (String) arg
                );
            default:
                return NotificationViewModel.updateOptionForKey(
                        notificationViewModel, key, (NotificationFilterOption) arg
                );
        }
    }
}
