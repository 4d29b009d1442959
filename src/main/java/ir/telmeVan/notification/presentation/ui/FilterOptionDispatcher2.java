/*
 * Captures one List and, on invoke, passes it with the invoked argument to one of ten
 * NotificationViewModel update methods picked by the selector, returning the result. Selectors 3
 * and 8 expect a NotificationContract.State argument and call updateState; all others expect a
 * NotificationFilterOption and call updateOption.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.notification.model.NotificationFilterOption;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterOptionDispatcher2 implements Function1 {

    /**
     * Any value other than 0 to 8 reaches the default branch, removeStockFromBlockList$1$2; for
     * example -1 and 12 both land there.
     */
    public final int selector;

    public final List list;

    public FilterOptionDispatcher2(int selector, List list) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        List list = this.list;
        // The cast on arg must match the branch, so passing a NotificationFilterOption when the
        // selector is 3 or 8 throws ClassCastException before the target is called.
        switch (selector) {
            case 0:
                return NotificationViewModel$addStockToBlockList$1$2.updateOption(list, (NotificationFilterOption) arg);
            case 1:
                return NotificationViewModel$getBazars$2.updateOption(list, (NotificationFilterOption) arg);
            case 2:
                return NotificationViewModel$getIndustries$2.updateOption(list, (NotificationFilterOption) arg);
            case 3:
                return NotificationViewModel$getNotificationSettings$1$1$3.updateState(list, (NotificationContract.State) arg);
            case 4:
                return NotificationViewModel$getSelectedWatchListStocks$3$1$3.updateOption(list, (NotificationFilterOption) arg);
            case 5:
                return NotificationViewModel$onBazarSelected$1$2.updateOption(list, (NotificationFilterOption) arg);
            case 6:
                return NotificationViewModel$onEditCategory$1$2.updateOption(list, (NotificationFilterOption) arg);
            case 7:
                return NotificationViewModel$onIndustrySelect$1$2.updateOption(list, (NotificationFilterOption) arg);
            case 8:
                return NotificationViewModel$onSettingsChanged$2$2.updateState(list, (NotificationContract.State) arg);
            default:
                return NotificationViewModel$removeStockFromBlockList$1$2.updateOption(list, (NotificationFilterOption) arg);
        }
    }
}
