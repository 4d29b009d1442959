/*
 * Deferred action bound to a BaseActivity. invoke() returns the result of a NotificationScreenKt
 * helper: showFreeDialogState for variant 0 and welcomeShownState for any other value.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.base.BaseActivity;

import f6.a_2;

public final class ActivityAction implements a_2 {
    public final int variant;
    public final BaseActivity activity;

    public ActivityAction(BaseActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt.showFreeDialogState(this.activity);
            default:
                return NotificationScreenKt.welcomeShownState(this.activity);
        }
    }
}
