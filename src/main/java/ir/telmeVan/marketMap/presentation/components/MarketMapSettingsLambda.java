/*
 * Bundles the arguments for one of two target calls into a single object, so the call can run
 * later with two arguments: the first cast to T.m_2, the second unboxed from Integer. The
 * constructor chosen fixes kind. The ShowcaseScope constructor sets 0 and renders the stock market
 * map content, and the User constructor sets 1 and shows the notification settings bottom sheet.
 * The generic fields first to fourth hold different types per kind, and invoke casts them back, so
 * each branch's casts must match its constructor's assignments.
 */
package ir.telmeVan.marketMap.presentation.components;

import f6.a_2;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.user.FeaturePermissions;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.d3android.model.TreeMapNodeData;
import ir.telmeVan.marketMap.model.SettingOptions;
import ir.telmeVan.notification.presentation.components.NotificationSettingsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MarketMapSettingsLambda implements f6.m_2 {
    public final int kind;
    public final boolean flag;
    /**
     * Holds a ShowcaseScope for kind 0 and a User for kind 1; second, third and fourth likewise
     * change type with kind, as the two constructors show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final a_2 firstAction;
    public final a_2 secondAction;
    /**
     * Passed through unchanged as an int argument of the target call, separate from the int that
     * invoke unboxes from its second argument.
     */
    public final int changedFlags;

    public MarketMapSettingsLambda(User user, FeaturePermissions featurePermissions, boolean flag, List list, a_2 firstAction, Function1 function1, a_2 secondAction, int changedFlags) {
        this.kind = 1;
        this.first = user;
        this.second = featurePermissions;
        this.flag = flag;
        this.third = list;
        this.firstAction = firstAction;
        this.fourth = function1;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The two constructors only ever set kind to 0 or 1, so default handles exactly kind 1.
        switch (this.kind) {
            case 0:
                T.m_2 composer = (T.m_2) composerArg;
                // Unboxing throws NullPointerException if the second argument is null, and the
                // default branch behaves the same way.
                int intValue = ((Integer) changedArg).intValue();
                ShowcaseScope showcaseScope = (ShowcaseScope) this.first;
                BaseActivity baseActivity = (BaseActivity) this.second;
                TreeMapNodeData treeMapNodeData = (TreeMapNodeData) this.third;
                SettingOptions settingOptions = (SettingOptions) this.fourth;
                a_2 onFirst = this.firstAction;
                a_2 onSecond = this.secondAction;
                int flags = this.changedFlags;
                return StockMarketMapKt.stockMarketMapContent(showcaseScope, baseActivity, treeMapNodeData, settingOptions, this.flag, onFirst, onSecond, flags, composer, intValue);
            default:
                User user = (User) this.first;
                FeaturePermissions featurePermissions = (FeaturePermissions) this.second;
                boolean enabled = this.flag;
                List list = (List) this.third;
                a_2 firstCallback = this.firstAction;
                // For kind 1 the fourth slot carries a Function1 callback, not a SettingOptions as
                // in kind 0.
                Function1 function1 = (Function1) this.fourth;
                a_2 secondCallback = this.secondAction;
                int changed = this.changedFlags;
                return NotificationSettingsBottomSheetKt.showNotificationSettingsBottomSheet(user, featurePermissions, enabled, list, firstCallback, function1, secondCallback, changed, (T.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * The kind-0 constructor takes flag fifth, whereas the kind-1 constructor takes it third; both
     * store it in the same field.
     */
    public MarketMapSettingsLambda(ShowcaseScope showcaseScope, BaseActivity baseActivity, TreeMapNodeData treeMapNodeData, SettingOptions settingOptions, boolean flag, a_2 firstAction, a_2 secondAction, int changedFlags) {
        this.kind = 0;
        this.first = showcaseScope;
        this.second = baseActivity;
        this.third = treeMapNodeData;
        this.fourth = settingOptions;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }
}
