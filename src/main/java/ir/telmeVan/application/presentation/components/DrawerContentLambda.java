/*
 * Acts as a one-argument function: kind 0 builds a lazy column from a List of items, with the
 * callback cast to f6.a_2. Any other kind builds a navigation graph from an H_2, with the callback
 * cast to Function1. The invoke argument supplies the last value in both cases.
 */
package ir.telmeVan.application.presentation.components;

import W2.F_2;
import W2.H_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DrawerContentLambda implements Function1 {
    public final int kind;
    public final Object items;
    public final R5.c_2 callback;

    /**
     * The caller's kind must match the items and callback types, or invoke throws
     * ClassCastException.
     */
    public DrawerContentLambda(int kind, R5.c_2 callback, Object items) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return DrawerContentKt$DrawerContent$1.buildLazyColumn((List) items,
                        (f6.a_2) callback, (z.p_2) object);
            default:
                return MainNavigationContentKt$MainNavigationContent$3.buildNavGraph((H_2) items, (Function1) callback,
                        (F_2) object);
        }
    }
}
