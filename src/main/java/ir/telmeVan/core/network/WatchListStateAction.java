/*
 * Turns one WatchListItem into a watch-list state update: kind 0 passes it to addItemToState, and
 * any other kind passes it to replaceItemInState, each together with the WatchListState handed to
 * invoke.
 */
package ir.telmeVan.core.network;

import ir.telmeVan.core.models.watchList.WatchListItem;

import kotlin.jvm.functions.Function1;

public final class WatchListStateAction implements Function1 {
    public final int kind;
    public final WatchListItem payload;

    public WatchListStateAction(WatchListItem watchListItem, int i) {
        this.kind = i;
        this.payload = watchListItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WatchListRepository$addWatchList$4.addItemToState(this.payload, (WatchListRepository.WatchListState) obj);
            default:
                return WatchListRepository$editWatchList$4.replaceItemInState(this.payload, (WatchListRepository.WatchListState) obj);
        }
    }
}
