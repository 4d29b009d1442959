package ir.telmeVan.instantmonitoring.presentation.components;

import A.G_2;

import R5.c_2;

import T.c0_2;

import ir.telmeVan.core.models.DeaggableListState;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import z.p_2;

/**
 * Forwards one argument, together with three captured values, to one of three list-building
 * functions chosen by lambdaId.
 */
public final class ListStateLambda implements Function1 {
  public final int lambdaId;
  public final Object items;
  public final Object stateOrMap;
  public final c_2 callback;

  /**
   * The parameter order differs from the field order: obj becomes items and obj2 becomes
   * stateOrMap.
   */
  public ListStateLambda(int lambdaId, c_2 callback, Object obj, Object obj2) {
    this.lambdaId = lambdaId;
    this.items = obj;
    this.stateOrMap = obj2;
    this.callback = callback;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    switch (this.lambdaId) {
      case 0:
        // Each branch casts differently: id 0 needs a List, c0_2, Function1 and G_2; id 1 needs a
        // List, Map, f6.m_2 and p_2; other ids need a DeaggableListState, c0_2, Function1 and p_2.
        // Any mismatch throws ClassCastException.
        return EditSanayeBottomSheetKt$EditSanayeBottomSheet$3.Grid$lambda$5((List) this.items, (c0_2) this.stateOrMap, (Function1) this.callback, (G_2) p1);
      case 1:
        return ChartLabelListKt.columnLabelsList$lambda$6((List) this.items, (Map) this.stateOrMap, (f6.m_2) this.callback, (p_2) p1);
      default:
        return ChartOrderListKt.rememberListItems$lambda$13((DeaggableListState) this.items, (c0_2) this.stateOrMap, (Function1) this.callback, (p_2) p1);
    }
  }
}
