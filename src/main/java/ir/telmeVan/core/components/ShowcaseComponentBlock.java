/*
 * Replays one of three composables that take a boolean and one captured object. That object is
 * either an f6.a_2 or a ShowcaseScope, depending on classId. The call then receives the two ints
 * and invoke's T.m_2 argument and unboxed Integer.
 */
package ir.telmeVan.core.components;

import ir.telmeVan.login.presentation.components.ConfirmIconButtonKt;
import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class ShowcaseComponentBlock implements f6.m_2 {
    public final int classId;
    public final Object content;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Fixes classId 2 so that the stored ShowcaseScope reaches invokeGraphicalShowcaseItem, which
     * takes it before the flag.
     */
    public ShowcaseComponentBlock(ShowcaseScope showcaseScope, boolean z, int i, int i2) {
        this.classId = 2;
        this.content = showcaseScope;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The caller picks classId: 0 targets the loading dialog and 1 the confirm icon button. Both
     * take the flag before the f6.a_2.
     */
    public ShowcaseComponentBlock(boolean z, f6.a_2 blockProvider, int i, int i2, int i3) {
        this.classId = i3;
        this.flag = z;
        this.content = blockProvider;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.defaults;
        int i3 = this.changed;
        // Any value other than 0 or 1 casts content to ShowcaseScope. Instances from the provider
        // constructor therefore need classId 0 or 1.
        switch (i) {
            case 0:
                return LoadingKt.updateLoadingDialog(this.flag, (f6.a_2) this.content, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ConfirmIconButtonKt.restartConfirmIconButton(this.flag, (f6.a_2) this.content, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
            default:
                return NotificationShowcaseItemsKt.invokeGraphicalShowcaseItem((ShowcaseScope) this.content, this.flag, i3, i2, (T.m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
