/*
 * Builds the default rows for the notification tables: bazars, categories, per-category title
 * filters, industries and settings. Each function returns a new list on every call, with fixed IDs
 * and starting flags.
 */
package ir.telmeVan.notification.data.utils

import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.model.notification.NotificationTitle

object Utils {

    /**
     * IDs come from list position starting at 0, so inserting or reordering a name shifts the ID
     * of every entry after it.
     */
    fun createDefaultBazars(): List<NotificationBazarEntity> = listOf(
        "بورس",
        "بازار اول بورس",
        "بازار دوم بورس",
        "ابزارهاي نوين مالي بورس",
        "بازار اول (تابلوی اصلی) بورس",
        "فرابورس",
        "بازار اول فرابورس",
        "بازار دوم فرابورس",
        "بازار سوم فرابورس",
        "بازار پایه زرد فرابورس",
        "بازار پایه نارنجی فرابورس",
        "بازار پایه قرمز فرابورس",
        "شرکتهای کوچک و متوسط فرابورس",
        "بازار ابزارهاي نوين مالي فرابورس",
        "ابزارهای نوین  مالی فرابورس ایران",
        "بازار نوافرین",
        "بورس کالا",
        "صندوق های سرمایه گذاری سهامی",
        "بازار سرمايه گذاري حرفه اي",
        "سایر",
    ).mapIndexed { index, s -> NotificationBazarEntity(index, s) }

    /**
     * Only category 1 has true as its third argument. Categories 2 and 3 get false.
     */
    fun createDefaultCategories(): List<NotificationCategoryEntity> = listOf(
        NotificationCategoryEntity(1 , "" , true),
        NotificationCategoryEntity(2 , "خرید درشت + حجم مشکوک" , false),
        NotificationCategoryEntity(3 , "جهش و کراس + حجم مشکوک" , false),
    )

    /**
     * One item per title, excluding MARKET_DATA. With no titles passed, every item is selected;
     * otherwise only the listed ones are, so titles = [UP_TREND] selects just UP_TREND.
     */
    fun createDefaultFilters(categoryId: Long , titles: List<NotificationTitle> = emptyList()): List<NotificationCategoryItemEntity> = NotificationTitle.entries.map {
        NotificationCategoryItemEntity(
            notificationTitle = it,
            categoryId = categoryId,
            isSelected = titles.isEmpty() || titles.contains(it)

        ) }.filter { it.notificationTitle != NotificationTitle.MARKET_DATA }

    /**
     * The literal string key "null" is added to a copy of the core industry map, replacing any
     * entry with that key. Entries keep the copied map's order.
     */
    fun createDefaultIndustries(): List<NotificationIndustryEntity> = CoreUtils.getIndustries()
        .toMutableMap()
        .apply { put("null" , "سایر") }.map { NotificationIndustryEntity(it.key, it.value) }

    /**
     * Six settings with IDs 1 to 6. The third argument is each setting's boolean flag.
     */
    fun createDefaultSettings(): List<NotificationSettingsEntity> = listOf(
        NotificationSettingsEntity(1, "لیست سیاه", false),
        NotificationSettingsEntity(2, "نمایش گرافیکی", true),
        NotificationSettingsEntity(3, "توضیحات بیشتر", true),
        NotificationSettingsEntity(4, "پاپ آپ", false),
        NotificationSettingsEntity(5, "نمایش در صف خرید", true),
        NotificationSettingsEntity(6, "صندوق های درآمد ثابت", false),
    )

}
