/*
 * Renders one of two pre-market analyze tables from a captured title, a string, two lists and an
 * index. Kind 0 draws the first table and any other kind the second, both receiving identical
 * arguments.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.model.marketReport.MarketReportTitle;

import java.util.List;

public final class MarketReportTitleRenderer implements m_2 {
    public final MarketReportTitle title;
    public final String text;
    public final List firstList;
    public final List secondList;
    public final int index;
    // Selects which composable invoke() renders.
    public final int kind;
    @Override
        public final Object invoke(Object first, Object second) {
            switch (kind) {
                case 0: return MarketReportGraphicalItemsKt.preMarketAnalyzeTableComposable(this.title, this.text, this.firstList, this.secondList, this.index, (T.m_2) first, (Integer) second);
                default: return MarketReportGraphicalItemsKt.preMarketAnalyzeSecondTableComposable(this.title, this.text, this.firstList, this.secondList, this.index, (T.m_2) first, (Integer) second);
            }
}

public MarketReportTitleRenderer(MarketReportTitle marketReportTitle, String str, List list, List list2, int i, int i2) {
        this.title = marketReportTitle;
        this.text = str;
        this.firstList = list;
        this.secondList = list2;
        this.index = i;
        this.kind = i2;
    }

}
