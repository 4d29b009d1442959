/*
 * Stores items, a selected index, an enabled flag, a selection callback and two ints, and on
 * invoke forwards them to either the bottom bar tabs builder or the chart tab row builder. The two
 * call arguments are cast to T.m_2 and Integer. The constructor decides the route: the List
 * constructor sets kind 0 and the f0.o constructor sets kind 1.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.instantmonitoring.presentation.components.RasadTabRowKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BottomBarTabsContent implements f6.m_2 {
    public final int kind;
    /**
     * Holds a List for kind 0 and an f0.o for kind 1, which is why it is stored as Object and cast
     * back in invoke.
     */
    public final Object items;
    public final boolean enabled;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final int changed;
    public final int flags;

    public BottomBarTabsContent(f0.o items, boolean enabled, int selectedIndex, Function1 onSelect,
            int changed, int flags) {
        this.kind = 1;
        this.items = items;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The two targets take the same values in different orders, so each branch reorders them;
        // kind 0 passes selectedIndex and onSelect before enabled.
        switch (kind) {
            case 0:
                return BottomBarTabsKt.bottomBarTabsScope((List) items, selectedIndex, onSelect, enabled,
                        changed, flags, (T.m_2) o1, (Integer) o2);
            default:
                return RasadTabRowKt.composeChartTabRow((f0.o) items, enabled,
                        selectedIndex, onSelect, changed, flags, (T.m_2) o1, (Integer) o2);
        }
    }

    public BottomBarTabsContent(List items, int selectedIndex, Function1 onSelect, boolean enabled, int changed,
            int flags) {
        this.kind = 0;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }
}
