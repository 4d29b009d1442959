package ir.telmeVan.instantmonitoring.presentation.components;

import ir.telmeVan.instantmonitoring.model.SanayeChartSeries;
import ir.telmeVan.lightweightcharts.models.ChartSeries;

/**
 * Forwards an index and a series, together with the captured content function, to one of four
 * chart-series functions chosen by lambdaId.
 */
public final class ChartSeriesIndexLambda implements f6.m_2 {
  public final int lambdaId;
  public final f6.m_2 content;

  public ChartSeriesIndexLambda(f6.m_2 content, int lambdaId) {
    this.lambdaId = lambdaId;
    this.content = content;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a boxed Integer for every branch.
    int intValue = ((Integer) p1).intValue();
    switch (this.lambdaId) {
      case 0:
        // Ids 0 and 2 cast p2 to ChartSeries, while 1 and the default cast it to
        // SanayeChartSeries, so the id must match the series type the caller passes.
        return FullLightWeightChartKt$FullLightWeightChart$1$1.lambda$1308115054$lambda$10$lambda$5$lambda$4$lambda$3$lambda$2(this.content, intValue, (ChartSeries) p2);
      case 1:
        return FullSanayeLightWeightChartKt$FullSanayeLightWeightChart$1$1.invoke$lambda$10$lambda$6$lambda$5$lambda$4$lambda$3(this.content, intValue, (SanayeChartSeries) p2);
      case 2:
        return LightWeightChartKt$LightWeightChart$1$1.lambda$1308115054$lambda$11$lambda$6$lambda$3$lambda$2(this.content, intValue, (ChartSeries) p2);
      default:
        return SanayeLightWeightChartKt$SanayeLightWeightChart$1$1.invoke$lambda$11$lambda$5$lambda$4$lambda$2(this.content, intValue, (SanayeChartSeries) p2);
    }
  }
}
