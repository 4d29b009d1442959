/*
 * Applies a captured category list and flag either to screen state or to settings, chosen by kind.
 * Kind 0 copies a MarketMapContract.State with them, and any other kind copies a SettingOptions.
 * Both branches use the same captured list and flag; only the target type differs.
 */
package ir.telmeVan.marketMap.presentation.ui;

import ir.telmeVan.marketMap.model.SettingOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SavedOptionsReducer implements Function1 {
    public final int kind;
    public final List categories;
    public final boolean flag;

    public SavedOptionsReducer(int kind, List categories, boolean flag) {
        this.kind = kind;
        this.categories = categories;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$getSavedOptions$1$2.copyStateWithCategories(this.categories, this.flag, (MarketMapContract.State) arg);
            default:
                return MarketMapViewModel$getSavedOptions$1$2.copySettingsWithCategory(this.categories, this.flag, (SettingOptions) arg);
        }
    }
}
