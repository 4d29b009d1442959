package ir.telmeVan.instantmonitoring.presentation.components;

import ir.telmeVan.instantmonitoring.model.RasadViewData;

/**
 * Passes its two arguments, cast to Integer and RasadViewData, to a single fixed target function.
 */
public final class ChartListLambda implements f6.m_2 {
  @Override
  public final Object invoke(Object item, Object p2) {
    // Wrong argument types throw ClassCastException at these casts.
    return ChartListKt.ChartList$lambda$21((Integer) item, (RasadViewData) p2);
  }
}
