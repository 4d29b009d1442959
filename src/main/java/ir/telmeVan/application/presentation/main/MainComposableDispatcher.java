/*
 * Replays one of two composables, the main screen route or the historical chart option effect.
 * Each call passes the content, boolean flag and changed value captured at construction, plus the
 * composer and int supplied on that call.
 */
package ir.telmeVan.application.presentation.main;

import W2.t_2;

import f6.m_2;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.presentation.components.ChartOptionEffectKt;

/**
 * Recomposition lambda that re-invokes a composable with its captured content and flag, selected by {@code kind}.
 */
public final class MainComposableDispatcher implements m_2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final int changed;

    public MainComposableDispatcher(Object content, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        T.m_2 composer = (T.m_2) rawComposer;
        int intValue = (Integer) rawChanged;
        // Kind 0 casts content to t_2 for the main screen, and any other kind casts it to
        // HistoricalChart. Content must therefore match the kind, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return MainScreenKt.mainScreenRouteRecomposed((t_2) content, flag, changed, composer, intValue);
            default:
                return ChartOptionEffectKt.invokeChartOptionEffect((HistoricalChart) content, flag, changed, composer, intValue);
        }
    }
}
