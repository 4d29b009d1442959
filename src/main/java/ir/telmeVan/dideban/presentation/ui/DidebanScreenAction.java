/*
 * Zero-argument callback that passes its single stored target to one of two screen handlers:
 * showSettingsBottomSheet for kind 0, or sendRefreshEvent for any other kind.
 */
package ir.telmeVan.dideban.presentation.ui;

import T.c0_2;

import kotlin.jvm.functions.Function1;

public final class DidebanScreenAction implements f6.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    /**
     * Its runtime type must match kindIndex, because kind 0 casts it to c0_2 and every other kind
     * casts it to Function1.
     */
    public final Object target;

    public DidebanScreenAction(Object target, int kindIndex) {
        this.kindIndex = kindIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kindIndex) {
            case 0:
                return DidebanScreenKt$DidebanScreen$3.showSettingsBottomSheet((c0_2) this.target);
            default:
                return DidebanScreenKt.sendRefreshEvent((Function1) this.target);
        }
    }
}
