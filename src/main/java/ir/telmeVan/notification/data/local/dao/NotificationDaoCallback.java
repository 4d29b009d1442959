/*
 * Binds a NotificationDao_Impl and an id so that invoking with a c_2 argument forwards all three
 * to NotificationDao_Impl.callUpdateSelectedCategory. The update is deferred until that argument
 * is supplied.
 */
package ir.telmeVan.notification.data.local.dao;

import V5.c_2;

import kotlin.jvm.functions.Function1;

public final class NotificationDaoCallback implements Function1 {
    public final NotificationDao_Impl dao;
    public final long id;

    public NotificationDaoCallback(NotificationDao_Impl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg) {
        return NotificationDao_Impl.callUpdateSelectedCategory(this.dao, this.id, (c_2) arg);
    }
}
