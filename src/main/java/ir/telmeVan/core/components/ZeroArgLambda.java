/*
 * Pairs a callback with a boolean and, on a no-argument invoke, calls one of three helpers chosen
 * by kind.
 */
package ir.telmeVan.core.components;

import kotlin.jvm.functions.Function1;

public final class ZeroArgLambda implements f6.a_2 {
    public final int kind;
    public final R5.c_2 callback;
    public final boolean enabled;


    public ZeroArgLambda( int kind,Function1 callback, boolean enabled) {

        this.kind = kind;
        // Casting here makes a Function1 that is not an R5.c_2 fail at construction rather than at
        // invoke.
        this.callback = (R5.c_2) callback;
        this.enabled = enabled;
    }

    public ZeroArgLambda( boolean enabled,f6.a_2 callback) {

        this.kind = 2;
        this.enabled = enabled;
        this.callback = callback;
    }


    @Override
    public Object invoke() {
        switch (kind) {
            case 0:

                return ButtonsKt.invokeNegatedSwitch((Function1) callback, enabled);

            case 1:
                return CustomCheckBoxKt.toggleCheckedChange((Function1) callback, enabled);
            // The two-argument constructor always lands here with kind 2. The first constructor
            // also lands here for any kind other than 0 or 1, and callback is then cast to f6.a_2.
            default:
                return LoadingKt.invokeIfNotLoading((f6.a_2) callback, enabled);
        }




    }

}
