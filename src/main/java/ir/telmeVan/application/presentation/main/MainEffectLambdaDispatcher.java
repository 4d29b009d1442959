/*
 * Combines two captured objects, whose types depend on kind, with the single argument of invoke in
 * one of three main screen handlers. The captures are stored as Object, so their real types are
 * checked only when invoke casts them.
 */
package ir.telmeVan.application.presentation.main;

import Q.e0_2;

import T.G_2;
import T.c0_2;

import ir.telmeVan.core.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import l0.c_2;

/**
 * Single-argument lambda of the main screen with two captured values, selected by {@code kind}.
 */
public final class MainEffectLambdaDispatcher implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainEffectLambdaDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 needs an e0_2 and a c0_2 with a c_2 argument, and kind 1 needs a Function1 and a
        // c0_2 with a String. Any other kind needs a BaseActivity and a Function1 with a G_2.
        switch (kind) {
            case 0:
                {
                    c_2 argument = (c_2) value;
                    return MainScreenKt$MainScreen$2$2.invokeWithValues((e0_2) first, (c0_2) second, argument);
                }
            case 1:
                {
                    String text = (String) value;
                    return MainScreenKt.invokeWithText((Function1) first, (c0_2) second, text);
                }
            default:
                {
                    G_2 argument = (G_2) value;
                    return MainScreenKt.invokeWithActivity((BaseActivity) first, (Function1) second, argument);
                }
        }
    }
}
