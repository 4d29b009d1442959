/*
 * Deferred action bound to a single c0_2 holder. invoke() hands that holder to one of fifteen
 * static helpers and returns the helper's result. Variants 0 and 1 target
 * NotificationScreenKt$NotificationScreen$3$2$1$4, and variants 2 to 13 call NotificationScreenKt
 * directly.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import f6.a_2;

public final class ScreenContentAction implements a_2 {
    public final int variant;
    /**
     * One holder is shared by every variant, so all fifteen helpers receive the same object. The
     * variant alone decides which helper sees it.
     */
    public final c0_2 holder;

    public ScreenContentAction(c0_2 state, int i) {
        this.variant = i;
        this.holder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt$NotificationScreen$3$2$1$4.showWatchListSettingDialog(this.holder);
            case 1:
                return NotificationScreenKt$NotificationScreen$3$2$1$4.showAddDialog(this.holder);
            case 2:
                return NotificationScreenKt.hideDialogState(this.holder);
            case 3:
                return NotificationScreenKt.showAddStockSheet(this.holder);
            case 4:
                return NotificationScreenKt.showAddCategorySheet(this.holder);
            case 5:
                return NotificationScreenKt.hideBazarSheet(this.holder);
            case 6:
                return NotificationScreenKt.hideIndustrySheet(this.holder);
            case 7:
                return NotificationScreenKt.hideWatchListSheet(this.holder);
            case 8:
                return NotificationScreenKt.hideAddStockSheet(this.holder);
            case 9:
                return NotificationScreenKt.hideEditWatchListDialog(this.holder);
            case 10:
                return NotificationScreenKt.hideAddItemDialog(this.holder);
            case 11:
                return NotificationScreenKt.hideAddBlockStockDialog(this.holder);
            case 12:
                return NotificationScreenKt.clearSelectedNotification(this.holder);
            case 13:
                return NotificationScreenKt.hideNotificationSheet(this.holder);
            // The default branch covers 14 and every value outside 0 to 13, so a mistyped variant
            // calls hideCategorySheet instead of throwing.
            default:
                return NotificationScreenKt.hideCategorySheet(this.holder);
        }
    }
}
