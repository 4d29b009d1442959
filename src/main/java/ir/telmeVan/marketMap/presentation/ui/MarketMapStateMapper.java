/*
 * Captures no data and maps its argument by kind. Kind 0 marks a MarketMapContract.State as
 * loading, kind 1 clears a State, and any other kind returns a SettingOptions with show-details
 * enabled.
 */
package ir.telmeVan.marketMap.presentation.ui;

import ir.telmeVan.marketMap.model.SettingOptions;

import kotlin.jvm.functions.Function1;

public final class MarketMapStateMapper implements Function1 {
    public final int kind;

    public MarketMapStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$fetchWatchList$1$1$1$1.withLoading((MarketMapContract.State) arg);
            case 1:
                return MarketMapViewModel$observeData$1$2$2.clearState((MarketMapContract.State) arg);
            default:
                // The default branch expects a SettingOptions, not a State, so the argument type
                // must match the kind.
                return MarketMapViewModel$onApplyNewSettings$1$1$1.withShowDetailsEnabled((SettingOptions) arg);
        }
    }
}
