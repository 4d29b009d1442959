/*
 * Maps one argument through one of four static helpers, picked by classId. No other state is
 * captured, so the selector alone fixes the behaviour.
 */
package ir.telmeVan.application.presentation.splash;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class SplashStateMapper implements Function1 {
    public final int classId;

    public SplashStateMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Selector 0 unboxes the argument as an Integer for slideOffset, so a null argument throws
        // NullPointerException. Selectors 1, 2 and any higher value transform a
        // SplashContract.State.
        return i != 0 ? i != 1 ? i != 2 ? SplashViewModel$fetchSession$1$3.setLoadingState((SplashContract.State) obj) : SplashViewModel$fetchSession$1.setConnectionErrorState((SplashContract.State) obj) : SplashViewModel$fetchSession$1.setLoadingState((SplashContract.State) obj) : SplashScreenKt$SplashScreen$2.slideOffset(((Integer) obj).intValue());
    }
}
