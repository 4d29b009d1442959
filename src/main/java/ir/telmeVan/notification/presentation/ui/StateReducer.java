/*
 * Maps a single argument through one of seven NotificationViewModel functions chosen by the
 * selector, with no captured state. Every branch except 3 treats the argument as
 * NotificationContract.State and returns the target's result; selector 3 instead takes a
 * NotificationFilterOption.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.notification.model.NotificationFilterOption;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {

    public final int selector;

    public StateReducer(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        // Values 0 to 5 pick named targets; 6 and anything outside 0 to 5 use
        // NotificationViewModel.updateState, so selector 9 behaves like 6.
        switch (selector) {
            case 0:
                return NotificationViewModel$getSelectedWatchListStocks$3$1$1.updateState((NotificationContract.State) arg);
            case 1:
                return NotificationViewModel$getSelectedWatchListStocks$3$1$3.updateState((NotificationContract.State) arg);
            case 2:
                return NotificationViewModel$getWatchLists$1$2$1.updateState((NotificationContract.State) arg);
            case 3:
                return NotificationViewModel$getWatchLists$1$2$1.updateOption((NotificationFilterOption) arg);
            case 4:
                return NotificationViewModel$onTriggerEvent$3.updateState((NotificationContract.State) arg);
            case 5:
                return NotificationViewModel$onTriggerEvent$3.refreshState((NotificationContract.State) arg);
            default:
                return NotificationViewModel.updateState((NotificationContract.State) arg);
        }
    }
}
