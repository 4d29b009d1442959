/*
 * Turns a one-argument function call into a call to one of six static ChartApiDelegate methods,
 * chosen by the kind fixed at construction. Each call casts its argument to String and passes it
 * on together with the stored function and delegate, returning whatever that method returns.
 */
package app.chart.delegate;

import ir.telmeVan.lightweightcharts.api.delegates.ChartApiDelegate;

import kotlin.jvm.functions.Function1;

public final class DelegateInvoker implements Function1 {
    public final Function1 function;
    public final int kind;
    public final ChartApiDelegate delegate;

    public DelegateInvoker(Function1 function1, ChartApiDelegate chartApiDelegate, int kind) {
        this.kind = kind;
        this.function = function1;
        this.delegate = chartApiDelegate;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 to 4 map to c, d, f, b and e in that order, and any other kind, negative ones
        // included, goes to a. For example, kind 2 with argument "x" returns
        // ChartApiDelegate.f(function, delegate, "x").
        switch (this.kind) {
            case 0: {
                // An argument that is not a String throws ClassCastException here, before the
                // delegate is reached.
                String string = (String)object;
                return ChartApiDelegate.c((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
            case 1: {
                String string = (String)object;
                return ChartApiDelegate.d((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
            case 2: {
                String string = (String)object;
                return ChartApiDelegate.f((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
            case 3: {
                String string = (String)object;
                return ChartApiDelegate.b((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
            case 4: {
                String string = (String)object;
                return ChartApiDelegate.e((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
            default: {
                String string = (String)object;
                return ChartApiDelegate.a((Function1)this.function, (ChartApiDelegate)this.delegate, (String)string);
            }
        }
    }
}
