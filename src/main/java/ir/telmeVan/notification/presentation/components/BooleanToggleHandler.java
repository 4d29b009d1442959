/*
 * Single-argument Kotlin function that unboxes a Boolean and passes it, with the stored action, to
 * one of three static helpers chosen by the variant fixed at construction.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class BooleanToggleHandler implements Function1 {
    public final int variant;
    public final a_2 action;

    public BooleanToggleHandler(int i, a_2 blockProvider) {
        this.variant = i;
        this.action = blockProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Unboxing happens before the switch, so in every variant a null argument throws
        // NullPointerException and a non-Boolean argument throws ClassCastException.
        boolean checked = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return ExtraFilterBottomSheetsKt$BazarBottomSheet$1.runSelectAll(this.action, checked);
            case 1:
                return ExtraFilterBottomSheetsKt$IndustriesBottomSheet$1.runSelectAllIndustries(this.action, checked);
            // Any variant other than 0 or 1, including negative values, ends up here.
            default:
                return FiltersBottomSheetKt$FiltersBottomSheet$1$2.selectAllAction(this.action, checked);
        }
    }
}
