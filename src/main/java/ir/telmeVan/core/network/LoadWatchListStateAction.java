/*
 * Exposes setLoadingState as a stateless one-argument function: invoke casts its argument to
 * WatchListState and returns whatever that helper returns.
 */
package ir.telmeVan.core.network;

import kotlin.jvm.functions.Function1;

public final class LoadWatchListStateAction implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WatchListRepository$loadWatchList$3.setLoadingState((WatchListRepository.WatchListState) obj);
    }
}
