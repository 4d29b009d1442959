/*
 * Captures a List, a User and a Map and forwards them, followed by a NotificationFilterOption
 * argument, to a NotificationViewModel option update. Selector 0 reaches
 * getSelectedWatchListStocks$3$2.updateOption; any other value reaches updateOptionForUser.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.notification.model.NotificationFilterOption;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UserFilterCallback implements Function1 {

    public final int selector;

    public final List list;

    public final User user;

    public final Map map;

    /**
     * The selector comes last; all fields are final, so one instance always dispatches to the same
     * target with the same captured values.
     */
    public UserFilterCallback(List list, User user, Map map, int selector) {
        this.selector = selector;
        this.list = list;
        this.user = user;
        this.map = map;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        List list = this.list;
        User user = this.user;
        Map map = this.map;
        switch (selector) {
            case 0:
                return NotificationViewModel$getSelectedWatchListStocks$3$2.updateOption(
                        list, user, map, (NotificationFilterOption) arg
                );
            default:
                return NotificationViewModel.updateOptionForUser(list, user, map, (NotificationFilterOption) arg);
        }
    }
}
