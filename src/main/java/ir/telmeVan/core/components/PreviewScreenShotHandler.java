/*
 * Passes invoke's single argument, together with a captured target, to one of three preview and
 * screenshot-box helpers.
 */
package ir.telmeVan.core.components;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class PreviewScreenShotHandler implements Function1 {
    public final int classId;
    public final Object target;

    public PreviewScreenShotHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Selector 0 pairs a Context target with a Q8.a_2 for configureKoin. Selector 1 draws
        // recorded content from an o0.c_2 target into an o0.e_2. Any other value draws the overlay
        // from a p0.d_2 onto an o0.c_2.
        return i != 0 ? i != 1 ? ScreenShotBoxKt.drawScreenShotOverlay((p0.d_2) this.target, (o0.c_2) obj) : ScreenShotBoxKt.drawRecordedContent((o0.c_2) this.target, (o0.e_2) obj) : PreviewKt.configureKoin((Context) this.target, (Q8.a_2) obj);
    }
}
