/*
 * Holds a title, a value and an int that go to one of two row helpers. Kind 0 uses the market-map
 * setting row and any other kind uses the subscription row section. Both helpers get identical
 * arguments, including the T.m_2 and Integer passed to invoke.
 */
package ir.telmeVan.marketMap.presentation.components;

import ir.telmeVan.subscription.presentation.components.PurchasedSubscriptionItemKt;

public final class MarketSettingDetailsLambda implements f6.m_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final int changed;
    public final String title;
    public final String value;

    /**
     * The parameter order differs from the field order: title, changed, kind, value.
     */
    public MarketSettingDetailsLambda(String str, int i, int i2, String str2) {
        this.kind = i2;
        this.title = str;
        this.value = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.value;
        String str2 = this.title;
        int i2 = this.changed;
        T.m_2 composer = (T.m_2) obj;
        // The second invoke argument is unboxed before dispatch, so a null or non-Integer fails
        // here rather than in the helper.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MarketMapSettingDetailsKt.invokeSettingDetailsItem(str2, str, i2, composer, intValue);
            default:
                return PurchasedSubscriptionItemKt.RowSectionUpdate(str2, str, i2, composer, intValue);
        }
    }
}
