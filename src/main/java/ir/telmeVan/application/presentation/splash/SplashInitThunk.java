package ir.telmeVan.application.presentation.splash;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class SplashInitThunk implements f6.a_2 {
    public final int classId;
    public final Object target;

    public SplashInitThunk(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        // Any nonzero classId reads the intro flag with a SplashViewModel target. classId 0 needs
        // the target to be a Function1 for onAnimationEnd.
        return i != 0 ? SplashViewModel$1.readIntroFlagAndNavigate((SplashViewModel) this.target) : SplashScreenKt$SplashScreen$2.onAnimationEnd((Function1) this.target);
    }
}
