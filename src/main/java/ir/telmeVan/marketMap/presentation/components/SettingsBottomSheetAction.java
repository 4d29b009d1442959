/*
 * A no-argument action carrying an f6.q_2 callback and seven c0_2 holders. Invoke passes all
 * eight, in the same order, either to the sheet's close handler for kind 0 or to its apply handler
 * for any other kind. Because both share one field set, the two handlers must agree on what each
 * position holds.
 */
package ir.telmeVan.marketMap.presentation.components;

import T.c0_2;

import f6.a_2;

public final class SettingsBottomSheetAction implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final f6.q_2 sheetCallback;
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final c0_2 thirdState;
    public final c0_2 fourthState;
    public final c0_2 fifthState;
    public final c0_2 sixthState;
    public final c0_2 seventhState;

    /**
     * state through state7 map to firstState through seventhState in order. All are c0_2, so
     * swapping two here would hand both handlers the wrong holder with no type error.
     */
    public SettingsBottomSheetAction(f6.q_2 sheetCallback, c0_2 state, c0_2 state2, c0_2 state3, c0_2 state4, c0_2 state5, c0_2 state6, c0_2 state7, int i) {
        this.kind = i;
        this.sheetCallback = sheetCallback;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
        this.fourthState = state4;
        this.fifthState = state5;
        this.sixthState = state6;
        this.seventhState = state7;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$1.closeSheet(this.sheetCallback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState);
            default:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.applySettings(this.sheetCallback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState);
        }
    }
}
