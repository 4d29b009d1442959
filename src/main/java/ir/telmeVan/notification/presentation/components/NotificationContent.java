/*
 * Two-argument callback that stores an o value, a Notification, two Function1 callbacks and two
 * ints, and replays them on each invoke(). Variant 0 forwards to HistoricalNotificationDetailsKt
 * and any other value forwards to NotificationDetailsKt. Both receive the six stored values in the
 * same order, followed by the two invoke arguments, and the callback returns whatever that
 * function returns.
 */
package ir.telmeVan.notification.presentation.components;

import f0.o;

import f6.m_2;

import ir.telmeVan.notification.model.notification.Notification;

import kotlin.jvm.functions.Function1;

public final class NotificationContent implements m_2 {
    public final int variant;
    public final o modifier;
    public final Notification notification;
    public final Function1 onStockClicked;
    public final Function1 onShowAll;
    public final int flags;
    public final int defaultFlags;

    /**
     * Parameter names do not match their fields. The first argument is stored in modifier, the
     * second in notification, and the seventh becomes the variant, so call sites must follow
     * position, not the parameter names.
     */
    public NotificationContent(o callback, Notification modifier, Function1 result, Function1 channel, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = callback;
        this.notification = modifier;
        this.onStockClicked = result;
        this.onShowAll = channel;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                T.m_2 composer = (T.m_2) obj;
                // A null or non-Integer second argument fails here, before either details function
                // is reached.
                int changed = ((Integer) obj2).intValue();
                o modifier2 = this.modifier;
                Notification notification = this.notification;
                Function1 onStockClicked = this.onStockClicked;
                Function1 onShowAll = this.onShowAll;
                int i = this.flags;
                int i2 = this.defaultFlags;
                return HistoricalNotificationDetailsKt.invokeHistoricalNotificationDetails(modifier2, notification, onStockClicked, onShowAll, i, i2, composer, changed);
            default:
                T.m_2 composer2 = (T.m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                o modifier3 = this.modifier;
                Notification notification2 = this.notification;
                Function1 onStockClicked2 = this.onStockClicked;
                Function1 onShowAll2 = this.onShowAll;
                int i3 = this.flags;
                int i4 = this.defaultFlags;
                return NotificationDetailsKt.invokeNotificationDetails(modifier3, notification2, onStockClicked2, onShowAll2, i3, i4, composer2, changed2);
        }
    }
}
