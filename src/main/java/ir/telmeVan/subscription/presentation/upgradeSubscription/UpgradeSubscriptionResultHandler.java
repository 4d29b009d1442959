/*
 * Pairs one captured object with the call-time argument for five callbacks. Cases 1 to 3 take an
 * UpgradeSubscriptionContract.State and pass it with captured data (a Discount, a
 * CurrentSubscription or Subscriptions) to a static call. Case 0 gives a UiText to a captured view
 * model, and the last case sends a navigation side effect to a captured NavigationController.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import navigation.NavigationController;

import ir.telmeVan.core.models.UiText;
import ir.telmeVan.subscription.model.CurrentSubscription;
import ir.telmeVan.subscription.model.Discount;
import ir.telmeVan.subscription.model.Subscriptions;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionResultHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Must hold the type the chosen case casts to. For example, caseId 2 needs a
     * CurrentSubscription, and any other type throws ClassCastException when invoke runs.
     */
    public final Object value;

    public UpgradeSubscriptionResultHandler(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel$cancelPendingOrder$1.showCancelError((UpgradeSubscriptionViewModel) this.value, (UiText) obj);
            case 1:
                return UpgradeSubscriptionViewModel$confirmDiscountCode$1$3.withDiscountSuccess((Discount) this.value, (UpgradeSubscriptionContract.State) obj);
            case 2:
                return UpgradeSubscriptionViewModel$getAvailableUpgrades$4.withCurrentSubscription((CurrentSubscription) this.value, (UpgradeSubscriptionContract.State) obj);
            case 3:
                return UpgradeSubscriptionViewModel$getUpgradeSubscription$1$3.withUpgradeProducts((Subscriptions) this.value, (UpgradeSubscriptionContract.State) obj);
            // Reached for caseId 4 and any value outside 0 to 3.
            default:
                return UpgradeSubscriptionScreenKt.handleNavigation((NavigationController) this.value, (UpgradeSubscriptionContract.SideEffect.Navigation) obj);
        }
    }
}
