/*
 * Routes one Function1 call to one of four splash-screen helpers. The constructor stores a
 * selector and one captured object. invoke casts that object and its single argument to the types
 * the chosen static method expects, then returns that method's result.
 */
package ir.telmeVan.application.presentation.splash;

import W2.t_2;

import d9.S_2;

import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.user.User;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class SplashEffectHandler implements Function1 {
    public final int classId;
    public final Object target;

    public SplashEffectHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Selector 0 hands a User to SplashViewModel$1.onSessionLoaded, and 1 and 2 each update a
        // SplashContract.State. Any other value, for example 3, handles a navigation side effect.
        // A target of the wrong type throws ClassCastException.
        return i != 0 ? i != 1 ? i != 2 ? SplashScreenKt.handleNavigation((t_2) this.target, (SplashContract.SideEffect.Navigation) obj) : SplashViewModel$fetchSession$1$5.setResponseErrorState((S_2) this.target, (SplashContract.State) obj) : SplashViewModel$fetchSession$1$4.setErrorState((ErrorType) this.target, (SplashContract.State) obj) : SplashViewModel$1.onSessionLoaded((SplashViewModel) this.target, (User) obj);
    }
}
