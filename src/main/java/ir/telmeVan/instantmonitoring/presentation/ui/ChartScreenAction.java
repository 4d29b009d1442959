/*
 * Zero-argument actions that pair a callback with two captured objects and pass them to a helper
 * chosen by variant. Variants 0 to 2 carry a NavigationController and a BaseActivity for back
 * handling. Variant 3 carries a saved page State and a StateHolder. The constructor used decides
 * how payload and context are filled, so the casts in invoke hold only when the variant and the
 * constructor agree.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import state.StateHolder;

import navigation.NavigationController;

import functions.BlockProvider;

import ir.telmeVan.core.base.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class ChartScreenAction implements BlockProvider {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Holds the NavigationController for variants 0 to 2 and the saved State for variant 3.
     */
    public final Object payload;
    /**
     * Holds the BaseActivity for variants 0 to 2 and the StateHolder for variant 3.
     */
    public final Object context;
    public final Function1 callback;

    /**
     * The variant comes from the caller and must be 0, 1 or 2 here, because the default branch
     * casts payload to State and context to StateHolder.
     */
    public ChartScreenAction(Function1 function1, BaseActivity baseActivity, NavigationController navigationController, int i) {
        this.variant = i;
        this.callback = function1;
        this.context = baseActivity;
        this.payload = navigationController;
    }

    /**
     * Always sets variant 3, which reaches the default branch of invoke.
     */
    public ChartScreenAction(InstantMonitoringContract.State savedPage, Function1 onPageChange, StateHolder coroutineScope) {
        this.variant = 3;
        this.payload = savedPage;
        this.callback = onPageChange;
        this.context = coroutineScope;
    }

    /**
     * Always sets variant 0 and fills the fields the same way as the four-argument constructor;
     * only the order of the arguments differs.
     */
    public ChartScreenAction(Function1 function1, NavigationController navigationController, BaseActivity baseActivity) {
        this.variant = 0;
        this.callback = function1;
        this.payload = navigationController;
        this.context = baseActivity;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) this.context;
                return FullChartScreenKt.onBackNavigated(this.callback, (NavigationController) this.payload, baseActivity);
            }
            case 1: {
                NavigationController navigationController = (NavigationController) this.payload;
                return FullChartScreenKt.onRasadBackClicked(this.callback, navigationController, (BaseActivity) this.context);
            }
            case 2: {
                NavigationController navigationController = (NavigationController) this.payload;
                return FullChartScreenKt.onSanayeBackClicked(this.callback, navigationController, (BaseActivity) this.context);
            }
            default: {
                StateHolder coroutineScope = (StateHolder) this.context;
                return InstantMonitoringScreenKt$InstantMonitoringScreen$1$3.showOrderChartOrMessage((InstantMonitoringContract.State) this.payload, this.callback, coroutineScope);
            }
        }
    }
}
