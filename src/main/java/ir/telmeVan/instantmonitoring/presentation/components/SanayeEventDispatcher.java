/*
 * Adapts one Function1 callback into a one-argument handler for one of five events. The variant
 * fixed at construction picks which static helper gets the callback and the cast argument.
 * Instances hold no changing state, and each call to invoke only forwards.
 */
package ir.telmeVan.instantmonitoring.presentation.components;

import ir.telmeVan.core.models.UiText;
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption;
import ir.telmeVan.instantmonitoring.model.SanayeSettings;

import kotlin.jvm.functions.Function1;

public final class SanayeEventDispatcher implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    public final Function1 callback;

    /**
     * Variants 0 to 3 have their own cases; any other value, including a negative one, goes to the
     * onShowMessage case in invoke.
     */
    public SanayeEventDispatcher(Function1 callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // The argument is cast without a check, so a value of another type throws
                // ClassCastException here and never reaches the helper.
                return SanayeLightWeightChartKt$SanayeLightWeightChart$1$1$2$2.selectOption(this.callback, (SanayeAutomaticOption) value);
            case 1:
                return SanayeChartListKt.onSanayeSettingsChanged(this.callback, (SanayeSettings) value);
            case 2:
                boolean booleanValue = ((Boolean) value).booleanValue();
                return SanayeChartListKt.onAutoSelectChanged(this.callback, booleanValue);
            case 3:
                return SanayeChartListKt.onSanayeOptionChanged(this.callback, (SanayeAutomaticOption) value);
            default:
                return SanayeChartListKt.onShowMessage(this.callback, (UiText) value);
        }
    }
}
