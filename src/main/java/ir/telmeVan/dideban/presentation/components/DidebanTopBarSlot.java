package ir.telmeVan.dideban.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.presentation.components.ActiveAbleSubscriptionDialogKt;

/**
 * A two-argument callback that takes a T.m_2 and an Integer, then calls either invokeDedebanTopBar
 * (kind 0) or activeAbleSubscriptionDialogAction (any other kind), passing the two stored f6.a_2
 * blocks and $changed.
 */
public final class DidebanTopBarSlot implements m_2 {
    public final int $changed;
    public final int kind;
    public final f6.a_2 leading;
    public final f6.a_2 trailing;

    /**
     * The constructor's order differs from the field order: the third argument becomes $changed,
     * and the fourth selects kind.
     */
    public DidebanTopBarSlot(f6.a_2 blockProvider, f6.a_2 blockProvider2, int i, int i2) {
        this.kind = i2;
        this.leading = blockProvider;
        this.trailing = blockProvider2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                T.m_2 composer = (T.m_2) obj;
                // The second argument must be an Integer; unboxing a null here throws
                // NullPointerException.
                int flags = ((Integer) obj2).intValue();
                return DedebanTopBarKt.invokeDedebanTopBar(this.leading, this.trailing, this.$changed, composer, flags);
            default:
                T.m_2 dialogComposer = (T.m_2) obj;
                int dialogFlags = ((Integer) obj2).intValue();
                return ActiveAbleSubscriptionDialogKt.activeAbleSubscriptionDialogAction(this.leading, this.trailing, this.$changed, dialogComposer, dialogFlags);
        }
    }
}
