/*
 * Stores a label, an r0.b_2 value, a title, a click callback and flags, and on invoke forwards
 * them to one of two renderers. The two call arguments are cast to T.m_2 and Integer and passed
 * last. The constructor used decides the renderer, and the two constructors differ only in the
 * order of their first two parameters.
 */
package ir.telmeVan.application.presentation.components;

import kotlin.jvm.functions.Function1;

public final class BlurWidgetContent implements f6.m_2 {
    public final int kind;
    public final String label;
    public final r0.b_2 modifier;
    public final String title;
    public final Function1 onClick;
    public final int flags;

    /**
     * Sets kind 1, which sends invoke to ShareCopyBottomSheetKt.updateButton, and takes the String
     * before the r0.b_2.
     */
    public BlurWidgetContent(String label, r0.b_2 modifier, String title, Function1 onClick, int flags) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                return BlurWidgetKt.blurWidgetScope(this.label, this.modifier,
                        this.title, this.onClick, this.flags,
                        (T.m_2) o, (Integer) o1);
            default:
                return ShareCopyBottomSheetKt.updateButton(this.label, this.modifier,
                        this.title, this.onClick,
                        this.flags,
                        (T.m_2) o, (Integer) o1);
        }
    }

    /**
     * Sets kind 0, which sends invoke to BlurWidgetKt.blurWidgetScope. Which constructor a call
     * picks depends only on the static types of its first two arguments.
     */
    public BlurWidgetContent(r0.b_2 modifier, String label, String title, Function1 onClick, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }
}
