/*
 * Captures everything buildTableContent needs (items, count, columns, a renderer Function1 and a
 * c_2 state holder) so the table body can be supplied as a one-argument function of o.
 */
package ir.telmeVan.dideban.presentation.components;

import T.c0_2;

import Z4.o;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyTableRowFunction implements Function1 {
    public final List columns;
    public final int count;
    public final List items;
    public final Function1 renderer;
    public final c0_2 style;

    public LazyTableRowFunction(List list, int i, List list2, Function1 function1, c0_2 stateHolder) {
        this.items = list;
        this.count = i;
        this.columns = list2;
        this.renderer = function1;
        this.style = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // All five fields go to buildTableContent in a fixed order with the o argument. The fields
        // are final, so every call sees the same captured references.
        return LazyTableKt.buildTableContent(this.items, this.count, this.columns, this.renderer, this.style, (o) obj);
    }
}
