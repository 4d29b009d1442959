/*
 * Single-argument function that holds one Function1 and routes its argument to one of twenty-one
 * static helpers chosen by the variant. The expected argument type changes by variant: String,
 * Stock, one of several entity classes, UiText, SearchStock, WatchListItem or Long. Each branch
 * casts the argument before the call, so a mismatch raises ClassCastException. The helpers also
 * differ in parameter order, which must be kept when adding a branch.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.UiText;
import ir.telmeVan.core.models.watchList.SearchStock;
import ir.telmeVan.core.models.watchList.Stock;
import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity;
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity;
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity;
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity;
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity;

import kotlin.jvm.functions.Function1;

public final class ScreenItemHandler implements Function1 {
    public final int variant;
    /**
     * Shared by all twenty-one branches, so every helper receives this same reference.
     */
    public final Function1 callback;

    public ScreenItemHandler(Function1 onBack, int i) {
        this.variant = i;
        this.callback = onBack;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 both take a String, but they call onLinkClicked on two
                // different classes, $3 and $3$2, so swapping the variants changes which helper
                // runs.
                return NotificationScreenKt$NotificationScreen$3.onLinkClicked((String) obj, this.callback);
            case 1:
                return NotificationScreenKt$NotificationScreen$3$2.onLinkClicked((String) obj, this.callback);
            case 2:
                return NotificationScreenKt$NotificationScreen$3$2.onAddStockToWatchList(this.callback, (Stock) obj);
            case 3:
                NotificationCategoryItemEntity it = (NotificationCategoryItemEntity) obj;
                return NotificationScreenKt.selectCategoryItem(this.callback, it);
            case 4:
                NotificationCategoryEntity it2 = (NotificationCategoryEntity) obj;
                return NotificationScreenKt.selectCategory(this.callback, it2);
            case 5:
                return NotificationScreenKt.showMessage(this.callback, (UiText) obj);
            // Variants 6 and 14 both take a NotificationSettingsEntity but reach different
            // helpers: changeSettingsFromList and onSettingsChanged.
            case 6:
                return NotificationScreenKt.changeSettingsFromList(this.callback, (NotificationSettingsEntity) obj);
            case 7:
                return NotificationScreenKt.selectBazar(this.callback, (NotificationBazarEntity) obj);
            case 8:
                return NotificationScreenKt.selectIndustry(this.callback, (NotificationIndustryEntity) obj);
            case 9:
                String it3 = (String) obj;
                // Every String branch (0, 1, 9, 10, 13, 15, 16 and the default) passes the string
                // ahead of the callback. The typed-object branches and variant 19 pass the
                // callback first.
                return NotificationScreenKt.removeStock(it3, this.callback);
            case 10:
                String it4 = (String) obj;
                return NotificationScreenKt.removeWatchList(it4, this.callback);
            case 11:
                return NotificationScreenKt.selectSearchStock(this.callback, (SearchStock) obj);
            case 12:
                return NotificationScreenKt.editWatchList(this.callback, (WatchListItem) obj);
            case 13:
                String name = (String) obj;
                return NotificationScreenKt.addWatchList(name, this.callback);
            case 14:
                return NotificationScreenKt.onSettingsChanged(this.callback, (NotificationSettingsEntity) obj);
            case 15:
                String it5 = (String) obj;
                return NotificationScreenKt.removeBlockedStock(it5, this.callback);
            case 16:
                String query = (String) obj;
                return NotificationScreenKt.onBlockSearchChanged(query, this.callback);
            case 17:
                return NotificationScreenKt.addStockToBlockList(this.callback, (SearchStock) obj);
            case 18:
                return NotificationScreenKt.editCategory(this.callback, (NotificationCategoryEntity) obj);
            case 19:
                // This is the only numeric branch. The argument must be a non-null Long: an
                // Integer raises ClassCastException, and null raises NullPointerException on
                // unboxing.
                long it6 = ((Long) obj).longValue();
                return NotificationScreenKt.deleteCategory(this.callback, it6);
            // The default branch serves 20 and any value outside 0 to 19, treating the argument as
            // a String name.
            default:
                String name2 = (String) obj;
                return NotificationScreenKt.addCategory(name2, this.callback);
        }
    }
}
