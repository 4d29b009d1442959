/*
 * Single-argument function that receives a p_2 value and passes it, with the stored List and the
 * stored Function1, to a population helper. Variant 0 calls the Bazar helper and any other variant
 * calls the Industries helper.
 */
package ir.telmeVan.notification.presentation.components;

import z.p_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SheetSelectionHandler implements Function1 {
    public final int variant;
    public final List items;
    public final Function1 onToggle;

    public SheetSelectionHandler(List items, Function1 onToggle, int i) {
        this.variant = i;
        this.items = items;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        p_2 scope = (p_2) obj;
        switch (i) {
            case 0:
                return ExtraFilterBottomSheetsKt$BazarBottomSheet$3.populateBazarList(this.items, this.onToggle, scope);
            default:
                return ExtraFilterBottomSheetsKt$IndustriesBottomSheet$3.populateIndustryList(this.items, this.onToggle, scope);
        }
    }
}
