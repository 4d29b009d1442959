/*
 * Replays a fill spacer inside either a column or a row. The call receives the captured target,
 * size, changed and defaults, then invoke's T.m_2 argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

import y.v_2;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class SpacerBlock implements f6.m_2 {
    public final int classId;
    public final Object target;
    public final float size;
    public final int changed;
    public final int defaults;

    public SpacerBlock(Object obj, float f, int i, int i2, int i3) {
        this.classId = i3;
        this.target = obj;
        this.size = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.changed;
        float f = this.size;
        Object obj3 = this.target;
        int i3 = this.defaults;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 casts target to y.v_2 for the column spacer. Any other value casts it to
        // y.m0_2 for the row spacer, so a target that does not match classId throws
        // ClassCastException.
        switch (i) {
            case 0:
                return SpacerKt.invokeColumnFillSpacer((v_2) obj3, f, i2, i3, composer, intValue);
            default:
                return SpacerKt.invokeRowFillSpacer((y.m0_2) obj3, f, i2, i3, composer, intValue);
        }
    }
}
