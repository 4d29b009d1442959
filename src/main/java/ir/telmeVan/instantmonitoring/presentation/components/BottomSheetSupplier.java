/*
 * Returns the result of one of two no-argument functions, picked by lambdaId; it captures no other
 * state.
 */
package ir.telmeVan.instantmonitoring.presentation.components;

import f6.a_2;

public final class BottomSheetSupplier implements a_2 {
  public final int lambdaId;

  public BottomSheetSupplier(int lambdaId) {
    this.lambdaId = lambdaId;
  }

  @Override
  public final Object invoke() {
    // Only 0 picks the first target; every other id reaches OrderBottomSheet$lambda$0.
    switch (this.lambdaId) {
      case 0:
        return EditSanayeBottomSheetKt.lambda$196198504$lambda$2();
      default:
        return OrderBottomSheetKt.OrderBottomSheet$lambda$0();
    }
  }
}
