/*
 * Binds a NotificationViewModel to an event handler: invoke receives one argument and passes it
 * with the view model to a handler picked by the selector. Only selectors 0 to 2 take an
 * ErrorType; 3 takes a WatchListItem, 4, 5 and the default take a UiState, and 6 takes a User.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.UiState;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.core.models.watchList.WatchListItem;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorHandler implements Function1 {

    public final int selector;

    public final NotificationViewModel viewModel;

    /**
     * The view model is held for the instance's lifetime, so every invoke acts on the same
     * NotificationViewModel.
     */
    public ViewModelErrorHandler(NotificationViewModel notificationViewModel, int selector) {
        this.selector = selector;
        this.viewModel = notificationViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        NotificationViewModel notificationViewModel = this.viewModel;
        // The default covers selector 7 and any value outside 0 to 6, routing to
        // fetchData$1$9$1.onUiState; a non-UiState argument there throws ClassCastException.
        switch (selector) {
            case 0:
                return NotificationViewModel$addWatchList$1.onError(
                        notificationViewModel, (ErrorType) arg
                );
            case 1:
                return NotificationViewModel$deleteWatchList$1.onError(
                        notificationViewModel, (ErrorType) arg
                );
            case 2:
                return NotificationViewModel$editWatchList$1.onError(
                        notificationViewModel, (ErrorType) arg
                );
            case 3:
                return NotificationViewModel$editWatchList$1.onWatchListItem(
                        notificationViewModel, (WatchListItem) arg
                );
            case 4:
                return NotificationViewModel$fetchData$1$10$1.onUiState(
                        notificationViewModel, (UiState) arg
                );
            case 5:
                return NotificationViewModel$fetchData$1$11$1.onUiState(
                        notificationViewModel, (UiState) arg
                );
            case 6:
                return NotificationViewModel$fetchData$1$2.onUser(
                        notificationViewModel, (User) arg
                );
            default:
                return NotificationViewModel$fetchData$1$9$1.onUiState(
                        notificationViewModel, (UiState) arg
                );
        }
    }
}
