/*
 * Wraps a single no-argument callback and, when invoked, hands it to one of ten close, cancel,
 * back, dismiss or click handlers chosen by kind. Many sheets and dialogs can therefore share one
 * class.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

public final class OptionsThunk implements a_2 {
    public final a_2 thunk;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3$1$4.onCloseClick(this.thunk);
                case 1: return EditWatchListDialogKt$EditWatchListDialog$2.onCancelClick(this.thunk);
                case 2: return FiltersBottomSheetKt$FiltersBottomSheet$1.onCloseClick(this.thunk);
                case 3: return NotificaionWatchListKt$NotificationWatchList$1$1$1.onBackClick(this.thunk);
                case 4: return NotificationSettingsBottomSheetKt$NotificationSettingsBottomSheet$1.onCloseClick(this.thunk);
                case 5: return ExtraFilterBottomSheetsKt.onBazarSheetDismiss(this.thunk);
                case 6: return ExtraFilterBottomSheetsKt.onExtraFilterSheetDismiss(this.thunk);
                case 7: return ExtraFilterBottomSheetsKt.onIndustriesSheetDismiss(this.thunk);
                case 8: return MarketReportTableItemKt.onTableClick(this.thunk);
                // Kind 9 and any value outside 0 to 8 reach onSheetDismiss.
                default: return WatchListSettingBottomSheetKt.onSheetDismiss(this.thunk);
            }
}

/**
 * Argument order is kind first and then the callback, the reverse of the classes here that take
 * kind last.
 */
public OptionsThunk(int i, a_2 blockProvider) {
        this.kind = i;
        this.thunk = blockProvider;
    }

}
