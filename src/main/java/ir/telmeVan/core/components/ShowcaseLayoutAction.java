/*
 * Handles the next and skip steps of a showcase layout. invoke hands the step index, Context,
 * F1.e_2 key, T.Z_2 state and c0_2 holder to onNextClicked or onSkipClicked. Both helpers take
 * these in the same order, whichever constructor built the instance.
 */
package ir.telmeVan.core.components;

import T.c0_2;

import android.content.Context;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ShowcaseLayoutAction implements f6.a_2 {
    public final int classId;
    public final int index;
    public final Context context;
    public final F1.e_2 key;
    public final T.Z_2 showcaseState;
    public final c0_2 stateHolder;

    /**
     * Sets classId 0, which invoke routes to onNextClicked.
     */
    public ShowcaseLayoutAction(int i, Context context, F1.e_2 preferenceKey, T.Z_2 showcaseState, c0_2 stateHolder) {
        this.classId = 0;
        this.index = i;
        this.context = context;
        this.key = preferenceKey;
        this.showcaseState = showcaseState;
        this.stateHolder = stateHolder;
    }

    /**
     * Sets classId 1, which invoke routes to onSkipClicked. Its parameter order differs from the
     * other constructor, but the fields end up in the same places.
     */
    public ShowcaseLayoutAction(Context context, F1.e_2 preferenceKey, int i, c0_2 stateHolder, T.Z_2 showcaseState) {
        this.classId = 1;
        this.context = context;
        this.key = preferenceKey;
        this.index = i;
        this.stateHolder = stateHolder;
        this.showcaseState = showcaseState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        int i2 = this.index;
        Object obj = this.key;
        T.Z_2 showcaseState = this.showcaseState;
        c0_2 stateHolder = this.stateHolder;
        Context context = this.context;
        // Only classId 0 and 1 are ever set, so the default branch always runs the skip handler.
        switch (i) {
            case 0:
                return ShowcaseLayoutKt$ShowcaseLayout$2$1$1.onNextClicked(i2, context, (F1.e_2) obj, showcaseState, stateHolder);
            default:
                return ShowcaseLayoutKt$ShowcaseLayout$2$1$1.onSkipClicked(i2, context, (F1.e_2) obj, showcaseState, stateHolder);
        }
    }
}
