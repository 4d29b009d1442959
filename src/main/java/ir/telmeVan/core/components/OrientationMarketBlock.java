/*
 * Replays either an orientation effect or a market report header. The call receives three captured
 * ints, then invoke's T.m_2 argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

import ir.telmeVan.notification.presentation.components.MarketReportHeaderKt;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class OrientationMarketBlock implements f6.m_2 {
    public final int classId;
    public final int value;
    public final int changed;
    /**
     * Both branches pass this as the third int, just before the T.m_2 argument.
     */
    public final int defaults;

    public OrientationMarketBlock(int i, int i2, int i3, int i4) {
        this.classId = i4;
        this.value = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.defaults;
        int i3 = this.changed;
        int i4 = this.value;
        // classId 0 selects invokeOrientationEffect; every other value selects
        // renderMarketReportHeader.
        switch (i) {
            case 0:
                return OrientationEffectKt.invokeOrientationEffect(i4, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
            default:
                return MarketReportHeaderKt.renderMarketReportHeader(i4, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
