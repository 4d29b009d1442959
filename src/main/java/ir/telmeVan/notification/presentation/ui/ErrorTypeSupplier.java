/*
 * Holds an ErrorType and a selector and, when invoked with no argument, hands the ErrorType to one
 * of five NotificationViewModel provideError methods chosen by the selector, returning that
 * method's result.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.ErrorType;

public final class ErrorTypeSupplier implements f6.a_2 {

    /**
     * Values 0 to 3 pick a specific target; every other value, negative or above 3, falls to the
     * default branch, so 7 reaches removeStockFromWatchList$1$1.
     */
    public final int selector;

    public final ErrorType errorType;

    public ErrorTypeSupplier(ErrorType errorType, int selector) {
        this.selector = selector;
        this.errorType = errorType;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ErrorType errorType = this.errorType;
        switch (selector) {
            case 0:
                return NotificationViewModel$addStockToWatchList$2$1.provideError(errorType);
            case 1:
                return NotificationViewModel$addWatchList$1.provideError(errorType);
            case 2:
                return NotificationViewModel$deleteWatchList$1.provideError(errorType);
            case 3:
                return NotificationViewModel$editWatchList$1.provideError(errorType);
            default:
                return NotificationViewModel$removeStockFromWatchList$1$1.provideError(errorType);
        }
    }
}
