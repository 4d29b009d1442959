/*
 * Zero-argument callback that calls createChartVisibilityState again on every invoke and returns
 * its result.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

public final class ChartExtentionsDefaultAction implements f6.a_2 {
    @Override
    public final Object invoke() {
        return ChartExtentionsKt.createChartVisibilityState();
    }
}
