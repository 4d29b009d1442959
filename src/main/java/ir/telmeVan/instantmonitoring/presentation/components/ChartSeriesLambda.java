package ir.telmeVan.instantmonitoring.presentation.components;

import T.c0_2;

import ir.telmeVan.instantmonitoring.model.SanayeChartSeries;

import kotlin.jvm.functions.Function1;

/**
 * Forwards two arguments to one of two functions, with the single captured object used either as
 * state or as a callback depending on lambdaId.
 */
public final class ChartSeriesLambda implements f6.m_2 {
  public final int lambdaId;
  public final Object stateOrCallback;

  public ChartSeriesLambda(Object stateOrCallback, int lambdaId) {
    this.lambdaId = lambdaId;
    this.stateOrCallback = stateOrCallback;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int intValue = ((Integer) p1).intValue();
    switch (this.lambdaId) {
      case 0:
        // Id 0 needs stateOrCallback to be a c0_2 and p2 to be an Integer; every other id needs a
        // Function1 and a SanayeChartSeries.
        return ChartOrderListKt.ChartOrderList$lambda$1$lambda$0((c0_2) this.stateOrCallback, intValue, ((Integer) p2).intValue());
      default:
        return SanayeChartListKt.SanayeChartList$lambda$3$lambda$0((Function1) this.stateOrCallback, intValue, (SanayeChartSeries) p2);
    }
  }
}
