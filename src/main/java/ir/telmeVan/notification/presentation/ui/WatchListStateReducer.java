/*
 * Combines a captured WatchListRepository.WatchListState with a NotificationContract.State
 * argument through one of two getWatchLists$1$2$1 methods. Selector 0 calls
 * updateStateWithWatchLists; every other value calls refreshStateWithWatchLists.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.network.WatchListRepository;

import kotlin.jvm.functions.Function1;

public final class WatchListStateReducer implements Function1 {

    public final int selector;

    /**
     * Fixed at construction, so repeated invokes apply the same watch-list state to whatever State
     * is passed in.
     */
    public final WatchListRepository.WatchListState state;

    public WatchListStateReducer(WatchListRepository.WatchListState watchListState, int selector) {
        this.selector = selector;
        this.state = watchListState;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        WatchListRepository.WatchListState watchListState = this.state;
        switch (selector) {
            case 0:
                return NotificationViewModel$getWatchLists$1$2$1.updateStateWithWatchLists(watchListState, (NotificationContract.State) arg);
            default:
                return NotificationViewModel$getWatchLists$1$2$1.refreshStateWithWatchLists(watchListState, (NotificationContract.State) arg);
        }
    }
}
