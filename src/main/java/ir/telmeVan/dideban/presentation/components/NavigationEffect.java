/*
 * Collects twelve unrelated no-argument actions in one class, chosen by the kind given at
 * construction. No branch reads instance state beyond kind, so every call with the same kind
 * reaches the same static method.
 */
package ir.telmeVan.dideban.presentation.components;

import f6.a_2;

import ir.telmeVan.application.model.DrawerItems;
import ir.telmeVan.profile.presentation.profile.ProfileViewModel;
import ir.telmeVan.subscription.presentation.components.OrderConfirmationSuccessKt;

import org.acra.sender.EmailIntentSender;
import org.acra.sender.ReportDistributor;

public final class NavigationEffect implements a_2 {
    public final int kind;

    public NavigationEffect(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 creates a page state and 1 calls doNothing, both in LazyTableKt; 2 through 6
        // return ProfileViewModel effects; 7 is an order-confirmation action; 8 and 9 call ACRA
        // sender helpers; 10 is the drop-down drawer item's default click, and any other value,
        // negatives included, is the simple drawer item's.
        switch (this.kind) {
            case 0:
                return LazyTableKt.createPageState();
            case 1:
                return LazyTableKt.doNothing();
            case 2:
                return ProfileViewModel.backEffect();
            case 3:
                return ProfileViewModel.toEditProfileEffect();
            case 4:
                return ProfileViewModel.toPurchasedSubscriptionEffect();
            case 5:
                return ProfileViewModel.toUpgradeSubscriptionEffect();
            case 6:
                return ProfileViewModel.toTransactionEffect();
            case 7:
                return OrderConfirmationSuccessKt.emptyRowSectionAction();
            case 8:
                return EmailIntentSender.a();
            case 9:
                return ReportDistributor.c();
            case 10:
                return DrawerItems.DropDownDrawerItem.defaultOnClick();
            default:
                return DrawerItems.SimpleDrawerItem.defaultOnClick();
        }
    }
}
