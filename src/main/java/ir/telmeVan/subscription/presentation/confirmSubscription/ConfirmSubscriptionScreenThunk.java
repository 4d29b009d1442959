/*
 * Captures a Function1 and, when invoked with no arguments, passes it to one of five static screen
 * actions chosen by the stored tag. Actions that take no input can therefore still reach the
 * captured function.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import callbacks.BlockProvider;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionScreenThunk implements BlockProvider {
    public final Function1 function;
    public final int switchingField;

    public ConfirmSubscriptionScreenThunk(Function1 function, int switchingField) {
        this.switchingField = switchingField;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Tag 0 maps to the upgrade click, 1 to the back click, 2 to confirm discount, and 3 to
        // remove discount. Any other tag, such as 4 or 10, sends the refresh event from
        // ConfirmSubscriptionScreenKt.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.upgradeSubscriptionClick(this.function);
            case 1:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.dispatchBackClick(this.function);
            case 2:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$4.confirmDiscountCode(this.function);
            case 3:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$4.removeDiscountCode(this.function);
            default:
                return ConfirmSubscriptionScreenKt.sendRefreshEvent(this.function);
        }
    }
}
