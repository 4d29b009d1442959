/*
 * Draws one of three loading dots from the captured s.H_2 value, passing invoke's argument as an
 * o0.e_2.
 */
package ir.telmeVan.core.components;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class LoadingStateHandler implements Function1 {
    public final int classId;
    public final s.H_2 animatedValue;

    public LoadingStateHandler(s.H_2 animatedValueHolder, int i) {
        this.classId = i;
        this.animatedValue = animatedValueHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Selector 0 draws the first dot, 1 the second, and any other value the third. Each dot
        // therefore needs its own instance with a distinct classId.
        return i != 0 ? i != 1 ? LoadingKt.drawThirdDot(this.animatedValue, (o0.e_2) obj) : LoadingKt.drawSecondDot(this.animatedValue, (o0.e_2) obj) : LoadingKt.drawFirstDot(this.animatedValue, (o0.e_2) obj);
    }
}
