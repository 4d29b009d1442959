/*
 * Casts its two arguments to Integer and R5.i and returns the result of itemKeyForSetting.
 */
package ir.telmeVan.marketMap.presentation.components;

public final class MarketSettingDetailsInvoker implements f6.m_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MarketMapSettingDetailsKt.itemKeyForSetting((Integer) obj, (R5.i) obj2);
    }
}
