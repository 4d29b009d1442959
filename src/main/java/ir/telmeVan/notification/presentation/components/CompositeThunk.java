/*
 * Holds two no-argument callbacks and, when invoked, hands both to one of five click handlers
 * picked by kind. A single class thereby stands in for the activate, apply, reset, confirm and
 * skip actions across several dialogs and sheets.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

public final class CompositeThunk implements a_2 {
    public final a_2 first;
    public final a_2 second;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return ActiveAbleSubscriptionDialogKt$ActiveAbleSubscriptionDialog$1.onActivateClick(this.first, this.second);
                case 1: return ExtraFilterBottomSheetsKt$ExtaFilterBottomSheet$2.onApplyClick(this.first, this.second);
                case 2: return ExtraFilterBottomSheetsKt$ExtaFilterBottomSheet$2.onResetClick(this.first, this.second);
                case 3: return WelcomeBottomSheetKt$WelcomeBottomSheet$1.onConfirmClick(this.first, this.second);
                // Kind 4 and every kind above 3 or below 0 go to onSkipClick.
                default: return WelcomeBottomSheetKt$WelcomeBottomSheet$1.onSkipClick(this.first, this.second);
            }
}

public CompositeThunk(a_2 blockProvider, a_2 blockProvider2, int i) {
        this.first = blockProvider;
        this.second = blockProvider2;
        this.kind = i;
    }

}
