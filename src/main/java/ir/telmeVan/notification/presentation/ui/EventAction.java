/*
 * Deferred action wrapping a NotificationContract.Event. invoke() forwards the event to a static
 * NotificationViewModel helper, scrollToItemEffect for variant 0 and showMessageEffect otherwise,
 * and returns that helper's result.
 */
package ir.telmeVan.notification.presentation.ui;

import f6.a_2;

public final class EventAction implements a_2 {
    public final int variant;
    public final NotificationContract.Event event;

    public EventAction(NotificationContract.Event event, int i) {
        this.variant = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationViewModel.scrollToItemEffect(this.event);
            default:
                return NotificationViewModel.showMessageEffect(this.event);
        }
    }
}
