/*
 * Wraps two one-argument callbacks around one captured value: kind 0 treats it as a Function1 and
 * passes the incoming String through submitSearchQuery, while any other kind treats it as a List
 * for invokeLazyRowContent with the p_2 argument.
 */
package ir.telmeVan.dideban.presentation.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class LazyTableLabelMapper implements Function1 {
    public final Object $childrenLabel;
    public final int kind;

    public LazyTableLabelMapper(Object obj, int i) {
        this.kind = i;
        this.$childrenLabel = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LazyTableKt$LazyTable$3$1$2.submitSearchQuery((String) obj, (Function1) this.$childrenLabel);
            default:
                return DedebanTopBarKt.invokeLazyRowContent((List) this.$childrenLabel, (p_2) obj);
        }
    }
}
