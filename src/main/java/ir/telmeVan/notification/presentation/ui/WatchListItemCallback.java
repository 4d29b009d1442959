/*
 * Captures one WatchListItem and, on invoke, passes it with a NotificationContract.State argument
 * to an updateState method chosen by the selector, returning its result.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.watchList.WatchListItem;

import kotlin.jvm.functions.Function1;

public final class WatchListItemCallback implements Function1 {

    public final int selector;

    public final WatchListItem item;

    public WatchListItemCallback(WatchListItem watchListItem, int selector) {
        this.selector = selector;
        this.item = watchListItem;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        WatchListItem watchListItem = this.item;
        // 0 reaches editWatchList$1, 1 reaches getSelectedWatchListStocks$3$2, and 2 or any other
        // value reaches updateStateWithWatchListItem.
        switch (selector) {
            case 0:
                return NotificationViewModel$editWatchList$1.updateState(watchListItem, (NotificationContract.State) arg);
            case 1:
                return NotificationViewModel$getSelectedWatchListStocks$3$2.updateState(watchListItem, (NotificationContract.State) arg);
            default:
                return NotificationViewModel.updateStateWithWatchListItem(watchListItem, (NotificationContract.State) arg);
        }
    }
}
