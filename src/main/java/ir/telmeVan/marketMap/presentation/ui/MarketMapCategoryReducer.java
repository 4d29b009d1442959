/*
 * Selects one of four category updates by kind, each applying the captured category list to
 * invoke's argument. Kinds 0, 1 and the default rewrite a MarketMapContract.State. Kind 2 instead
 * takes a SettingOptions, so callers must pass the type that matches the kind they built.
 */
package ir.telmeVan.marketMap.presentation.ui;

import ir.telmeVan.marketMap.model.SettingOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MarketMapCategoryReducer implements Function1 {
    public final int kind;
    public final List categories;

    public MarketMapCategoryReducer(int kind, List categories) {
        this.kind = kind;
        this.categories = categories;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MarketMapViewModel$addCategory$1$1.withCategoriesFilter(this.categories, (MarketMapContract.State) arg);
            case 1:
                return MarketMapViewModel$deleteCategory$1$1.withCategories(this.categories, (MarketMapContract.State) arg);
            case 2:
                // This is the only kind whose argument is a SettingOptions rather than a State.
                return MarketMapViewModel$deleteCategory$1$1.withFirstCategory(this.categories, (SettingOptions) arg);
            default:
                return MarketMapViewModel$editCategory$1$1.withCategories(this.categories, (MarketMapContract.State) arg);
        }
    }
}
