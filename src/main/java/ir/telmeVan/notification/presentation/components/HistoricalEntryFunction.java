/*
 * Builds list item keys for historical market data. It captures one map entry and combines it with
 * the index and HistoricalMarketData that invoke() receives; kind 0 yields the graphical key and
 * any other kind the text key.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.model.notification.HistoricalMarketData;

import java.util.Map;

public final class HistoricalEntryFunction implements m_2 {
    public final Map.Entry entry;
    // Selects which list key invoke() builds.
    public final int kind;
    @Override
        public final Object invoke(Object first, Object second) {
            switch (kind) {
                case 0: return NotificationListsKt.graphicalMarketDataKey(this.entry, (Integer) first, (HistoricalMarketData) second);
                default: return NotificationListsKt.textMarketDataKey(this.entry, (Integer) first, (HistoricalMarketData) second);
            }
}

public HistoricalEntryFunction(Map.Entry entry, int i) {
        this.entry = entry;
        this.kind = i;
    }

}
