/*
 * Chooses one of three reduceState helpers of the Rasad URL flow by kind, each taking the current
 * MainContract.State and returning that helper's result.
 */
package ir.telmeVan.application.presentation.main;

import kotlin.jvm.functions.Function1;

/**
 * State lambda used while loading the Rasad URL, selected by {@code kind}.
 */
public final class MainStateLambdaDispatcher implements Function1 {
    public final int kind;

    public MainStateLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast happens before the switch, so a non-State argument fails for every kind. Kinds
        // other than 0 and 1 use the third helper.
        MainContract.State state = (MainContract.State) value;
        switch (kind) {
            case 0:
                return MainViewModel$getRasadUrl$1$1.reduceState(state);
            case 1:
                return MainViewModel$getRasadUrl$1$2.reduceState(state);
            default:
                return MainViewModel$getRasadUrl$1$3.reduceState(state);
        }
    }
}
