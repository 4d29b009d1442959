/*
 * Packages one of three watch-list state updates as a one-argument function, carrying the extra
 * value each update needs in payload and applying it to the WatchListState passed to invoke.
 */
package ir.telmeVan.core.network;

import ir.telmeVan.core.models.ErrorType;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WatchListErrorAction implements Function1 {
    public final int kind;
    public final Object payload;

    public WatchListErrorAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The payload must match the kind: a String for 0, an ErrorType for 1 and a List for any
        // other value. A mismatch fails with ClassCastException only when invoke runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                return WatchListRepository$deleteWatchList$4.removeItemFromState((String) this.payload, (WatchListRepository.WatchListState) obj);
            case 1:
                return WatchListRepository$loadWatchList$4.setErrorState((ErrorType) this.payload, (WatchListRepository.WatchListState) obj);
            default:
                return WatchListRepository$loadWatchList$5.setLoadedState((List) this.payload, (WatchListRepository.WatchListState) obj);
        }
    }
}
