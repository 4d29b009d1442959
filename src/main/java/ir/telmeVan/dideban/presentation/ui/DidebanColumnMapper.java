/*
 * Adapts one of two one-argument handlers to Kotlin's Function1, passing the stored function and
 * the incoming argument to either onSortSelected or onSearchSymbol, chosen by kindIndex.
 */
package ir.telmeVan.dideban.presentation.ui;

import ir.telmeVan.dideban.model.DidebanColumn;

import kotlin.jvm.functions.Function1;

public final class DidebanColumnMapper implements Function1 {
    public final Function1 function;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public DidebanColumnMapper(Function1 function, int kindIndex) {
        this.kindIndex = kindIndex;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                // Kind 0 casts the argument to DidebanColumn, and every other kind casts it to
                // String, so an argument of the wrong type throws ClassCastException.
                return DidebanScreenKt$DidebanScreen$3.onSortSelected(this.function, (DidebanColumn) p0);
            default:
                Function1 function1 = this.function;
                return DidebanScreenKt$DidebanScreen$3.onSearchSymbol((String) p0, function1);
        }
    }
}
