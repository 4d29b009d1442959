/*
 * Routes invoke to one of three handlers chosen by kind, and the single captured object means
 * something different in each. For kind 0 it is a User merged into state, for kind 1 a
 * MarketMapViewModel given a loaded User, and otherwise a t_2 used to handle a navigation side
 * effect.
 */
package ir.telmeVan.marketMap.presentation.ui;

import W2.t_2;

import ir.telmeVan.core.models.user.User;

import kotlin.jvm.functions.Function1;

public final class MarketMapDataHandler implements Function1 {
    public final int kind;
    public final Object captured;

    public MarketMapDataHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$fetchData$1.withUser((User) this.captured, (MarketMapContract.State) arg);
            case 1:
                // Here the captured value is the view model and the argument is the User, the
                // reverse of kind 0.
                return MarketMapViewModel$fetchData$1.onUserLoaded((MarketMapViewModel) this.captured, (User) arg);
            default:
                return MarketMapScreenKt.handleNavigation((t_2) this.captured, (MarketMapContract.SideEffect.Navigation) arg);
        }
    }
}
