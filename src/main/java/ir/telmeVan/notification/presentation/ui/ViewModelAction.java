/*
 * Deferred action that casts its single stored object according to the variant and forwards it.
 * Variant 0 treats the object as v_2 for getVisibleItemRange, 1 as a NotificationViewModel for
 * stopNotifications, and any other value as a String for openLinkEffect.
 */
package ir.telmeVan.notification.presentation.ui;

import f6.a_2;

import z.v_2;

public final class ViewModelAction implements a_2 {
    public final int variant;
    public final Object target;

    public ViewModelAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt$HandleScrollVisibility$1$1.getVisibleItemRange((v_2) this.target);
            case 1:
                return NotificationViewModel$fetchData$1$2.stopNotifications((NotificationViewModel) this.target);
            default:
                return NotificationViewModel.openLinkEffect((String) this.target);
        }
    }
}
