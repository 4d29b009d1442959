/*
 * Holds no data besides kind, so each instance acts as a stateless mapping from one item to a key
 * or a formatted time. Kinds 0 to 5, 7 and 8 produce keys for search stocks, bazars, industries,
 * categories, version tags, watch list items and stocks. Kinds 6, 9 and the default format a Date,
 * and kinds 10 to 15 key Notification items for the text and graphical lists.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.models.VersionTag;
import ir.telmeVan.core.models.watchList.SearchStock;
import ir.telmeVan.core.models.watchList.Stock;
import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity;
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity;
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity;
import ir.telmeVan.notification.model.notification.Notification;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class NotificationMapper implements Function1 {
    // Selects which key or formatter invoke() applies.
    public final int kind;
    @Override
        public final Object invoke(Object arg) {
            switch (kind) {
                // Kinds 0 and 4 both accept a SearchStock but call different key functions.
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3$1$3$2.searchStockKey((SearchStock) arg);
                case 1: return ExtraFilterBottomSheetsKt$BazarBottomSheet$3.bazarKey((NotificationBazarEntity) arg);
                case 2: return ExtraFilterBottomSheetsKt$IndustriesBottomSheet$3.industryKey((NotificationIndustryEntity) arg);
                case 3: return FiltersBottomSheetKt$FiltersBottomSheet$1$4.categoryKey((NotificationCategoryEntity) arg);
                case 4: return NotificationTopBarKt$NotificationTopBar$2$2$2.searchStockKey((SearchStock) arg);
                case 5: return UpgradeBottomSheetKt$UpgradeBottomSheet$1$1$1$2.versionTagKey((VersionTag) arg);
                case 6: return HistoricalNotificationGraphicalItemKt.formatDateTime((Date) arg);
                case 7: return NotificaionWatchListKt.watchListItemKey((WatchListItem) arg);
                case 8: return NotificaionWatchListKt.stockKey((Stock) arg);
                case 9: return NotificationGraphicalItemKt.formatTime((Date) arg);
                // Kinds 10 to 15 all take a Notification, so a mix-up among them causes no cast
                // failure and only yields a different key.
                case 10: return NotificationListsKt.textNotificationKey((Notification) arg);
                case 11: return NotificationListsKt.graphicalHistoricalNotificationKey((Notification) arg);
                case 12: return NotificationListsKt.textSecondNotificationIdKey((Notification) arg);
                case 13: return NotificationListsKt.textHistoricalNotificationKey((Notification) arg);
                case 14: return NotificationListsKt.graphicalNotificationIdKey((Notification) arg);
                case 15: return NotificationListsKt.graphicalSecondNotificationIdKey((Notification) arg);
                // Every kind from 16 up and every negative kind formats a Date here, so a stray
                // kind given a non-Date argument fails the cast.
                default: return NotificationTextItemKt.formatTime((Date) arg);
            }
}

public NotificationMapper(int i) {
        this.kind = i;
    }

}
