package ir.telmeVan.notification

import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.notification.presentation.service.NotificationForegroundService
import ir.telmeVan.notification.presentation.ui.NotificationContract.Event
import ir.telmeVan.notification.presentation.ui.NotificationContract.SideEffect
import ir.telmeVan.notification.presentation.ui.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The notification jobs through the real view model (Koin) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NotificationViewModelTest {
    private val kit = NotificationTestKit()
    private lateinit var vm: NotificationViewModel
    private val effects = mutableListOf<SideEffect>()

    @Before
    fun setUp() = kit.start()

    @After
    fun tearDown() = kit.stop()

    /** Signs in, starts the view model and waits for its stored filters and settings and the room's feed. */
    private fun open(phone: String = "09120000001", password: String = "gold-pass-1") {
        kit.signIn(phone, password)
        vm = getKoin().get()
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects.add(it) } }
        kit.waitFor {
            val o = vm.filterOptions.value
            // the stored settings have reached the filters once the buy-queue switch (on by default) is
            (o.categories.isNotEmpty() && o.bazars.isNotEmpty() && o.industries.isNotEmpty() && o.isShoppingQueueEnable).takeIf { it }
        }
        kit.waitFor { vm.roomHandler.getNotifications().value.ifEmpty { null } }
    }

    private fun send(vararg events: Event) = events.forEach { vm.setEvent(it); kit.idle() }

    private fun nextEffect(vararg events: Event): SideEffect {
        val seen = effects.size
        send(*events)
        return kit.waitFor { effects.getOrNull(seen) }
    }

    private fun message(vararg events: Event) =
        ((nextEffect(*events) as SideEffect.ShowMessage).message as UiText.StringResource).id

    private fun at(hour: Int, minute: Int) = CoreUtils.createTime(hour, minute)

    private fun notification(id: String, time: Date, title: NotificationTitle = NotificationTitle.HOTMONYBUY, stock: String = id,
                             bazar: String = "بازار اول (تابلوی اصلی) بورس", ind: String = "27", isSan: Int = 0, isSaf: Int = 0) =
        Notification(id = "t-$id", time = time, title = title, stkId = stock, stkName = stock, bazar = bazar, ind = ind, isSan = isSan, isSaf = isSaf)

    @Test
    fun feedIsFilteredAndSplitAtHalfPastTwelve() {
        open()
        // after the server's snapshot, a feed of our own
        vm.roomHandler._notifications.value = listOf(
            notification("after", at(13, 0)),
            notification("jump", at(10, 30), title = NotificationTitle.jumpSar),
            notification("volume jump", at(10, 25), title = NotificationTitle.jumphajm),
            notification("fixed", at(10, 20), isSan = 1),
            notification("queue", at(10, 15), isSaf = 1),
            notification("blocked", at(10, 10)),
            notification("other bazar", at(10, 5), bazar = "بازار دیگر"),
            notification("other industry", at(10, 4), ind = "999"),
            notification("before", at(10, 0)),
        )
        fun shown() = vm.state.value.let { s ->
            (s.afterNoonNotifications.map { "A " + it.id } + s.beforeNoonNotifications.map { "B " + it.id }).filter { it.contains("t-") }
        }
        kit.waitFor { shown().ifEmpty { null } }
        assertEquals(listOf("A t-after", "B t-jump", "B t-volume jump", "B t-queue", "B t-blocked", "B t-other bazar", "B t-other industry", "B t-before"), shown())

        // the market reports show while their titles are selected; the analysis split by day
        kit.waitFor { vm.state.value.takeIf { it.preMarket.isNotEmpty() && it.postMarketReportFirst.isNotEmpty() && it.postMarketReportSecond.isNotEmpty() } }
        val analyze = kit.waitFor { vm.state.value.preMarketAnalyze.values.takeIf { v -> v.any { it.first.isNotEmpty() } && v.any { it.second.isNotEmpty() } } }
        assertTrue(analyze.all { (today, older) -> today.all { it.day == "today_1" } && older.none { it.day == "today_1" } })

        // category 2 (big buying + suspicious volume) leaves the jump out of the lists, not the
        // counts, and has no reports
        val second = vm.filterOptions.value.categories.first { it.category.id == 2L }.category
        send(Event.OnCategorySelect(second))
        kit.waitFor { shown().takeIf { "B t-jump" !in it } }
        assertTrue((vm.state.value.notificationCounts[NotificationTitle.jumpSar] ?: 0) >= 1)
        kit.waitFor { vm.state.value.takeIf { it.preMarket.isEmpty() && it.preMarketAnalyze.isEmpty() && it.postMarketReportFirst.isEmpty() } }

        // the block list hides its stocks once it is switched on; the other bazar goes with "سایر"
        send(Event.AddStockToBlockList(Stock("blocked", "blocked")))
        assertTrue(shown().contains("B t-blocked"))
        send(Event.OnSettingsChanged(vm.state.value.settings.first { it.id == 1 }.copy(isEnable = true)))
        kit.waitFor { shown().takeIf { "B t-blocked" !in it } }
        send(Event.OnBazarSelect(vm.filterOptions.value.bazars.first { it.id == 19 }.copy(isSelected = false)))
        kit.waitFor { shown().takeIf { "B t-other bazar" !in it } }
        // the buy-queue switch off hides stocks in a buy queue
        send(Event.OnSettingsChanged(vm.state.value.settings.first { it.id == 5 }.copy(isEnable = false)))
        assertEquals(listOf("A t-after", "B t-other industry", "B t-before"), kit.waitFor { shown().takeIf { "B t-queue" !in it } })
        // what was switched is kept
        assertEquals(listOf(Stock("blocked", "blocked")), kit.tables.blocked)
        assertTrue(kit.tables.settings.first { it.id == 1 }.isEnable)
        assertFalse(kit.tables.bazars.first { it.id == 19 }.isSelected)
        assertTrue(kit.tables.categories.first { it.id == 2L }.isSelected)
    }

    @Test
    fun categoriesAreLimitedAndLockedByTier() {
        open("09120000002", "standard-pass-2")
        fun items() = vm.filterOptions.value.categories.first { it.category.isSelected }.items.associate { it.notificationTitle to it.isSelected }
        // a STANDARD user: the titles of higher tiers are off, and stay off when switched
        kit.waitFor { items().takeIf { it[NotificationTitle.jumpSar] == false } }
        assertEquals(true, items()[NotificationTitle.HOTMONYBUY])
        val jump = vm.filterOptions.value.categories.first { it.category.isSelected }.items.first { it.notificationTitle == NotificationTitle.jumpSar }
        send(Event.OnCategoryItemSelect(jump.copy(isSelected = true)))
        // select-all switches the titles the user may have, and only those
        send(Event.OnSelectAllCategories)
        kit.waitFor { items().takeIf { it[NotificationTitle.HOTMONYBUY] == false } }
        send(Event.OnSelectAllCategories)
        kit.waitFor { items().takeIf { it[NotificationTitle.HOTMONYBUY] == true } }
        assertEquals(false, items()[NotificationTitle.jumpSar])
        // the pop-up and the more-description settings need a higher tier
        val settings = vm.state.value.settings.associate { it.id to it.isEnable }
        assertEquals(false, settings[4])
        assertEquals(false, settings[3])

        // at most five categories: three are seeded
        send(Event.OnAddCategory("four"))
        kit.waitFor { vm.filterOptions.value.categories.takeIf { it.size == 4 } }
        send(Event.OnAddCategory("five"))
        kit.waitFor { vm.filterOptions.value.categories.takeIf { it.size == 5 } }
        assertEquals(R.string.categories_size_limit_error, message(Event.OnAddCategory("six")))
        assertEquals(5, kit.tables.categories.size)
        // a new category has every title; deleting the selected one selects the first
        val four = vm.filterOptions.value.categories.first { it.category.title == "four" }.category
        send(Event.OnCategorySelect(four))
        kit.waitFor { vm.filterOptions.value.categories.first { it.category.isSelected }.takeIf { it.category.id == four.id } }
        send(Event.OnDeleteCategory(four.id))
        kit.waitFor { vm.filterOptions.value.categories.takeIf { it.size == 4 } }
        assertEquals(1L, vm.filterOptions.value.categories.first { it.category.isSelected }.category.id)
        assertEquals(1L, kit.tables.categories.first { it.isSelected }.id)
    }

    @Test
    fun watchListsSearchAndTheTemporaryList() {
        open()
        // the temporary list holds three stocks at most
        listOf("a", "b", "c").forEach { send(Event.AddStockToWatchList(Stock(it, it))) }
        assertEquals(R.string.temp_watchlist_limit_error, message(Event.AddStockToWatchList(Stock("d", "d"))))
        assertEquals(listOf("a", "b", "c"), vm.filterOptions.value.tempStocks.map { it.id })
        // historical notifications are asked for the temporary stocks when their title is on
        val folad = "9416377857248695"
        send(Event.OnRemoveStockClicked("c"), Event.AddStockToWatchList(Stock(folad, "فولاد")))
        val historical = vm.filterOptions.value.categories.first { it.category.isSelected }.items.first { it.notificationTitle == NotificationTitle.historical }
        send(Event.OnCategoryItemSelect(historical.copy(isSelected = true)))
        val history = kit.waitFor { vm.state.value.historicalNotifications?.data?.values?.firstOrNull() }
        assertTrue(history.notifications.isNotEmpty())

        // a debounced search through the server's symbols
        send(Event.OnSearchQueryChanged("فملی"))
        val found = kit.waitFor { (vm.state.value.searchState as? UiState.Success)?.data }
        val famli = found.first { it.label == "فملی" }

        // the user's list from the server: its stocks filter the feed, and a stock is added and removed
        val mine = kit.waitFor { vm.state.value.watchList.firstOrNull { it.id != "-1" } }
        send(Event.OnWatchListItemSelected(mine))
        kit.waitFor { vm.filterOptions.value.selectedWatchListStocks.takeIf { s -> s.map { it.name }.containsAll(listOf("فولاد", "شپنا", "کگل")) } }
        // historical notifications are for the temporary list only: a refused switch is not kept either
        assertEquals(R.string.just_for_temp_watchlist, message(Event.OnCategoryItemSelect(historical.copy(isSelected = false))))
        send(Event.OnSearchDialogResultSelect(SearchStock(famli.label, famli.value)))
        kit.waitFor { vm.filterOptions.value.selectedWatchListStocks.firstOrNull { it.id == famli.value } }
        send(Event.OnRemoveStockClicked(famli.value))
        kit.waitFor { vm.filterOptions.value.selectedWatchListStocks.takeIf { s -> s.none { it.id == famli.value } } }

        // a new list is added, renamed and deleted
        send(Event.OnAddWatchList("تست"))
        val added = kit.waitFor { vm.state.value.watchList.firstOrNull { it.title == "تست" } }
        send(Event.OnWatchListItemSelected(added), Event.OnEditWatchList(WatchListItem(added.id, "تست دو")))
        kit.waitFor { vm.state.value.selectedWatchListItem.takeIf { it.title == "تست دو" } }
        send(Event.OnDeleteWatchList(added.id))
        kit.waitFor { vm.state.value.watchList.takeIf { l -> l.none { it.id == added.id } } }
        assertEquals("-1", kit.waitFor { vm.state.value.selectedWatchListItem.takeIf { it.id == "-1" } }.id)
        assertTrue(kit.tables.filters.single { it.categoryId == historical.categoryId && it.notificationTitle == NotificationTitle.historical }.isSelected)
    }

    @Test
    fun linksPopUpsAndTheDailyVersionCheck() {
        open()
        assertEquals(SideEffect.OpenLink("https://codal.ir/x"), nextEffect(Event.OnLinkClicked("https://codal.ir/x")))
        assertEquals(R.string.soon, message(Event.OnLinkClicked("app://x")))

        // the version file is read once a day, and the app's own version asks for no update
        kit.waitFor { PreferencesHelper.read(kit.context, PreferencesHelper.Keys.VERSION_CHECK_DATE_KEY)?.takeIf { it == Date().toDateFormat() } }
        assertFalse(vm.state.value.showUpgradeBottomSheet)

        // pop-ups on: the permission is asked for and the service starts
        val popUp = vm.state.value.settings.first { it.id == 4 }
        assertEquals(SideEffect.RequestNotificationPermission, nextEffect(Event.OnSettingsChanged(popUp.copy(isEnable = true))))
        val started = shadowOf(kit.context).nextStartedService
        assertEquals(NotificationForegroundService::class.java.name, started.component!!.className)
        kit.waitFor { kit.tables.settings.first { it.id == 4 }.isEnable.takeIf { it } }
    }
}
