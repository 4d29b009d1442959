/*
 * Single-argument function that takes a NotificationContract.State and returns what one of four
 * report helpers produces from it and the stored Map. The variant picks the helper: 0 is
 * post-market first, 1 is post-market second, 2 is pre-market analyze, and any other value is
 * pre-market reports. The same Map reference is passed on every call.
 */
package ir.telmeVan.notification.presentation.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ReportStateMapper implements Function1 {
    public final int variant;
    public final Map reports;

    public ReportStateMapper(int i, Map map) {
        this.variant = i;
        this.reports = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                return NotificationViewModel$observePostMarketReportFirst$3$1.withPostMarketFirst(this.reports, (NotificationContract.State) obj);
            case 1:
                return NotificationViewModel$observePostMarketReportSecond$3$1.withPostMarketSecond(this.reports, (NotificationContract.State) obj);
            case 2:
                return NotificationViewModel$observePreMarketAnalyzeReport$3$1.withPreMarketAnalyze(this.reports, (NotificationContract.State) obj);
            default:
                return NotificationViewModel$observePreMarketReport$3$1.withPreMarketReports(this.reports, (NotificationContract.State) obj);
        }
    }
}
