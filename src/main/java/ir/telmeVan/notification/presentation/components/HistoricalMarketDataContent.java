/*
 * Two-argument callback that captures a String, a HistoricalMarketData record, two Function1
 * callbacks and an int. On invoke() it forwards all five, plus its own two arguments, to one of
 * two static functions. Variant 0 calls the HistoricalMarketDataTextItemKt function, and any other
 * variant calls the HistoricalNotificationMarketDataKt function with the identical argument list.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.model.notification.HistoricalMarketData;

import kotlin.jvm.functions.Function1;

public final class HistoricalMarketDataContent implements m_2 {
    public final int variant;
    public final String text;
    public final HistoricalMarketData data;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int flags;

    /**
     * The last constructor argument is the variant and the one before it becomes flags. Swapping
     * them silently changes which function runs and which int it receives.
     */
    public HistoricalMarketDataContent(String bottom, HistoricalMarketData image, Function1 title, Function1 modifier, int i, int i2) {
        this.variant = i2;
        this.text = bottom;
        this.data = image;
        this.firstCallback = title;
        this.secondCallback = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                T.m_2 composer = (T.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return HistoricalMarketDataTextItemKt.invokeHistoricalMarketDataTextItem(this.text, this.data, this.firstCallback, this.secondCallback, this.flags, composer, changed);
            default:
                T.m_2 composer2 = (T.m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                return HistoricalNotificationMarketDataKt.renderHistoricalNotificationMarketData(this.text, this.data, this.firstCallback, this.secondCallback, this.flags, composer2, changed2);
        }
    }
}
