/*
 * Keeps the notification tables as public in-memory lists and serves NotificationDao through a
 * java.lang.reflect.Proxy. Every interface call is routed by method name into call, which reads or
 * changes the lists while holding this object's lock. Tests seed the lists directly and pass dao
 * to the code under test. Methods are matched only by name, so a DAO method with no case here
 * fails with an error that names it. Inserts of single categories assign ids, bulk inserts keep
 * the given ids, and updates only replace existing rows.
 */
package ir.telmeVan.notification

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import java.lang.reflect.Proxy

/**
 * The notification tables in memory, behind the DAO's queries as their SQL reads, until the app's
 * Room database is in the build. Its suspend methods never suspend, so they answer at once.
 */
class FakeNotificationDao {
    /**
     * These lists are seeded directly by the tests and are the same lists the proxy's calls read
     * and change.
     */
    val categories = mutableListOf<NotificationCategoryEntity>()
    val filters = mutableListOf<NotificationCategoryItemEntity>()
    val bazars = mutableListOf<NotificationBazarEntity>()
    val industries = mutableListOf<NotificationIndustryEntity>()
    val settings = mutableListOf<NotificationSettingsEntity>()
    val blocked = mutableListOf<Stock>()

    /**
     * Pairs a category with its filter rows, matched by categoryId.
     */
    private fun withItems(c: NotificationCategoryEntity) =
        NotificationCategoryWithItems(c, filters.filter { it.categoryId == c.id })

    /**
     * Replaces the first element that matches; with no match the list is left unchanged and
     * nothing is inserted.
     */
    private fun <T> MutableList<T>.replace(item: T, same: (T) -> Boolean) =
        indexOfFirst(same).let { if (it >= 0) set(it, item) }

    @Suppress("UNCHECKED_CAST")
    private fun call(name: String, a: List<Any?>): Any? = synchronized(this) {
        when (name) {
            "insertNotificationCategory" -> (a[0] as NotificationCategoryEntity).let { c ->
                val id = (categories.maxOfOrNull { it.id } ?: 0) + 1
                categories += c.copy(id = id); id
            }
            "insertAllNotificationCategories" -> categories.addAll(a[0] as List<NotificationCategoryEntity>)
            "insertAllNotificationFilters" -> filters.addAll(a[0] as List<NotificationCategoryItemEntity>)
            "insertAllNotificationBazars" -> bazars.addAll(a[0] as List<NotificationBazarEntity>)
            "insertAllNotificationIndustries" -> industries.addAll(a[0] as List<NotificationIndustryEntity>)
            "insertAllNotificationSettings" -> settings.addAll(a[0] as List<NotificationSettingsEntity>)
            "updateNotificationFilters", "updateAllNotificationFilters" -> listOrOne<NotificationCategoryItemEntity>(a[0])
                .forEach { f -> filters.replace(f) { it.notificationTitle == f.notificationTitle && it.categoryId == f.categoryId } }
            "updateNotificationBazars", "updateAllNotificationBazars" -> listOrOne<NotificationBazarEntity>(a[0])
                .forEach { b -> bazars.replace(b) { it.id == b.id } }
            "updateNotificationIndustry", "updateAllNotificationIndustries" -> listOrOne<NotificationIndustryEntity>(a[0])
                .forEach { i -> industries.replace(i) { it.id == i.id } }
            "updateNotificationSettings", "updateAllNotificationSettings" -> listOrOne<NotificationSettingsEntity>(a[0])
                .forEach { s -> settings.replace(s) { it.id == s.id } }
            "updateNotificationCategory", "updateAllNotificationCategories" -> listOrOne<NotificationCategoryEntity>(a[0])
                .forEach { c -> categories.replace(c) { it.id == c.id } }
            "deleteCategoryById" -> (a[0] as Long).let { id ->
                categories.removeAll { it.id == id }; filters.removeAll { it.categoryId == id }
            }
            "getAllNotificationCategoriesWithItems" -> categories.map { withItems(it) }
            "getSelectedCategory" -> categories.first { it.isSelected }.let { withItems(it) }
            "updateSelectedCategory" -> (a[0] as Long).let { id ->
                categories.replaceAll { it.copy(isSelected = it.id == id) }
            }
            "getAllNotificationIndustries" -> industries.toList()
            "getNotificationIndustries" -> industries.filter { it.isSelected }.sortedByDescending { it.id }
            "getNotificationBazars" -> bazars.filter { it.isSelected }.sortedByDescending { it.id }
            "getAllNotificationBazars" -> bazars.sortedBy { it.id }
            "getNotificationSettings" -> settings.filter { it.isEnable }.sortedByDescending { it.id }
            "getAllNotificationSettings" -> settings.sortedBy { it.id }
            "getNotificationSettingById" -> settings.first { it.id == a[0] as Int }
            "addBlockStock" -> blocked.add(a[0] as Stock)
            "removeBlockStock" -> blocked.removeAll { it.id == a[0] }
            "getAllBlockStock" -> blocked.sortedByDescending { it.id }
            "getAllBlockStockIds" -> blocked.map { it.id }.sortedDescending()
            "toString" -> "FakeNotificationDao"
            "hashCode" -> System.identityHashCode(this)
            else -> error("not in the fake: $name")
        }.let { if (it is Boolean) Unit else it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> listOrOne(x: Any?): List<T> = if (x is List<*>) x as List<T> else listOf(x as T)

    /**
     * A method without arguments gets a null array, hence orEmpty. The result is returned at once,
     * even for suspend methods.
     */
    val dao: NotificationDao = Proxy.newProxyInstance(
        NotificationDao::class.java.classLoader, arrayOf(NotificationDao::class.java)
    ) { _, method, args ->
        // the last argument of a suspend method is its continuation
        call(method.name, args.orEmpty().toList().filterNot { it is kotlin.coroutines.Continuation<*> })
    } as NotificationDao
}
