/*
 * Captures a Function1 and, when invoked, passes it unchanged to one of three
 * OrderConfirmationScreenKt helpers chosen by the stored tag.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation;

import callbacks.BlockProvider;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class OrderConfirmationNavThunk implements BlockProvider {
    public final Function1 function;
    public final int switchingField;

    public OrderConfirmationNavThunk(Function1 function, int switchingField) {
        this.switchingField = switchingField;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Tag 0 sends back and tag 1 sends refresh. Any other tag, such as 2 or 9, sends to the
        // start destination.
        switch (this.switchingField) {
            case 0:
                return OrderConfirmationScreenKt.sendBack(this.function);
            case 1:
                return OrderConfirmationScreenKt.sendRefresh(this.function);
            default:
                return OrderConfirmationScreenKt.sendToStartDestination(this.function);
        }
    }
}
