/*
 * Defers a click that needs a function and two strings, dispatching on kind to the candle click or
 * to the symbol, Dideban or technical navigation helper.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class LinksThunk implements a_2 {
    public final Function1 function;
    /**
     * first and second go to every target in that order, so swapping them at construction changes
     * which string each helper sees.
     */
    public final String first;
    public final String second;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return NotificationCandleKt.onCandleClick(this.function, this.first, this.second);
                case 1: return NotificationLinksKt.navigateToSymbol(this.function, this.first, this.second);
                case 2: return NotificationLinksKt.navigateToDideban(this.function, this.first, this.second);
                // Kind 3 and any value outside 0 to 2 reach navigateToTechnical.
                default: return NotificationLinksKt.navigateToTechnical(this.function, this.first, this.second);
            }
}

public LinksThunk(Function1 function1, String str, String str2, int i) {
        this.function = function1;
        this.first = str;
        this.second = str2;
        this.kind = i;
    }

}
