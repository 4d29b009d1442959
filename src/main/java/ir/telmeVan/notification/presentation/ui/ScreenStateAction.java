/*
 * Deferred action that combines a NotificationContract.State with an owner object and passes both
 * to a NotificationScreenKt helper. The owner's type depends on the variant: a BaseActivity for 0,
 * handed to activeSubscriptionState, and a Function1 for any other value, handed to refreshStocks.
 * The owner is cast only at invoke time, so a wrong pairing fails there.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.base.BaseActivity;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class ScreenStateAction implements a_2 {
    public final int variant;
    public final Object owner;
    public final NotificationContract.State state;

    public ScreenStateAction(Object obj, NotificationContract.State state, int i) {
        this.variant = i;
        this.owner = obj;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NotificationContract.State state = this.state;
                return NotificationScreenKt.activeSubscriptionState((BaseActivity) this.owner, state);
            default:
                NotificationContract.State state2 = this.state;
                return NotificationScreenKt.refreshStocks((Function1) this.owner, state2);
        }
    }
}
