/*
 * Produces list keys for the market report text items by capturing one string and, given an index
 * and an item, calling the key function that kind selects. Kinds 0 to 4 each take a different
 * report model. Kind 5 and the default both take a MarketReportAnalyze, so mixing those two up
 * causes no cast failure and only changes the key produced.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.model.marketReport.MarketReport;
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyze;
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyzeIndustry;
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok;
import ir.telmeVan.notification.model.marketReport.MarketReportIndustry;
import ir.telmeVan.notification.model.marketReport.MarketReportStock;

public final class MarketReportTextRenderer implements m_2 {
    public final String text;
    // Selects which list key invoke() builds.
    public final int kind;
    @Override
        public final Object invoke(Object first, Object second) {
            switch (kind) {
                // Every branch casts the first argument to Integer and the second to its own
                // kind's model, so passing the wrong item type for the kind throws
                // ClassCastException.
                case 0: return MarketReportTextItemsKt.indKey(this.text, (Integer) first, (MarketReportIndustry) second);
                case 1: return MarketReportTextItemsKt.stkKey(this.text, (Integer) first, (MarketReportStock) second);
                case 2: return MarketReportTextItemsKt.hajmmashkokKey(this.text, (Integer) first, (MarketReportHajmmashkok) second);
                case 3: return MarketReportTextItemsKt.safKharidKey(this.text, (Integer) first, (MarketReport) second);
                case 4: return MarketReportTextItemsKt.industryKey(this.text, (Integer) first, (MarketReportAnalyzeIndustry) second);
                case 5: return MarketReportTextItemsKt.orderSanginKey(this.text, (Integer) first, (MarketReportAnalyze) second);
                default: return MarketReportTextItemsKt.safSanginKey(this.text, (Integer) first, (MarketReportAnalyze) second);
            }
}

public MarketReportTextRenderer(String str, int i) {
        this.text = str;
        this.kind = i;
    }

}
