/*
 * Carries the arguments for one of two list-content builders and supplies them once invoked with
 * the builder's receiver. Kind 0, set only by the first constructor, calls settingsItems; kind 1,
 * set only by the second constructor, calls WatchListRow. Several fields are typed Object and hold
 * different models per kind, which invoke() casts back, so each constructor's field mapping must
 * match its branch.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.user.FeaturePermissions;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.core.models.watchList.WatchListItem;

import f6.a_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class NotificationSettingsFunction implements Function1 {
    // Selects which content invoke() adds to the scope.
    public final int kind;
    public final List list;
    public final Object permissions;
    public final Object scope;
    public final boolean flagA;
    public final boolean flagB;
    public final Function1 function;
    public final Object user;
    public final a_2 callback;
    @Override
        public final Object invoke(Object arg) {
            switch (kind) {
                case 0: return NotificationSettingsBottomSheetKt$NotificationSettingsBottomSheet$1$2.settingsItems(this.list, (FeaturePermissions) this.permissions, (ShowcaseScope) this.scope, this.flagA, this.flagB, this.function, (User) this.user, this.callback, (p_2) arg);
                default: return NotificaionWatchListKt.WatchListRow(this.list, this.callback, (WatchListItem) this.permissions, this.function, (a_2) this.scope, this.flagA, this.flagB, (ErrorType) this.user, (p_2) arg);
            }
}

public NotificationSettingsFunction(List list, FeaturePermissions featurePermissions, ShowcaseScope showcaseScope, boolean z, boolean z2, Function1 function1, User user, a_2 blockProvider) {
        this.kind = 0;
        this.list = list;
        this.permissions = featurePermissions;
        this.scope = showcaseScope;
        this.flagA = z;
        this.flagB = z2;
        this.function = function1;
        this.user = user;
        this.callback = blockProvider;
    }

    /**
     * Here permissions holds the WatchListItem, scope the second callback and user the ErrorType,
     * while the first callback goes to callback and the fifth and last parameters become flagA and
     * flagB.
     */
    public NotificationSettingsFunction(a_2 blockProvider, List list, Function1 function1, WatchListItem watchListItem, boolean z, ErrorType errorType, a_2 blockProvider2, boolean z2) {
        this.kind = 1;
        this.list = list;
        this.callback = blockProvider;
        this.permissions = watchListItem;
        this.function = function1;
        this.scope = blockProvider2;
        this.flagA = z;
        this.flagB = z2;
        this.user = errorType;
    }

}
