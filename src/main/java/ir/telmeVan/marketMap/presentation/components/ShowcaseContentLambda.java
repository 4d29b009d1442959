/*
 * Captures a ShowcaseScope, an onClick action and an int. On invoke it casts its two arguments to
 * T.m_2 and Integer and passes everything to the screenshot icon content helper for kind 0, the
 * settings one for kind 1, or the back one for any other kind.
 */
package ir.telmeVan.marketMap.presentation.components;

import f6.a_2;

import ir.telmeVan.core.components.ShowcaseScope;

public final class ShowcaseContentLambda implements f6.m_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final a_2 onClick;
    public final int changed;
    public final ShowcaseScope scope;

    /**
     * The parameters come as scope, onClick, changed, kind. The last one is the selector, not the
     * changed value.
     */
    public ShowcaseContentLambda(ShowcaseScope showcaseScope, a_2 onClick, int i, int i2) {
        this.kind = i2;
        this.scope = showcaseScope;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MarketMapHeaderKt.screenShotIconContent(this.scope, this.onClick, this.changed, composer, intValue);
            case 1:
                return MarketMapHeaderKt.settingIconContent(this.scope, this.onClick, this.changed, composer, intValue);
            default:
                return MarketMapHeaderKt.backIconContent(this.scope, this.onClick, this.changed, composer, intValue);
        }
    }
}
