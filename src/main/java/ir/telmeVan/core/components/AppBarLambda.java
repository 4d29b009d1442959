/*
 * Holds a modifier, a content value and two int values, and passes them to one of two functions
 * when invoked with two arguments. Kind 0 goes to AppBarKt.drawerIconButtonContent, and any other
 * kind goes to LoadingKt.updateRefresh.
 */
package ir.telmeVan.core.components;

import f0.o;

// Composable lambda for the app bar icon button or the refresh view, chosen by kind.
public final class AppBarLambda implements f6.m_2 {
    public final int kind;
    public final o modifier;
    public final f6.a_2 content;
    public final int flags;
    public final int mask;

    public AppBarLambda(o modifier, f6.a_2 content, int flags, int mask, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 is matched, so a kind of 1, 7 or -1 reaches the refresh call. In both branches p1
        // is unboxed from Integer, so a null second argument throws NullPointerException.
        switch (kind) {
            case 0: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                f6.a_2 content = this.content;
                return AppBarKt.drawerIconButtonContent(modifier, content, flags, mask, p0Cast, p1Cast);
            }
            default: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                f6.a_2 content = this.content;
                return LoadingKt.updateRefresh(modifier, content, flags, mask, p0Cast, p1Cast);
            }
        }
    }
}
