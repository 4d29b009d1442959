/*
 * Deferred action holding two c0_2 values. invoke() passes them, first and then second, to
 * switchWatchListDialog for variant 0 or to showBlockStockDialog for any other variant, and
 * returns the helper's result.
 */
package ir.telmeVan.notification.presentation.ui;

import T.c0_2;

import f6.a_2;

public final class ReportPairAction implements a_2 {
    public final int variant;
    public final c0_2 first;
    public final c0_2 second;

    public ReportPairAction(c0_2 inst, c0_2 x, int i) {
        this.variant = i;
        this.first = inst;
        this.second = x;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NotificationScreenKt.switchWatchListDialog(this.first, this.second);
            default:
                return NotificationScreenKt.showBlockStockDialog(this.first, this.second);
        }
    }
}
