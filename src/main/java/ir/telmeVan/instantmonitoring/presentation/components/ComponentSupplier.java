package ir.telmeVan.instantmonitoring.presentation.components;

import T.c0_2;

import f6.a_2;

/**
 * Passes the one captured c0_2 state to one of seventeen no-argument functions chosen by lambdaId,
 * covering the bottom sheets, the chart variants and the order list.
 */
public final class ComponentSupplier implements a_2 {
  public final int lambdaId;
  public final c0_2 state;

  public ComponentSupplier(c0_2 mutableState, int lambdaId) {
    this.lambdaId = lambdaId;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    // Ids 0 to 15 each name one target; 16 and any other id, including negative ones, reach the
    // default SanayeLightWeightChart$lambda$15$lambda$2.
    switch (this.lambdaId) {
      case 0:
        return EditSanayeBottomSheetKt$EditSanayeBottomSheet$2.Row$lambda$3$lambda$1$lambda$0(this.state);
      case 1:
        return FullLightWeightChartKt$FullLightWeightChart$1.invoke$lambda$2$lambda$0(this.state);
      case 2:
        return FullSanayeLightWeightChartKt$FullSanayeLightWeightChart$1.invoke$lambda$2$lambda$0(this.state);
      case 3:
        return GridLightWeightChartKt$GridLightWeightChart$1.invoke$lambda$2$lambda$0(this.state);
      case 4:
        return GridLightWeightChartKt$GridLightWeightChart$1$1.invoke$lambda$11$lambda$8$lambda$7$lambda$3$lambda$2(this.state);
      case 5:
        return GridLightWeightChartKt$GridLightWeightChart$1$1.invoke$lambda$11$lambda$8$lambda$7$lambda$6$lambda$5(this.state);
      case 6:
        return LightWeightChartKt$LightWeightChart$1.invoke$lambda$2$lambda$0(this.state);
      case 7:
        return OrderBottomSheetKt$OrderBottomSheet$1.invoke$lambda$1$lambda$0(this.state);
      case 8:
        return SanayeLightWeightChartKt$SanayeLightWeightChart$1.invoke$lambda$2$lambda$0(this.state);
      case 9:
        return SanayeLightWeightChartKt$SanayeLightWeightChart$1$1.SanayeLightWeightChart$lambda$11$lambda$6$lambda$5$lambda$1(this.state);
      case 10:
        // Ids 10 to 15 go to functions in the outer file classes, while 0 to 9 go to nested
        // function classes.
        return ChartOrderListKt.rememberListItems$lambda$12$lambda$11(this.state);
      case 11:
        return FullLightWeightChartKt.FullLightWeightChart$lambda$14$lambda$11(this.state);
      case 12:
        return FullSanayeLightWeightChartKt.FullSanayeLightWeightChart$lambda$13$lambda$12(this.state);
      case 13:
        return GridLightWeightChartKt.GridLightWeightChart$lambda$17$lambda$14(this.state);
      case 14:
        return LightWeightChartKt.LightWeightChart$lambda$12$lambda$11(this.state);
      case 15:
        return SanayeLightWeightChartKt.SanayeLightWeightChart$lambda$13$lambda$12(this.state);
      default:
        return SanayeLightWeightChartKt.SanayeLightWeightChart$lambda$15$lambda$2(this.state);
    }
  }
}
