package ir.telmeVan.instantmonitoring.presentation.components;

import T.c0_2;

import f6.a_2;

import ir.telmeVan.core.base.BaseActivity;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of three no-argument actions, each given the captured callback, state and either an a_2
 * action or a BaseActivity.
 */
public final class ComponentAction implements a_2 {
  public final int lambdaId;
  public final Object actionOrActivity;
  public final Function1 callback;
  public final c0_2 state;

  /**
   * Fixes lambdaId at 2 so the stored activity reaches the default branch, which casts it to
   * BaseActivity.
   */
  public ComponentAction(BaseActivity baseActivity, Function1 function1, c0_2 state) {
    this.lambdaId = 2;
    this.actionOrActivity = baseActivity;
    this.callback = function1;
    this.state = state;
  }

  /**
   * Callers must pass 0 or 1; any other id reaches the default branch, which casts the stored a_2
   * to BaseActivity and throws ClassCastException.
   */
  public ComponentAction(Function1 function1, a_2 action, c0_2 state, int lambdaId) {
    this.lambdaId = lambdaId;
    this.callback = function1;
    this.actionOrActivity = action;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Ids 0 and 1 cast actionOrActivity to a_2, while the default casts it to BaseActivity.
    switch (this.lambdaId) {
      case 0:
        return EditSanayeBottomSheetKt$EditSanayeBottomSheet$3.Grid$lambda$5$lambda$4$lambda$3$lambda$2(this.callback, (a_2) this.actionOrActivity, this.state);
      case 1:
        return OrderBottomSheetKt$OrderBottomSheet$2.lambda$1559666126$lambda$6$lambda$5(this.callback, (a_2) this.actionOrActivity, this.state);
      default:
        return SanayeChartListKt.SanayeChartList$lambda$4$lambda$1$lambda$0((BaseActivity) this.actionOrActivity, this.callback, this.state);
    }
  }
}
