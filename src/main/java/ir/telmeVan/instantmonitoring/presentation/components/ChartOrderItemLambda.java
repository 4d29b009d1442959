package ir.telmeVan.instantmonitoring.presentation.components;

import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.instantmonitoring.model.ChartOrder;
import ir.telmeVan.instantmonitoring.model.Rasad;
import ir.telmeVan.instantmonitoring.model.Table;

import kotlin.jvm.functions.Function1;

/**
 * Captures the arguments for one of two item-drawing functions, and its constructor decides which
 * one invoke later calls. Several fields are shared between the two uses and hold different types
 * depending on the constructor, so their meaning comes from lambdaId.
 */
public final class ChartOrderItemLambda implements f6.m_2 {
  /**
   * Never passed in: the first constructor sets 0 and the second sets 1, so each instance stays
   * paired with the field types its constructor stored.
   */
  public final int lambdaId;
  public final f0.o modifier;
  public final boolean flag;
  public final int index;
  public final Object itemOrScope;
  public final int changed;
  /**
   * Holds a Function1 when lambdaId is 0 and a Table when it is 1.
   */
  public final Object callbackOrTable;
  /**
   * Holds an f6.m_2 when lambdaId is 0 and a Rasad when it is 1.
   */
  public final Object contentOrRasad;
  public final int defaults;

  public ChartOrderItemLambda(f0.o modifier, boolean flag, int index, ChartOrder chartOrder, int changed, Function1 function1, f6.m_2 content, int defaults) {
    this.lambdaId = 0;
    this.modifier = modifier;
    this.flag = flag;
    this.index = index;
    this.itemOrScope = chartOrder;
    this.changed = changed;
    this.callbackOrTable = function1;
    this.contentOrRasad = content;
    this.defaults = defaults;
  }

  /**
   * Takes the same values in a different order than the first constructor, and stores the scope in
   * the field that otherwise holds the ChartOrder.
   */
  public ChartOrderItemLambda(ShowcaseScope scope, f0.o modifier, int index, Table table, Rasad rasad, boolean flag, int changed, int defaults) {
    this.lambdaId = 1;
    this.itemOrScope = scope;
    this.modifier = modifier;
    this.index = index;
    this.callbackOrTable = table;
    this.contentOrRasad = rasad;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object intBits) {
    int i = this.lambdaId;
    T.m_2 composer2 = (T.m_2) composer;
    // intBits must be a boxed Integer; it is passed on as the last argument of either target.
    int i2 = ((Integer) intBits).intValue();
    switch (i) {
      case 0:
        // The casts here only hold because the first constructor stored a ChartOrder, Function1
        // and f6.m_2 in these fields.
        return ChartOrderItemKt.ChartOrderItem$lambda$5(this.modifier, this.flag, this.index, (ChartOrder) this.itemOrScope, this.changed, (Function1) this.callbackOrTable, (f6.m_2) this.contentOrRasad, this.defaults, composer2, i2);
      default:
        return RasadTableKt.RasadTable$lambda$9((ShowcaseScope) this.itemOrScope, this.modifier, this.index, (Table) this.callbackOrTable, (Rasad) this.contentOrRasad, this.flag, this.changed, this.defaults, composer2, i2);
    }
  }
}
