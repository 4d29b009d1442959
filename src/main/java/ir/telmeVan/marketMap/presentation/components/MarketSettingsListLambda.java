/*
 * Captures a list and an int. On invoke it casts its two arguments to T.m_2 and Integer and
 * forwards everything to one of three list helpers: landscape settings for kind 0, portrait
 * settings for kind 1, or the notification technical strategies list for any other kind.
 */
package ir.telmeVan.marketMap.presentation.components;

import ir.telmeVan.notification.presentation.components.NotificationTechnicalStrategiesKt;

import java.util.List;

public final class MarketSettingsListLambda implements f6.m_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final List items;
    public final int changed;

    /**
     * The parameters arrive as changed, kind, list, not in field order.
     */
    public MarketSettingsListLambda(int i, int i2, List list) {
        this.kind = i2;
        this.items = list;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        List list = this.items;
        int i2 = this.changed;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MarketMapSettingDetailsKt.invokeLandScapeMarketMapSettingDetails(list, i2, composer, intValue);
            case 1:
                return MarketMapSettingDetailsKt.invokePortraitMarketMapSettingDetails(list, i2, composer, intValue);
            default:
                return NotificationTechnicalStrategiesKt.recomposeTechStrategies(list, i2, composer, intValue);
        }
    }
}
