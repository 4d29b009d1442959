/*
 * Stores a kind code, a source and a selected flag, then on each invoke passes the incoming
 * NotificationFilterOption with that source and flag to one of seven static update helpers.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlin.jvm.internal.w_2

/** Routes a filter option to the view-model update chosen by [kind]. */
class FilterOptionDispatcher(
    @JvmField val kind: Int,
    @JvmField val source: Any,
    @JvmField val selected: Boolean,
) : Function1<NotificationFilterOption, Any?> {

    /**
     * Lets callers pass a list directly; it is widened to Any and stored unchanged in source.
     */
    constructor(kind: Int, list: List<*>, selected: Boolean) : this(kind, list as Any, selected)

    override fun invoke(option: NotificationFilterOption): Any? {
        // Kinds 0 to 5 use list-based helpers, and any other value, including negatives, falls to
        // the else branch, which requires source to be a w_2.
        return when (kind) {
            // The cast checks only that source is a List, because element types are not verified
            // at runtime.
            0 -> `NotificationViewModel$onCategoryItemSelect$1$4`.updateCategoryItemOption(source as List<NotificationFilterOption>, selected, option)
            1 -> `NotificationViewModel$onCategorySelect$1$2`.updateCategoryOption(source as List<NotificationFilterOption>, selected, option)
            2 -> `NotificationViewModel$onDeleteCategory$1$1`.updateDeletedCategoryOption(source as List<NotificationFilterOption>, selected, option)
            3 -> `NotificationViewModel$onSelectAllBazars$1$2`.updateBazarOption(source as List<NotificationFilterOption>, selected, option)
            4 -> `NotificationViewModel$onSelectAllCategories$1$2`.updateAllCategoriesOption(source as List<NotificationFilterOption>, selected, option)
            5 -> `NotificationViewModel$onSelectAllIndustries$1$2`.updateIndustryOption(source as List<NotificationFilterOption>, selected, option)
            else -> `NotificationViewModel$getNotificationFilters$1$1$1$3`.updateFilterOption(source as w_2, selected, option)
        }
    }
}
