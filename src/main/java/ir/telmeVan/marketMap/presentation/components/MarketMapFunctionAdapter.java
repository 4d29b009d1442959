/*
 * Wraps two unrelated one-argument callbacks in one Function1 class, and the kind fixed at
 * construction picks which one runs on invoke. Kind 0 builds a tree-map view from a captured
 * StockTreeMapVew and a Context argument; every other kind feeds a captured List into the portrait
 * lazy-column content.
 */
package ir.telmeVan.marketMap.presentation.components;

import android.content.Context;

import ir.telmeVan.d3android.view.StockTreeMapVew;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MarketMapFunctionAdapter implements Function1 {
    public final int kind;
    public final Object captured;

    public MarketMapFunctionAdapter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return StockMarketMap$3Bridge.createTreeMapView(this.captured, arg);
            default:
                // Every kind other than 0 reaches here, so captured must be a List and the
                // argument a z.p_2, or the casts throw ClassCastException.
                return MarketMapSettingDetailsKt.invokePortraitLazyColumnContent((List) this.captured, (z.p_2) arg);
        }
    }

    private static final class StockMarketMap$3Bridge {
        private StockMarketMap$3Bridge() {
        }

        static Object createTreeMapView(Object view, Object context) {
            return StockMarketMapKt$StockMarketMap$3.createTreeMapView((StockTreeMapVew) view, (Context) context);
        }
    }
}
