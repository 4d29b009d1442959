/*
 * Deferred action holding one Function1 and selecting, by variant, which of ten static helpers
 * receives it when invoked. Variants 0 to 4 go to NotificationScreenKt$NotificationScreen$3, and 5
 * and 6 go to the nested $2$1$5$4 class. Variants 7 and 8 call NotificationScreenKt directly.
 */
package ir.telmeVan.notification.presentation.ui;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class ScreenCallbackAction implements a_2 {
    public final int variant;
    public final Function1 callback;

    public ScreenCallbackAction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt$NotificationScreen$3.onRefreshRequested(this.callback);
            case 1:
                return NotificationScreenKt$NotificationScreen$3.onDismissUpgradeSheet(this.callback);
            case 2:
                return NotificationScreenKt$NotificationScreen$3.onShowGuideClicked(this.callback);
            case 3:
                return NotificationScreenKt$NotificationScreen$3.onShowGuideLaterClicked(this.callback);
            case 4:
                return NotificationScreenKt$NotificationScreen$3.onPurchasedSubscriptionsClicked(this.callback);
            case 5:
                return NotificationScreenKt$NotificationScreen$3$2$1$5$4.scrollToTopClicked(this.callback);
            case 6:
                return NotificationScreenKt$NotificationScreen$3$2$1$5$4.scrollToEndClicked(this.callback);
            case 7:
                return NotificationScreenKt.selectAllBazars(this.callback);
            case 8:
                return NotificationScreenKt.selectAllIndustries(this.callback);
            // The default branch catches 9 and any value outside 0 to 8, including negative
            // values. An out-of-range variant therefore runs selectAllCategories instead of
            // failing.
            default:
                return NotificationScreenKt.selectAllCategories(this.callback);
        }
    }
}
