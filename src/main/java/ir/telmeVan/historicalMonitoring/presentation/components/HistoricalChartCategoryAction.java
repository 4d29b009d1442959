/*
 * Zero-argument callback that applies one of seven actions to its single source object. Six of
 * them take the source as c0_2 and cover showing, enabling, hiding or resetting a description and
 * opening or closing the categories sheet. The last passes the source as a SortedMap to keyCount.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import T.c0_2;

import java.util.SortedMap;

public final class HistoricalChartCategoryAction implements f6.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    /**
     * Its type must follow kindIndex: kinds 0 to 5 cast it to c0_2 and any other kind casts it to
     * SortedMap, so a wrong pairing throws ClassCastException.
     */
    public final Object source;

    public HistoricalChartCategoryAction(Object obj, int i) {
        this.kindIndex = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kindIndex) {
            case 0:
                return FullHistoricalLightWeightChartKt$FullHistoricalLightWeightChart$3.showDescription((c0_2) this.source);
            case 1:
                return HistoricalLightWeightChartKt$HistoricalLightWeightChart$1.enableDescription((c0_2) this.source);
            case 2:
                return ChartCategoryButtonKt.openCategoriesSheet((c0_2) this.source);
            case 3:
                return ChartCategoryButtonKt.closeCategoriesSheet((c0_2) this.source);
            case 4:
                return FullHistoricalLightWeightChartKt.hideDescription((c0_2) this.source);
            case 5:
                return HistoricalLightWeightChartKt.resetDescriptionFlag((c0_2) this.source);
            // Reached for kind 6 and for any larger or negative value.
            default:
                return HistoricalCategoriesBottomSheetKt$HistoricalCategoriesBottomSheet$1.keyCount((SortedMap) this.source);
        }
    }
}
