/*
 * Adapts one captured Function1 callback to four screen actions chosen by kind. Each forwards the
 * cast argument, together with the callback, to a MarketMapScreenKt handler: a String for add, a
 * MapFilterCategory for edit, an Integer for delete and a UiText for showing a message.
 */
package ir.telmeVan.marketMap.presentation.ui;

import ir.telmeVan.core.models.UiText;
import ir.telmeVan.marketMap.model.MapFilterCategory;

import kotlin.jvm.functions.Function1;

public final class MarketMapScreenCallback implements Function1 {
    public final int kind;
    public final Function1 callback;

    public MarketMapScreenCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapScreenKt.onAddCategory((String) arg, this.callback);
            case 1:
                return MarketMapScreenKt.onEditCategory(this.callback, (MapFilterCategory) arg);
            case 2:
                // Unboxing throws NullPointerException if the argument is a null Integer.
                return MarketMapScreenKt.onDeleteCategory(this.callback, ((Integer) arg).intValue());
            default:
                return MarketMapScreenKt.onShowMessage(this.callback, (UiText) arg);
        }
    }
}
