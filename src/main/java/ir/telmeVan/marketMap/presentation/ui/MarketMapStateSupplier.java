/*
 * Turns a captured c0_2 into a no-argument action. Kind 0 shows the settings bottom sheet through
 * it, and any other kind dismisses the sheet through the same captured object.
 */
package ir.telmeVan.marketMap.presentation.ui;

import T.c0_2;

import f6.a_2;

public final class MarketMapStateSupplier implements a_2 {
    public final int kind;
    public final c0_2 state;

    public MarketMapStateSupplier(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MarketMapScreenKt$MarketMapScreen$2.showSettingsBottomSheet(this.state);
            default:
                return MarketMapScreenKt.dismissSettingsBottomSheet(this.state);
        }
    }
}
