package ir.telmeVan.application.presentation.splash;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class SplashFetchThunk implements f6.a_2 {
    public final int classId;

    public SplashFetchThunk(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // A nonzero classId returns the start-animation effect. classId 0 returns the
        // main-navigation effect.
        return this.classId != 0 ? SplashViewModel$1.startAnimationEffect() : SplashViewModel$1.toMainNavigationEffect();
    }
}
