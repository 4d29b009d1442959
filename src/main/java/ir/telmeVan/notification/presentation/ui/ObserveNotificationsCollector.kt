/*
 * Filters incoming notifications by the chosen options and counts the survivors per title. It then
 * splits those in the selected category into after-hours and normal lists and hands all three to
 * the view model. It is called as a suspend function with a notifications-and-options pair, and
 * only the final state update switches to the Main dispatcher.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.afterHours
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ObserveNotificationsCollector(
    val allIndustryKeys: HashSet<String>,
    private val model: NotificationViewModel
) : suspend (
    Pair<List<Notification>, NotificationFilterOption>
) -> Unit {

    override suspend fun invoke(pair: Pair<List<Notification>, NotificationFilterOption>) {
        val (notifications, options) = pair
        // Fixed 12:30 reference time passed to afterHours below, rebuilt on every invocation.
        val afterHourTime = CoreUtils.createTime(12, 30)

        /* Bazar */
        val selectedBazar: HashSet<String> =
            options.bazars.filter { it.isSelected }.map { it.label }.toHashSet()
        // Labels of every bazar in the options, selected or not, so the id-19 rule lets through
        // only bazars outside this list.
        val saveBazar: HashSet<String> = options.bazars.map { it.label }.toHashSet()
        // bazar id 19 lets notifications from bazars outside the known list through
        val other = options.bazars.filter { it.isSelected }.any { it.id == 19 }


        /* Industry */
        val selectedIndustry: HashSet<String> =
            options.industries.filter { it.isSelected }.map { it.id }.toHashSet()
        // True when the pseudo industry id "null" is selected; notifications whose ind is missing
        // from allIndustryKeys then also pass.
        val checkIndustryKey = selectedIndustry.find { it == "null" } != null

        // Only the first category whose header is selected supplies titles; with none selected the
        // set is empty and both output lists stay empty.
        val selectedCategory: Set<NotificationTitle> =
            options.categories.firstOrNull { it.category.isSelected }?.items
                ?.filter { it.isSelected }
                ?.map { it.notificationTitle }
                ?.toHashSet() ?: emptySet()

        val watchListStocks = options.selectedWatchListStocks

        val isBlocklistEnable = options.isBlockListEnable
        val blockStocks = options.blockStocks

        val isFixedIncomeEnable = options.isFixedIncomeEnable
        val isShoppingQueueEnable = options.isShoppingQueueEnable

        // A notification passes only if every clause holds; for example, isSan = 1 is dropped
        // unless fixed income is enabled.
        val filteredNotifications =
            notifications.asSequence().filter { notification ->
                (isFixedIncomeEnable || notification.isSan == 0) &&
                        (isShoppingQueueEnable || notification.isSaf == 0) &&
                        (notification.bazar in selectedBazar || (other && notification.bazar !in saveBazar)) &&
                        (notification.ind in selectedIndustry || (checkIndustryKey && notification.ind !in allIndustryKeys)) &&
                        model.stockFilter(watchListStocks, notification.stkId) &&
                        model.blockStockFilter(isBlocklistEnable, blockStocks, notification.stkId)
            }.toList()

        // Counted before the category filter and skipping null titles, so titles A, A, null, B
        // give {A=2, B=1}.
        val groupedList = filteredNotifications
            .mapNotNull { it.title }
            .groupingBy { it }
            .eachCount()

        val categoryNotifications = filteredNotifications.filter { it.title in selectedCategory }

        val afterHoursNotifications: MutableList<Notification> = mutableListOf()
        val normalNotifications: MutableList<Notification> = mutableListOf()
        for (notification in categoryNotifications) {
            if (notification.time.afterHours(afterHourTime)) {
                afterHoursNotifications.add(notification)
            } else {
                normalNotifications.add(notification)
            }
        }
        // Filtering above stays on the caller's dispatcher; only the state update runs on Main.
        withContext(Dispatchers.Main) {
            model.updateNotificationsState(
                afterHoursNotifications,
                normalNotifications,
                groupedList
            )
        }
    }
}
