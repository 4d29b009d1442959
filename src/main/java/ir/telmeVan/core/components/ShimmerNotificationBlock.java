/*
 * Replays either a shimmer text placeholder or a candlestick showcase item. The call receives a
 * captured target, width, height and two ints, then invoke's T.m_2 argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class ShimmerNotificationBlock implements f6.m_2 {
    public final int classId;
    public final Object target;
    /**
     * Both branches pass this as the first float, with height as the second.
     */
    public final float width;
    public final float height;
    public final int changed;
    public final int defaults;

    public ShimmerNotificationBlock(Object obj, float f, float f2, int i, int i2, int i3) {
        this.classId = i3;
        this.target = obj;
        this.width = f;
        this.height = f2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        float f = this.height;
        float f2 = this.width;
        int i2 = this.defaults;
        int i3 = this.changed;
        // Selector 0 casts target to o for shimmerTextUpdate. Any other classId casts it to
        // ShowcaseScope for invokeCandlestick, so the target type must match the chosen classId.
        switch (i) {
            case 0:
                return ShimmerWidgetsKt.shimmerTextUpdate((o) this.target, f2, f, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
            default:
                return NotificationShowcaseItemsKt.invokeCandlestick((ShowcaseScope) this.target, f2, f, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
