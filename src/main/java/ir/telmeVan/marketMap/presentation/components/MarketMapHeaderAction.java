/*
 * A no-argument action whose selector picks one of four header behaviours. Three of them call on
 * the stored argument as an a_2; the last passes it, as a BaseActivity, to
 * toggleScreenOrientation.
 */
package ir.telmeVan.marketMap.presentation.components;

import f6.a_2;

import ir.telmeVan.core.base.BaseActivity;

public final class MarketMapHeaderAction implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object arg;

    public MarketMapHeaderAction(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MarketMapHeaderKt.invokeScreenShotAction((a_2) this.arg);
            case 1:
                return MarketMapHeaderKt.invokeBackAction((a_2) this.arg);
            case 2:
                return StockMarketMapKt.invokeCallback((a_2) this.arg);
            default:
                // Any kind outside 0 to 2 requires arg to be a BaseActivity.
                return MarketMapHeaderKt.toggleScreenOrientation((BaseActivity) this.arg);
        }
    }
}
