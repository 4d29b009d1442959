/*
 * Runs one of three no-argument actions on a single captured object, casting it to the type the
 * branch expects.
 */
package ir.telmeVan.core.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ComponentListAction implements f6.a_2 {
    public final int classId;
    public final Object target;

    public ComponentListAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        // Selector 0 casts target to T.Z_2 for readCurrentStep, and 1 casts it to List for
        // itemCount. Any other value casts it to Function1 for onSearchCleared.
        return i != 0 ? i != 1 ? TextFieldsKt.onSearchCleared((Function1) this.target) : CarouselSliderKt.itemCount((List) this.target) : ShowcaseLayoutKt$ShowcaseLayout$2$1$1.readCurrentStep((T.Z_2) this.target);
    }
}
