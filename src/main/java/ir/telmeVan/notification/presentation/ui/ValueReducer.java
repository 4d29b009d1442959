/*
 * Captures one value of varying type and, on invoke, casts it and the argument to the types of the
 * target chosen by the selector. Selectors 0, 1, 2, 6 and the default fold the value into a
 * NotificationContract.State; 3 combines settings with a filter option; 4 and 5 reach
 * NotificationScreenKt for navigation and toggle handling.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.VersionInfo;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity;
import ir.telmeVan.notification.model.NotificationFilterOption;
import ir.telmeVan.notification.model.notification.HistoricalNotification;

import kotlin.jvm.functions.Function1;

public final class ValueReducer implements Function1 {

    public final int selector;

    /**
     * Its runtime type must match the selector: User for 0, ErrorType for 1,
     * HistoricalNotification for 2, NotificationSettingsEntity for 3, W2.t_2 for 4, BaseActivity
     * for 5, String for 6, VersionInfo otherwise.
     */
    public final Object value;

    public ValueReducer(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        Object value = this.value;
        switch (selector) {
            case 0:
                return NotificationViewModel$fetchData$1$2.updateState((User) value, (NotificationContract.State) arg);
            case 1:
                return NotificationViewModel$getSelectedWatchListStocks$3$1$2.updateState((ErrorType) value, (NotificationContract.State) arg);
            case 2:
                return NotificationViewModel$observeHistoricalNotifications$3$1.updateState((HistoricalNotification) value, (NotificationContract.State) arg);
            case 3:
                return NotificationViewModel$onSettingsChanged$2$2.updateOption((NotificationSettingsEntity) value, (NotificationFilterOption) arg);
            case 4:
                return NotificationScreenKt.onNavigation((W2.t_2) value, (NotificationContract.SideEffect.Navigation) arg);
            case 5:
                // Here arg must be a Boolean; passing a State or option argument throws
                // ClassCastException.
                return NotificationScreenKt.onToggle((BaseActivity) value, (Boolean) arg);
            case 6:
                return NotificationViewModel.updateStateWithText((String) value, (NotificationContract.State) arg);
            default:
                return NotificationViewModel.updateStateWithVersion((VersionInfo) value, (NotificationContract.State) arg);
        }
    }
}
