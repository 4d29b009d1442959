package ir.telmeVan.instantmonitoring.presentation.components;

import T.c0_2;

import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards one argument, along with the captured c0_2 state, to one of eight handlers chosen by
 * lambdaId. The argument type depends on the group: order-sheet list handlers or chart mouse
 * handlers.
 */
public final class MouseEventHandler implements Function1 {
  public final int lambdaId;
  public final c0_2 state;

  public MouseEventHandler(c0_2 mutableState, int lambdaId) {
    this.lambdaId = lambdaId;
    this.state = mutableState;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    // Ids 0 to 2 cast p1 to List, while 3, 4, 5, 6 and any other id cast it to MouseEventParams,
    // so the id must match the argument the caller sends.
    switch (this.lambdaId) {
      case 0:
        return OrderBottomSheetKt$OrderBottomSheet$2$1$2.lambda$1559666126$lambda$6$lambda$5$lambda$4$lambda$3(this.state, (List) p1);
      case 1:
        return OrderBottomSheetKt$OrderBottomSheet$2$1$2.lambda$1559666126$lambda$6$lambda$5$lambda$4$lambda$1(this.state, (List) p1);
      case 2:
        return OrderBottomSheetKt$OrderBottomSheet$2$1$2.lambda$1559666126$lambda$6$lambda$5$lambda$4$lambda$2(this.state, (List) p1);
      case 3:
        // Ids 3 to 6 each name one chart variant, and the default serves SanayeLightWeightChart.
        return FullLightWeightChartKt.FullLightWeightChart$lambda$14$lambda$11$lambda$9(this.state, (MouseEventParams) p1);
      case 4:
        return FullSanayeLightWeightChartKt.FullSanayeLightWeightChart$lambda$13$lambda$12$lambda$11(this.state, (MouseEventParams) p1);
      case 5:
        return GridLightWeightChartKt.GridLightWeightChart$lambda$17$lambda$14$lambda$13(this.state, (MouseEventParams) p1);
      case 6:
        return LightWeightChartKt.LightWeightChart$lambda$12$lambda$11$lambda$9(this.state, (MouseEventParams) p1);
      default:
        return SanayeLightWeightChartKt.SanayeLightWeightChart$lambda$13$lambda$12$lambda$11(this.state, (MouseEventParams) p1);
    }
  }
}
