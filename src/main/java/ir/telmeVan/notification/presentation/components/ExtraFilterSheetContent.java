/*
 * Two-argument callback that captures the parameters of a filter sheet and replays them each time
 * it is invoked, forwarding them to a static function on ExtraFilterBottomSheetsKt. The variant
 * picks invokeBazarBottomSheet at 0 and invokeIndustriesBottomSheet for any other value. Both
 * functions receive the same six captured values in the same order, followed by the two invoke
 * arguments.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import f6.a_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExtraFilterSheetContent implements m_2 {
    public final List items;
    public final a_2 firstAction;
    public final boolean checked;
    public final Function1 onItemClick;
    public final a_2 secondAction;
    public final int flags;
    public final int variant;

    /**
     * Argument order differs from field order: the seventh parameter becomes variant and the sixth
     * becomes flags. Callers must put the variant last; swapping the two ints changes both the
     * branch and the flags passed on.
     */
    public ExtraFilterSheetContent(List list, a_2 selected, boolean pageCountChange, Function1 onSettingsChanged, a_2 betaChangeTypeAction, int origTitle, int changedSlotId) {
        this.variant = changedSlotId;
        this.items = list;
        this.firstAction = selected;
        this.checked = pageCountChange;
        this.onItemClick = onSettingsChanged;
        this.secondAction = betaChangeTypeAction;
        this.flags = origTitle;
    }

    @Override
    public final Object invoke(Object selected, Object interactionState) {
        switch (this.variant) {
            case 0:
                T.m_2 composer = (T.m_2) selected;
                // The second invoke argument must be a non-null Integer, because auto-unboxing a
                // null here throws NullPointerException.
                int changed = (Integer) interactionState;
                List list = this.items;
                a_2 blockProvider = this.firstAction;
                boolean checked = this.checked;
                Function1 onItemClick = this.onItemClick;
                a_2 blockProvider2 = this.secondAction;
                int i = this.flags;
                return ExtraFilterBottomSheetsKt.invokeBazarBottomSheet(list, blockProvider, checked, onItemClick, blockProvider2, i, composer, changed);
            default:
                T.m_2 composer2 = (T.m_2) selected;
                int changed2 = (Integer) interactionState;
                List list2 = this.items;
                a_2 blockProvider3 = this.firstAction;
                boolean checked2 = this.checked;
                Function1 onItemClick2 = this.onItemClick;
                a_2 blockProvider4 = this.secondAction;
                int i2 = this.flags;
                return ExtraFilterBottomSheetsKt.invokeIndustriesBottomSheet(list2, blockProvider3, checked2, onItemClick2, blockProvider4, i2, composer2, changed2);
        }
    }
}
