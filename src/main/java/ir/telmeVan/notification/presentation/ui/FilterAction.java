/*
 * Deferred action that pairs a source object with a callback and a c0_2 holder. When invoked, it
 * hands all three to a helper on NotificationScreenKt$NotificationScreen$3$2 and returns that
 * helper's result.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import ir.telmeVan.notification.model.NotificationFilterOption;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class FilterAction implements a_2 {
    public final int variant;
    /**
     * Stored as Object because its type depends on the variant: a NotificationContract.State for
     * variant 0 and a NotificationFilterOption for any other value. It is cast only when invoke()
     * runs.
     */
    public final Object source;
    public final Function1 callback;
    public final c0_2 holder;

    public FilterAction(Object filter, Function1 item, c0_2 state, int i) {
        this.variant = i;
        this.source = filter;
        this.callback = item;
        this.holder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                c0_2 state = this.holder;
                return NotificationScreenKt$NotificationScreen$3$2.onSettingsClicked((NotificationContract.State) this.source, this.callback, state);
            default:
                c0_2 state2 = this.holder;
                return NotificationScreenKt$NotificationScreen$3$2.onExtraFilterClicked((NotificationFilterOption) this.source, this.callback, state2);
        }
    }
}
