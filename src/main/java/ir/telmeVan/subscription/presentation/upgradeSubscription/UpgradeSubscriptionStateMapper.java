/*
 * Routes one-argument callbacks for the upgrade screen and its view model through a single
 * Function1, with caseId choosing among twenty-two targets. Cases 0 to 2 and 4 to 10 take an
 * ItemScope and call screen functions. Case 3 passes a Product to productKey, and cases 11 and
 * above take an UpgradeSubscriptionContract.State and pass it to view model calls. Nothing is
 * captured, so the input's runtime type must match the case or the cast throws ClassCastException.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import layout.ItemScope;

import ir.telmeVan.subscription.model.Product;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionStateMapper implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public UpgradeSubscriptionStateMapper(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // caseId is final and set once, so each instance always takes the same branch.
        switch (this.caseId) {
            // Cases 0 to 10 all call into the same screen class; all but case 3 expect the
            // ItemScope they are invoked with.
            case 0:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.headerItem((ItemScope) obj);
            case 1:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.currentSubscriptionItem((ItemScope) obj);
            case 2:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.upgradeTitleItem((ItemScope) obj);
            case 3:
                // The only case that takes a Product rather than an ItemScope or State; invoking
                // it with an ItemScope fails the cast.
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.productKey((Product) obj);
            case 4:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.discountItem((ItemScope) obj);
            case 5:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.gatewayTitleItem((ItemScope) obj);
            case 6:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.gatewayListItem((ItemScope) obj);
            case 7:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.priceSummaryItem((ItemScope) obj);
            case 8:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.payButtonItem((ItemScope) obj);
            case 9:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.pendingOrderItem((ItemScope) obj);
            case 10:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.bottomSpacerItem((ItemScope) obj);
            // From here on every case, the default included, casts the argument to
            // UpgradeSubscriptionContract.State, so these instances must only be invoked with a
            // State.
            case 11:
                return UpgradeSubscriptionViewModel$cancelPendingOrder$1.withCancelingFlagSet((UpgradeSubscriptionContract.State) obj);
            case 12:
                return UpgradeSubscriptionViewModel$cancelPendingOrder$1.clearCancelingState((UpgradeSubscriptionContract.State) obj);
            case 13:
                return UpgradeSubscriptionViewModel$confirmDiscountCode$1$1.withLoadingState((UpgradeSubscriptionContract.State) obj);
            case 14:
                return UpgradeSubscriptionViewModel$confirmDiscountCode$1$2.withIdleState((UpgradeSubscriptionContract.State) obj);
            case 15:
                return UpgradeSubscriptionViewModel$getAvailableUpgrades$2.withUpgradesLoading((UpgradeSubscriptionContract.State) obj);
            case 16:
                return UpgradeSubscriptionViewModel$getCurrentSubscription$1$1$1.clearProducts((UpgradeSubscriptionContract.State) obj);
            case 17:
                return UpgradeSubscriptionViewModel$getPaymentUrl$1$1.withPaymentLoading((UpgradeSubscriptionContract.State) obj);
            case 18:
                return UpgradeSubscriptionViewModel$getPaymentUrl$1$2.withPaymentIdle((UpgradeSubscriptionContract.State) obj);
            case 19:
                return UpgradeSubscriptionViewModel$getPaymentUrl$1$3.withPaymentReady((UpgradeSubscriptionContract.State) obj);
            case 20:
                return UpgradeSubscriptionViewModel$getUpgradeSubscription$1$1.withUpgradeFlagSet((UpgradeSubscriptionContract.State) obj);
            // Reached for caseId 21 and every value outside 0 to 20, negatives included.
            default:
                return UpgradeSubscriptionViewModel.withInitialLoading((UpgradeSubscriptionContract.State) obj);
        }
    }
}
