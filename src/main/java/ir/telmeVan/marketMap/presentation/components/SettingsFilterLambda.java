/*
 * A one-argument callback bound to a single c0_2 holder. Kinds 0 and 1 unbox the argument as a
 * Boolean. Kinds 2, 3 and 4 and the default cast it to a size filter, a watch list item, a market
 * map filter or a color filter. Each branch then calls its matching helper with the holder.
 */
package ir.telmeVan.marketMap.presentation.components;

import T.c0_2;

import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.marketMap.model.MarketMapFilter;

import kotlin.jvm.functions.Function1;

public final class SettingsFilterLambda implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final c0_2 state;

    public SettingsFilterLambda(c0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument fails here on booleanValue instead of reaching the helper.
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.onSwitchChanged(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.onCheckedChanged(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return SettingsBottomSheetKt.selectSizeFilter(this.state, (MarketMapFilter.SizeFilter) obj);
            case 3:
                return SettingsBottomSheetKt.selectWatchListItem(this.state, (WatchListItem) obj);
            case 4:
                return SettingsBottomSheetKt.selectMarketMapFilter(this.state, (MarketMapFilter) obj);
            default:
                return SettingsBottomSheetKt.selectColorFilter(this.state, (MarketMapFilter.ColorFilter) obj);
        }
    }
}
