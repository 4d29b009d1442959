/*
 * Captures two untyped values and, on invoke, casts them together with the argument to the
 * parameter types of the target chosen by the selector, reaching either NotificationViewModel
 * update methods or NotificationScreenKt callbacks. The caller must pair each selector with
 * matching captured values, since nothing checks them before the casts.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import ir.telmeVan.core.models.watchList.Stock;
import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.notification.model.NotificationFilterOption;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MixedLambdaDispatcher implements Function1 {

    public final int selector;

    /**
     * String for selector 0, List for 1, Function1 for 2, c0_2 for 3, NotificationViewModel for
     * any other value.
     */
    public final Object first;

    /**
     * String, List, c0_2, c0_2, or Stock, following the same selector order as first.
     */
    public final Object second;

    public MixedLambdaDispatcher(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        Object first = this.first;
        Object second = this.second;
        switch (selector) {
            case 0:
                return NotificationViewModel$deleteWatchList$1.updateState(
                        (String) first, (String) second, (NotificationContract.State) arg
                );
            case 1:
                return NotificationViewModel$getNotificationSettings$1$1$3.updateOption(
                        (List) first, (List) second, (NotificationFilterOption) arg
                );
            case 2:
                return NotificationScreenKt.onTextChange((Function1) first, (c0_2) second, (String) arg);
            case 3:
                return NotificationScreenKt.onWatchListItemClick((c0_2) first, (c0_2) second, (WatchListItem) arg);
            default:
                return NotificationViewModel.updateOptionForStock((NotificationViewModel) first, (Stock) second, (NotificationFilterOption) arg);
        }
    }
}
