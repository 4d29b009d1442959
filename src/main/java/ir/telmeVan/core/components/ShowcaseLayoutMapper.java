package ir.telmeVan.core.components;

import L0.v_2;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ShowcaseLayoutMapper implements Function1 {
    public final int classId;

    public ShowcaseLayoutMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // classId 0 expects a v_2 for placement. 1 returns column item keys and any other value
        // returns row item keys.
        return i != 0 ? i != 1 ? RadioGroupKt.rowItemKey(obj) : RadioGroupKt.columnItemKey(obj) : ShowcaseLayoutKt$ShowcaseLayout$2$1$1.placeContent((v_2) obj);
    }
}
