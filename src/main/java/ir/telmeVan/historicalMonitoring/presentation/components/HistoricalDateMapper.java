/*
 * One-argument callback that holds only kindIndex. Kind 1 maps a HistoricalChartCategory, and kind
 * 0 and every other kind map a Date, each by calling the matching screen's static invoke$lambda
 * method.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class HistoricalDateMapper implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public HistoricalDateMapper(int i) {
        this.kindIndex = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast according to the kind, so passing a Date where kind 1 expects a
        // category throws ClassCastException.
        switch (this.kindIndex) {
            case 0:
                return FullHistoricalLightWeightChartKt$FullHistoricalLightWeightChart$3$1.invoke$lambda$1((Date) p0);
            case 1:
                return HistoricalCategoriesBottomSheetKt$HistoricalCategoriesBottomSheet$1$1$2.invoke$lambda$1((HistoricalChartCategory) p0);
            default:
                return HistoricalLightWeightChartKt$HistoricalLightWeightChart$1.invoke$lambda$7((Date) p0);
        }
    }
}
