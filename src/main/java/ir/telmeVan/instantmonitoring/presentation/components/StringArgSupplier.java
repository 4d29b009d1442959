package ir.telmeVan.instantmonitoring.presentation.components;

import f6.a_2;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.instantmonitoring.model.ChartOrder;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of six no-argument functions with a captured receiver and argument; the Java types of
 * both depend on lambdaId.
 */
public final class StringArgSupplier implements a_2 {
  public final int lambdaId;
  public final Object activityOrCallback;
  public final Object argument;

  /**
   * Both values are kept as Object and only cast when invoke runs, so a wrong pairing fails at
   * call time rather than here.
   */
  public StringArgSupplier(int lambdaId, Object obj, Object obj2) {
    this.lambdaId = lambdaId;
    this.activityOrCallback = obj;
    this.argument = obj2;
  }

  @Override
  public final Object invoke() {
    // Ids 0 to 4 cast the receiver to BaseActivity and the argument to String, one for each chart
    // variant; any other id casts them to Function1 and ChartOrder.
    switch (this.lambdaId) {
      case 0:
        return FullLightWeightChartKt$FullLightWeightChart$1.invoke$lambda$13$lambda$4$lambda$3$lambda$1$lambda$0((BaseActivity) this.activityOrCallback, (String) this.argument);
      case 1:
        return FullSanayeLightWeightChartKt$FullSanayeLightWeightChart$1.invoke$lambda$10$lambda$6$lambda$5$lambda$3$lambda$2((BaseActivity) this.activityOrCallback, (String) this.argument);
      case 2:
        return GridLightWeightChartKt$GridLightWeightChart$1.invoke$lambda$11$lambda$8$lambda$7$lambda$3$lambda$0((BaseActivity) this.activityOrCallback, (String) this.argument);
      case 3:
        return LightWeightChartKt$LightWeightChart$1.invoke$lambda$11$lambda$9$lambda$8$lambda$5$lambda$1$lambda$0((BaseActivity) this.activityOrCallback, (String) this.argument);
      case 4:
        return SanayeLightWeightChartKt$SanayeLightWeightChart$1.invoke$lambda$11$lambda$5$lambda$4$lambda$2$lambda$0((BaseActivity) this.activityOrCallback, (String) this.argument);
      default:
        // Reached by 5 and every other unlisted id, so those instances must hold a Function1 and a
        // ChartOrder.
        return ChartOrderItemKt$ChartOrderItem$1.invoke$lambda$3$lambda$2$lambda$1$lambda$0((Function1) this.activityOrCallback, (ChartOrder) this.argument);
    }
  }
}
