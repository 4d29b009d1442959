/*
 * Single-argument function bound to one c0_2 holder that forwards its argument to one of three
 * helpers. Variant 0 expects a Notification. Every other variant expects a Boolean that is unboxed
 * before the call, so a null argument throws NullPointerException there.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import ir.telmeVan.notification.model.notification.Notification;

import kotlin.jvm.functions.Function1;

public final class NotificationHandler implements Function1 {
    public final int variant;
    public final c0_2 holder;

    public NotificationHandler(c0_2 state, int i) {
        this.variant = i;
        this.holder = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt$NotificationScreen$3$2.selectBottomSheetNotification(this.holder, (Notification) obj);
            case 1:
                boolean it = ((Boolean) obj).booleanValue();
                return NotificationScreenKt.setFlagState(this.holder, it);
            default:
                boolean flag = ((Boolean) obj).booleanValue();
                return NotificationScreenKt.setPermissionFlag(this.holder, flag);
        }
    }
}
