/*
 * Captures a callback, a NavigationController and a BaseActivity as a no-argument block whose
 * invoke() passes all three to one of two back handlers in FullHistoricalChartScreenKt.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import navigation.NavigationController;

import function.BlockProvider;

import ir.telmeVan.core.base.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class FullHistoricalChartAction implements BlockProvider {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final Function1 callback;
    public final NavigationController source;
    public final BaseActivity activity;

    /**
     * Argument order selects the kind: this constructor, which takes the activity before the
     * controller, yields kind 1 and the onHistoricalBack branch.
     */
    public FullHistoricalChartAction(Function1 function1, BaseActivity baseActivity, NavigationController navigationController) {
        this.kind = 1;
        this.callback = function1;
        this.activity = baseActivity;
        this.source = navigationController;
    }

    /**
     * Taking the controller before the activity yields kind 0, which routes invoke() to
     * onFullChartBack.
     */
    public FullHistoricalChartAction(Function1 function1, NavigationController navigationController, BaseActivity baseActivity) {
        this.kind = 0;
        this.callback = function1;
        this.source = navigationController;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FullHistoricalChartScreenKt.onFullChartBack(this.callback, this.source, this.activity);
            default:
                return FullHistoricalChartScreenKt.onHistoricalBack(this.callback, this.source, this.activity);
        }
    }
}
