/*
 * Replays one of five composables that each take a single size: three shimmer placeholders and two
 * spacers. Each receives the captured float, the changed and defaults ints, then invoke's T.m_2
 * argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class ShimmerSpacerBlock implements f6.m_2 {
    public final int classId;
    /**
     * The only non-int capture; every branch receives it as its first argument.
     */
    public final float size;
    public final int changed;
    public final int defaults;

    public ShimmerSpacerBlock(float f, int i, int i2, int i3) {
        this.classId = i3;
        this.size = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.defaults;
        int i3 = this.changed;
        float f = this.size;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Selectors 0 to 2 are the shimmer image, icon and icon button, and 3 is the horizontal
        // spacer. 4, and any higher or negative value, falls to the vertical spacer.
        switch (i) {
            case 0:
                return ShimmerWidgetsKt.shimmerImageUpdate(f, i3, i2, composer, intValue);
            case 1:
                return ShimmerWidgetsKt.shimmerIconUpdate(f, i3, i2, composer, intValue);
            case 2:
                return ShimmerWidgetsKt.shimmerIconButtonUpdate(f, i3, i2, composer, intValue);
            case 3:
                return SpacerKt.invokeHorizontalSpacer(f, i3, i2, composer, intValue);
            default:
                return SpacerKt.invokeVerticalSpacer(f, i3, i2, composer, intValue);
        }
    }
}
