/*
 * Replays one of two composable calls. The call receives the captured source and int, followed by
 * invoke's T.m_2 argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

import ir.telmeVan.core.models.user.UserType;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class LockImagePreviewBlock implements f6.m_2 {
    public final int classId;
    public final Object source;
    /**
     * Passed to the target unchanged, ahead of invoke's own Integer.
     */
    public final int changed;

    public LockImagePreviewBlock(Object obj, int i, int i2) {
        this.classId = i2;
        this.source = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.changed;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 casts source to UserType for invokeLockImage; any other classId casts it to
        // f6.m_2 for invokePreviewScreen.
        switch (i) {
            case 0:
                return LockImageKt.invokeLockImage((UserType) this.source, i2, composer, intValue);
            default:
                return PreviewKt.invokePreviewScreen((f6.m_2) this.source, i2, composer, intValue);
        }
    }
}
