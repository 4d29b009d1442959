/*
 * Wraps a captured Function1 callback as a no-argument action. Kind 0 sends a back event through
 * it, and any other kind requests a watch-list refresh through the same callback.
 */
package ir.telmeVan.marketMap.presentation.ui;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class MarketMapScreenSupplier implements a_2 {
    public final int kind;
    public final Function1 callback;

    public MarketMapScreenSupplier(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MarketMapScreenKt$MarketMapScreen$2.sendBackEvent(this.callback);
            default:
                return MarketMapScreenKt.onRefreshWatchLists(this.callback);
        }
    }
}
