/*
 * Two-argument callback that holds no data besides its variant. It unpacks an int index and an
 * entity, then returns whatever the chosen static helper computes for that pair.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity;
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity;

public final class IndexedEntityHandler implements m_2 {
    public final int variant;

    public IndexedEntityHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 expects a NotificationCategoryItemEntity as the second argument, and every
        // other variant expects a NotificationSettingsEntity. In both cases the first argument
        // must be a non-null Integer.
        switch (this.variant) {
            case 0:
                int i = ((Integer) obj).intValue();
                NotificationCategoryItemEntity notificationCategoryItemEntity = (NotificationCategoryItemEntity) obj2;
                return FiltersBottomSheetKt$FiltersBottomSheet$1$4.itemTitleKey(i, notificationCategoryItemEntity);
            default:
                int i2 = ((Integer) obj).intValue();
                NotificationSettingsEntity notificationSettingsEntity = (NotificationSettingsEntity) obj2;
                return NotificationSettingsBottomSheetKt$NotificationSettingsBottomSheet$1$2.itemKey(i2, notificationSettingsEntity);
        }
    }
}
