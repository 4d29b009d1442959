/*
 * Binds captured values to a NotificationViewModel update method and runs it when invoked with one
 * argument. The constructor used fixes the selector: the view-model constructor sets 0 and routes
 * to addStockToWatchList$2$2.updateOption, while the list, list, map constructor sets 1 and routes
 * to observeNotifications$3$3.updateState.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.notification.model.NotificationFilterOption;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FilterLambda implements Function1 {

    public final int selector;

    /**
     * Its meaning depends on the selector: a NotificationViewModel when 0, a List when 1; invoke
     * casts it to match.
     */
    public final Object context;

    /**
     * A String key when the selector is 0, a Map when it is 1.
     */
    public final Object extra;

    public final List list;

    public FilterLambda(NotificationViewModel notificationViewModel, List list, String key) {
        this.selector = 0;
        this.context = notificationViewModel;
        this.extra = key;
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        List list = this.list;
        Object extra = this.extra;
        Object context = this.context;
        switch (selector) {
            case 0:
                return NotificationViewModel$addStockToWatchList$2$2.updateOption(
                        (NotificationViewModel) context, (String) extra, list, (NotificationFilterOption) arg
                );
            default:
                return NotificationViewModel$observeNotifications$3$3.updateState(
                        list, (List) context, (Map) extra, (NotificationContract.State) arg
                );
        }
    }

    public FilterLambda(List list, List otherList, Map map) {
        this.selector = 1;
        this.list = list;
        this.context = otherList;
        this.extra = map;
    }
}
