/*
 * A no-argument supplier that captures nothing and picks between two fixed effects by kind. Kind 0
 * returns the access-denied effect from the settings update, and any other kind returns the
 * navigate-back effect.
 */
package ir.telmeVan.marketMap.presentation.ui;

import f6.a_2;

public final class MarketMapSettingsSupplier implements a_2 {
    public final int kind;

    public MarketMapSettingsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$updateSettings$1.createAccessDeniedEffect();
            default:
                return MarketMapViewModel.navigateBackEffect();
        }
    }
}
