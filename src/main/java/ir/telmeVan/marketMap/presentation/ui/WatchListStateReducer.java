/*
 * Combines a captured WatchListRepository.WatchListState with the MarketMapContract.State passed
 * to invoke. Kind 0 derives an error state from it, and any other kind merges its watch lists into
 * the state. Both branches return the updated state.
 */
package ir.telmeVan.marketMap.presentation.ui;

import ir.telmeVan.core.network.WatchListRepository;

import kotlin.jvm.functions.Function1;

public final class WatchListStateReducer implements Function1 {
    public final int kind;
    public final WatchListRepository.WatchListState watchListState;

    public WatchListStateReducer(WatchListRepository.WatchListState watchListState, int kind) {
        this.kind = kind;
        this.watchListState = watchListState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$fetchWatchList$1$1$1$1.withError(this.watchListState, (MarketMapContract.State) arg);
            default:
                return MarketMapViewModel$fetchWatchList$1$1$1$1.mergeWatchLists(this.watchListState, (MarketMapContract.State) arg);
        }
    }
}
