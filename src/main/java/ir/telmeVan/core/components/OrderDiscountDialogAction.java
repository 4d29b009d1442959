/*
 * Holds a receiver, a callback and an argument, and passes them to one of three helpers when
 * invoked with no arguments. The helpers check storage permission, run a discount action and copy
 * a payment referral code.
 */
package ir.telmeVan.core.components;

import F0.v0_2;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.models.UiState;
import ir.telmeVan.subscription.model.OrdersConfirmation;
import ir.telmeVan.subscription.presentation.components.DiscountFormKt;
import ir.telmeVan.subscription.presentation.components.OrderConfirmationSuccessKt;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class OrderDiscountDialogAction implements f6.a_2 {
    public final int classId;
    public final Object receiver;
    public final Object callback;
    public final Object argument;

    /**
     * Fixes classId 2. The v0_2 is stored in callback and the activity in receiver, which is the
     * layout the default branch reads.
     */
    public OrderDiscountDialogAction(v0_2 v0, OrdersConfirmation ordersConfirmation, BaseActivity baseActivity) {
        this.classId = 2;
        this.callback = v0;
        this.argument = ordersConfirmation;
        this.receiver = baseActivity;
    }

    /**
     * The caller supplies classId. Selector 0 expects a BaseActivity as obj and a d.g_2 as obj2;
     * selector 1 expects a UiState and another f6.a_2.
     */
    public OrderDiscountDialogAction(Object obj, f6.a_2 blockProvider, Object obj2, int i) {
        this.classId = i;
        this.receiver = obj;
        this.callback = blockProvider;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // The default branch passes the fields in callback, argument, receiver order, unlike the
        // other two cases.
        switch (this.classId) {
            case 0:
                return ScreenShotBoxKt.checkStoragePermission((BaseActivity) this.receiver, (f6.a_2) this.callback, (d.g_2) this.argument);
            case 1:
                return DiscountFormKt.handleDiscountAction((UiState) this.receiver, (f6.a_2) this.callback, (f6.a_2) this.argument);
            default:
                return OrderConfirmationSuccessKt.copyPaymentReferralCode((v0_2) this.callback, (OrdersConfirmation) this.argument, (BaseActivity) this.receiver);
        }
    }
}
