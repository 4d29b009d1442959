/*
 * Two-argument callback shared by two unrelated call sites: one calls updateHistoricalLaunchEffect
 * for a chart, the other calls updateNotificationTextItem for a notification. Each constructor
 * fixes kindIndex and fills the same eight fields with values of different types. invoke casts the
 * fields back according to the chosen kind, then passes the T.m_2 and Integer arguments through.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.models.HistoricalState;
import ir.telmeVan.lightweightcharts.models.CacheMode;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.notification.model.notification.Notification;
import ir.telmeVan.notification.presentation.components.NotificationTextItemKt;

import kotlin.jvm.functions.Function1;

public final class HistoricalChartRenderer implements f6.m_2 {
    /**
     * The field names fit kind 0 only. For kind 1, itemState holds the Notification, and
     * chartsView, chart and syncState hold Function1 callbacks.
     */
    public final Object chart;
    public final int chartIndex;
    public final Object chartsView;
    public final boolean enabled;
    public final Object itemState;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final String screenType;
    public final Object syncState;
    public final int totalCount;

    /**
     * Kind 0 takes the historical state, the view, the chart, the screen type, the flag, the cache
     * mode and two ints, and stores them in that order.
     */
    public HistoricalChartRenderer(HistoricalState historicalState, ChartsView chartsView, HistoricalChart historicalChart, String str, boolean z, CacheMode cacheMode, int i2, int i3) {
        this.kindIndex = 0;
        this.itemState = historicalState;
        this.chartsView = chartsView;
        this.chart = historicalChart;
        this.screenType = str;
        this.enabled = z;
        this.syncState = cacheMode;
        this.chartIndex = i2;
        this.totalCount = i3;
    }

    /**
     * Kind 1 stores the Notification and the boolean first. The third argument goes to chartsView,
     * the fourth to chart, the fifth to screenType and the sixth to syncState.
     */
    public HistoricalChartRenderer(Notification notification, boolean z, Function1 function1, Function1 function12, String str, Function1 function13, int i, int i2) {
        this.kindIndex = 1;
        this.itemState = notification;
        this.enabled = z;
        this.chartsView = function1;
        this.chart = function12;
        this.screenType = str;
        this.syncState = function13;
        this.chartIndex = i;
        this.totalCount = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kindIndex) {
            case 0:
                return HistoricalLaunchEffectKt.updateHistoricalLaunchEffect((HistoricalState) this.itemState, (ChartsView) this.chartsView, (HistoricalChart) this.chart, this.screenType, this.enabled, (CacheMode) this.syncState, this.chartIndex, this.totalCount, (T.m_2) p0, (Integer) p1);
            default:
                // The casts mirror the kind-1 constructor, so each field is read back as the type
                // that was written into it.
                return NotificationTextItemKt.updateNotificationTextItem((Notification) this.itemState, this.enabled, (Function1) this.chartsView, (Function1) this.chart, this.screenType, (Function1) this.syncState, this.chartIndex, this.totalCount, (T.m_2) p0, (Integer) p1);
        }
    }
}
