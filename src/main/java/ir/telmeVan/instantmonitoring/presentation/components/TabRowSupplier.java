package ir.telmeVan.instantmonitoring.presentation.components;

import C.I_2;

import f6.a_2;

import kotlin.jvm.functions.Function1;

/**
 * Passes a captured target and index to one of two tab-row functions chosen by lambdaId.
 */
public final class TabRowSupplier implements a_2 {
  public final int lambdaId;
  public final Object target;
  public final int index;

  public TabRowSupplier(Object obj, int index, int lambdaId) {
    this.lambdaId = lambdaId;
    this.target = obj;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Id 0 needs target to be an I_2; every other id casts it to Function1, and a mismatch throws
    // ClassCastException.
    switch (this.lambdaId) {
      case 0:
        return OrderBottomSheetKt$OrderBottomSheet$2$1$1.OrderBottomSheetContent$lambda$11$lambda$9$lambda$8$lambda$3$lambda$2$lambda$0((I_2) this.target, this.index);
      default:
        return RasadTabRowKt$ChartTabRow$1.ChartTabRow$lambda$0((Function1) this.target, this.index);
    }
  }
}
