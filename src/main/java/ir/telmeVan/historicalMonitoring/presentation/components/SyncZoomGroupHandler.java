/*
 * One-argument callback whose untyped fields serve two unrelated jobs: kind 0 relays a changed
 * visible TimeRange for zoom syncing, and any other kind builds sized lazy-row items from a p_2
 * argument.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;
import ir.telmeVan.lightweightcharts.view.ChartsView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

import z7.B_2;

public final class SyncZoomGroupHandler implements Function1 {
    /**
     * Kind 0 reads charts as B_2, state as ChartsView and onSynced as Function1. Other kinds read
     * the same three fields as a List, an f6.m_2 and an Integer, so the field names fit only kind
     * 0.
     */
    public final Object charts;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final Object onSynced;
    public final Object state;

    public SyncZoomGroupHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kindIndex = i;
        this.charts = obj;
        this.state = obj2;
        this.onSynced = obj3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                return SyncZoomEffectKt$SyncZoomEffect$1.onVisibleRangeChanged((B_2) this.charts, (ChartsView) this.state, (Function1) this.onSynced, (TimeRange) p0);
            default:
                return ChartGroupRowLabelsListKt.lazyRowSizedItems((List) this.charts, (f6.m_2) this.state, (Integer) this.onSynced, (p_2) p0);
        }
    }
}
