/*
 * A one-argument function whose selector, fixed at construction, decides whether the argument is
 * treated as a MapFilterCategory or a WatchListItem. The argument is then passed to the matching
 * key builder.
 */
package ir.telmeVan.marketMap.presentation.components;

import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.marketMap.model.MapFilterCategory;

import kotlin.jvm.functions.Function1;

public final class CategoryOrWatchListLambda implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;

    public CategoryOrWatchListLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.categoryKey((MapFilterCategory) obj);
            // Any nonzero kind casts the argument to WatchListItem, so passing a category here
            // fails with ClassCastException.
            default:
                return WatchListDialogKt$WatchListDialog$1.itemKey((WatchListItem) obj);
        }
    }
}
