package ir.telmeVan.instantmonitoring.presentation.components;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Passes each Map.Entry to one fixed mapping function and returns its result.
 */
public final class MapEntryMapper implements Function1 {
  @Override
  public final Object invoke(Object i) {
    // Any argument that is not a Map.Entry throws ClassCastException here.
    return EditSanayeBottomSheetKt$EditSanayeBottomSheet$3.Grid$lambda$5$lambda$4((Map.Entry) i);
  }
}
