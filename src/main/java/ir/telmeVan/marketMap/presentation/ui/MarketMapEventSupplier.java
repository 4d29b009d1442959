/*
 * Produces a value from one captured object, with no call argument. Kind 0 turns a captured
 * ErrorType into a side effect, and any other kind turns a captured MarketMapContract.Event into a
 * message effect.
 */
package ir.telmeVan.marketMap.presentation.ui;

import f6.a_2;

import ir.telmeVan.core.models.ErrorType;

public final class MarketMapEventSupplier implements a_2 {
    public final int kind;
    public final Object captured;

    public MarketMapEventSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$onApplyNewSettings$1$2.errorToSideEffect((ErrorType) this.captured);
            default:
                return MarketMapViewModel.showMessageEffect((MarketMapContract.Event) this.captured);
        }
    }
}
