/*
 * Deferred action carrying a BaseActivity and a c0_2 value, both passed activity first to a helper
 * on NotificationScreenKt$NotificationScreen$3. Variant 0 calls onFreeDialogDismissed, 1 calls
 * onWelcomeDismissed, and any other value calls onActiveAbleConfirmed.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import ir.telmeVan.core.base.BaseActivity;

import f6.a_2;

public final class ScreenEventAction implements a_2 {
    public final int variant;
    public final BaseActivity activity;
    public final c0_2 state;

    public ScreenEventAction(BaseActivity activity, c0_2 state, int i) {
        this.variant = i;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt$NotificationScreen$3.onFreeDialogDismissed(this.activity, this.state);
            case 1:
                return NotificationScreenKt$NotificationScreen$3.onWelcomeDismissed(this.activity, this.state);
            default:
                return NotificationScreenKt$NotificationScreen$3.onActiveAbleConfirmed(this.activity, this.state);
        }
    }
}
