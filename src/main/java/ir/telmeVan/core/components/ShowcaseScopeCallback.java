/*
 * Reports a layout position for a showcase entry. invoke casts its argument to C0.r_2 and passes
 * it, with the captured scope, index and ShowcaseMsg, to one of two static ShowcaseScopeImpl
 * handlers.
 */
package ir.telmeVan.core.components;

import ir.telmeVan.core.models.showcase.ShowcaseMsg;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ShowcaseScopeCallback implements Function1 {
    public final int classId;
    public final ShowcaseScopeImpl scope;
    /**
     * Forwarded unchanged to both handlers, alongside msg, to identify the entry being positioned.
     */
    public final int index;
    public final ShowcaseMsg msg;

    public ShowcaseScopeCallback(ShowcaseScopeImpl showcaseScopeImpl, int i, ShowcaseMsg showcaseMsg, int i2) {
        this.classId = i2;
        this.scope = showcaseScopeImpl;
        this.index = i;
        this.msg = showcaseMsg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        int i2 = this.index;
        C0.r_2 coordinates = (C0.r_2) obj;
        // Selector 0 calls onShowcasePositionedChanged; any other value calls
        // onShowcasePositioned.
        switch (i) {
            case 0:
                return ShowcaseScopeImpl.onShowcasePositionedChanged(this.scope, i2, this.msg, coordinates);
            default:
                return ShowcaseScopeImpl.onShowcasePositioned(this.scope, i2, this.msg, coordinates);
        }
    }
}
