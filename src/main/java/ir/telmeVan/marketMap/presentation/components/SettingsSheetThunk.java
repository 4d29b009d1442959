/*
 * A no-argument action over a single c0_2 holder that runs one of eighteen helpers chosen by its
 * selector. Kinds 0 to 6 each call an open helper for one settings dialog. Kind 7 and the default
 * reach screenshot-request helpers. Kinds 8 to 16 call close helpers for dialogs or their flags.
 * Every branch receives only the holder, so what each one changes is decided entirely in the
 * called helper.
 */
package ir.telmeVan.marketMap.presentation.components;

import T.c0_2;

import f6.a_2;

public final class SettingsSheetThunk implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final c0_2 state;

    public SettingsSheetThunk(c0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openSizeFilterDialog(this.state);
            case 1:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openColorFilterDialog(this.state);
            case 2:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openValueFilterDialog(this.state);
            case 3:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openIndustryDialog(this.state);
            case 4:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openWatchListDialog(this.state);
            case 5:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openEditCategoryDialog(this.state);
            case 6:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.openOptionsDialog(this.state);
            case 7:
                // Kind 7 and the default both reach a screenshot-request helper, but in different
                // classes, so the two kinds are not interchangeable.
                return StockMarketMapKt$StockMarketMap$3.setScreenShotRequested(this.state);
            case 8:
                // Kinds 8 to 16 call the close counterparts. For example, kind 13 closes the
                // options dialog that kind 6 opens.
                return SettingsBottomSheetKt.closeValueFilterDialog(this.state);
            case 9:
                return SettingsBottomSheetKt.closeIndustryDialogFlag(this.state);
            case 10:
                return SettingsBottomSheetKt.closeEditCategoryFlag(this.state);
            case 11:
                return SettingsBottomSheetKt.closeSizeDialogFlag(this.state);
            case 12:
                return SettingsBottomSheetKt.closeIndustryFlag(this.state);
            case 13:
                return SettingsBottomSheetKt.closeOptionsDialog(this.state);
            case 14:
                return SettingsBottomSheetKt.closeEditCategoryDialog(this.state);
            case 15:
                return SettingsBottomSheetKt.closeWatchListDialog(this.state);
            case 16:
                return SettingsBottomSheetKt.closeColorFilterDialog(this.state);
            default:
                return StockMarketMapKt.markScreenShotRequested(this.state);
        }
    }
}
