/*
 * Captures a name, a symbol and a NotificationViewModel and forwards them with a
 * NotificationFilterOption argument to an updateOption method. The constructor alone picks the
 * target: the name, symbol, view-model order sets selector 0 and reaches deleteWatchList$1, while
 * the name, view-model, symbol order sets selector 1 and reaches removeStockFromWatchList$1$2.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.notification.model.NotificationFilterOption;

import kotlin.jvm.functions.Function1;

public final class StockFilterCallback implements Function1 {

    public final int selector;

    public final String name;

    public final NotificationViewModel viewModel;

    public final String symbol;

    public StockFilterCallback(String name, String symbol, NotificationViewModel notificationViewModel) {
        this.selector = 0;
        this.name = name;
        this.symbol = symbol;
        this.viewModel = notificationViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        String name = this.name;
        NotificationViewModel notificationViewModel = this.viewModel;
        String symbol = this.symbol;
        // Both branches pass arguments in the same order, name then view model then symbol,
        // whichever constructor filled the fields.
        switch (selector) {
            case 0:
                return NotificationViewModel$deleteWatchList$1.updateOption(
                        name, notificationViewModel, symbol, (NotificationFilterOption) arg
                );
            default:
                return NotificationViewModel$removeStockFromWatchList$1$2.updateOption(
                        name, notificationViewModel, symbol, (NotificationFilterOption) arg
                );
        }
    }

    /**
     * Overload resolution by parameter order alone decides the selector, so a caller that reorders
     * its arguments switches the target.
     */
    public StockFilterCallback(String name, NotificationViewModel notificationViewModel, String symbol) {
        this.selector = 1;
        this.name = name;
        this.viewModel = notificationViewModel;
        this.symbol = symbol;
    }
}
