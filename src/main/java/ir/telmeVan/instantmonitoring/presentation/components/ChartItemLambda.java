/*
 * Forwards a two-argument call, plus the captured list, callback and changed value, to one of
 * three list-building functions picked by lambdaId.
 */
package ir.telmeVan.instantmonitoring.presentation.components;

import R5.c_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartItemLambda implements f6.m_2 {
  public final int lambdaId;
  public final List items;
  public final c_2 callback;
  public final int changed;

  public ChartItemLambda(List list, c_2 callback, int changed, int lambdaId) {
    this.lambdaId = lambdaId;
    this.items = list;
    this.callback = callback;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object intBits) {
    // The second argument must be a boxed Integer, which is unboxed here and passed on as the last
    // argument.
    T.m_2 composer2 = (T.m_2) composer;
    int intValue = ((Integer) intBits).intValue();
    switch (this.lambdaId) {
      case 0:
        // Ids 0 and 1 need callback to be an f6.m_2, while the default branch needs a Function1; a
        // mismatched pairing throws ClassCastException.
        return ChartLabelListKt.columnLabelsList$lambda$15$lambda$14$lambda$13(this.items, (f6.m_2) this.callback, this.changed, composer2, intValue);
      case 1:
        return ChartLabelListKt.columnLabelsList$lambda$15$lambda$14(this.items, (f6.m_2) this.callback, this.changed, composer2, intValue);
      default:
        return ChartOrderListKt.ChartOrderList$lambda$4$lambda$3(this.items, (Function1) this.callback, this.changed, composer2, intValue);
    }
  }
}
