/*
 * Binds one captured target to the argument of invoke for two main screen handlers and two view
 * model user handlers.
 */
package ir.telmeVan.application.presentation.main;

import ir.telmeVan.core.models.user.User;

import kotlin.jvm.functions.Function1;

import o0.c_2;

/**
 * Single-argument lambda of the main screen and view model with one captured target, selected by {@code kind}.
 */
public final class MainLambdaDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public MainLambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // In every branch the target is passed first and the argument second, and only the casts
        // change. For example, kind 2 needs a User target and a MainContract.State argument, while
        // the default needs a MainViewModel target and a User argument.
        switch (kind) {
            case 0:
                return MainScreenKt.onValueForKind0((c_2) target, (o0.e_2) value);
            case 1:
                return MainScreenKt.onValueForKind1((p0.d_2) target, (c_2) value);
            case 2:
                return MainViewModel.updateStateWithUser((User) target, (MainContract.State) value);
            default:
                return MainViewModel.handleUser((MainViewModel) target, (User) value);
        }
    }
}
