/*
 * A one-argument callback with no captured state that covers sixteen targets. Tags 0 to 5 and tag
 * 7 compute span values from a SpanScope, and tag 6 derives a key from a Product. Tags 8 to 14 and
 * the default transform a ConfirmSubscriptionContract.State. Only the tag differs between
 * instances, so each tag's behaviour is fixed at construction.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import layout.SpanScope;

import ir.telmeVan.subscription.model.Product;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionScreenFunction implements Function1 {
    public final int switchingField;

    public ConfirmSubscriptionScreenFunction(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's type must match the tag. For example, passing a State with tag 3 throws
        // ClassCastException at the SpanScope cast before any target runs.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForPendingOrder((SpanScope) obj);
            case 1:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForHeader((SpanScope) obj);
            case 2:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForPaymentGateways((SpanScope) obj);
            case 3:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForProducts((SpanScope) obj);
            case 4:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForDiscount((SpanScope) obj);
            case 5:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForGatewayMethods((SpanScope) obj);
            case 6:
                // Tag 6 is the only case that takes a Product, and it sits between span cases. Tag
                // numbers are therefore not grouped by argument type.
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.productKey((Product) obj);
            case 7:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.spanForFooter((SpanScope) obj);
            case 8:
                // Tags 8 to 14 each take the current State and return what the named state helper
                // produces from it.
                return ConfirmSubscriptionViewModel$cancelPendingOrder$1.clearCancelingError((ConfirmSubscriptionContract.State) obj);
            case 9:
                return ConfirmSubscriptionViewModel$cancelPendingOrder$1.setCancelingState((ConfirmSubscriptionContract.State) obj);
            case 10:
                return ConfirmSubscriptionViewModel$confirmDiscountCode$1$1.setLoadingDiscountState((ConfirmSubscriptionContract.State) obj);
            case 11:
                // Tag 11 and the default both call a method named resetDiscountState, but on
                // different classes. Tag 11 calls it on
                // ConfirmSubscriptionViewModel$confirmDiscountCode$1$2, while any unmatched tag,
                // such as 15, calls the one on ConfirmSubscriptionViewModel.
                return ConfirmSubscriptionViewModel$confirmDiscountCode$1$2.resetDiscountState((ConfirmSubscriptionContract.State) obj);
            case 12:
                return ConfirmSubscriptionViewModel$getPaymentUrl$1$1.setLoadingPaymentState((ConfirmSubscriptionContract.State) obj);
            case 13:
                return ConfirmSubscriptionViewModel$getPaymentUrl$1$2.resetPaymentState((ConfirmSubscriptionContract.State) obj);
            case 14:
                return ConfirmSubscriptionViewModel$getPaymentUrl$1$3.resetPaymentUrlState((ConfirmSubscriptionContract.State) obj);
            default:
                return ConfirmSubscriptionViewModel.resetDiscountState((ConfirmSubscriptionContract.State) obj);
        }
    }
}
