/*
 * Defers a link navigation for a given text. Kind 0 calls navigateToCodal and any other kind calls
 * navigateToTsetmc, each through the stored function.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class LinksCallback implements a_2 {
    public final Function1 function;
    public final String text;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return NotificationLinksKt.navigateToCodal(this.text, this.function);
                default: return NotificationLinksKt.navigateToTsetmc(this.text, this.function);
            }
}

/**
 * The constructor takes kind first, but invoke() passes the text before the function to both
 * helpers.
 */
public LinksCallback(int i, String str, Function1 function1) {
        this.kind = i;
        this.function = function1;
        this.text = str;
    }

}
