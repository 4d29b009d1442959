/*
 * Click listener that passes the onClick argument, together with a stored callback and a stored
 * item, to one of two static helpers. Variant 0 expects the item to be a HistoricalMarketData and
 * every other variant expects a Notification. The item is cast only when the click arrives, so a
 * mismatch shows up as ClassCastException at that point.
 */
package ir.telmeVan.notification.presentation.components;

import N0.m_2;
import N0.n_2;

import ir.telmeVan.notification.model.notification.HistoricalMarketData;
import ir.telmeVan.notification.model.notification.Notification;

import kotlin.jvm.functions.Function1;

public final class HistoricalClickListener implements n_2 {
    public final int variant;
    public final Function1 callback;
    public final Object item;

    public HistoricalClickListener(int i, Object obj, Function1 function1) {
        this.variant = i;
        this.callback = function1;
        this.item = obj;
    }

    @Override
    public final void onClick(m_2 it) {
        switch (this.variant) {
            case 0:
                HistoricalMarketDataTextItemKt.notifyStockClicked(this.callback, (HistoricalMarketData) this.item, it);
                return;
            default:
                NotificationTextItemKt.dispatchStockClick(this.callback, (Notification) this.item, it);
                return;
        }
    }
}
