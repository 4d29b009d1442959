package ir.telmeVan.marketMap

import android.app.Application
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.d3android.model.TreeMapNodeData
import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.marketMap.MarketTesting.idle
import ir.telmeVan.marketMap.MarketTesting.waitFor
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract.Event
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract.SideEffect
import ir.telmeVan.marketMap.presentation.ui.MarketMapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The market map's tree, built by the real view model from the stand-in server's room "dideban". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketMapTest {
    @Before
    fun setUp() = MarketTesting.start()

    @After
    fun tearDown() = MarketTesting.stop()

    private fun tiles(tree: TreeMapNodeData) = tree.children!!.flatMap { group -> group.children!!.map { group.label to it } }

    @Test
    fun treeFromRoomDataThenSettingsAndCategories() {
        MarketTesting.signIn("09120000001", "gold-pass-1")
        val vm = getKoin().get<MarketMapViewModel>()
        val tree = waitFor { vm.state.value.treeNode?.takeIf { it.children!!.isNotEmpty() } }
        // the room the view model joined, seen through a second handler on the same socket (one
        // handler a room: it takes the room over, so it joins once the view model has its data)
        val room = getKoin().get<DidebanRoomHandler>().also { it.initialize() }
        val data = waitFor { room.state.value.takeIf { it.staticData.isNotEmpty() && it.dynamicData.isNotEmpty() } }

        // the first category: size = |tval|, colour and number = plp, grouped by industry; funds (is_san) out
        val industries = CoreUtils.getIndustries()
        val expected = data.staticData.filter { it.value.isSan == 0 }
        assertEquals(expected.size, tiles(tree).size)
        for ((group, tile) in tiles(tree)) {
            val stock = expected.values.first { it.stkName == tile.label }
            assertEquals(industries[stock.ind], group)
            assertTrue(tile.size!! > 0f)
            assertTrue(tile.color != null && tile.labelValue == tile.color)
        }
        assertEquals(expected.values.map { it.ind }.distinct().size, tree.children!!.size)
        assertTrue(vm.state.value.industries.containsAll(data.staticData.values.map { it.ind }))

        // settings: equal sizes, the fixed-income switch on, one industry only
        val category = vm.state.value.categoriesFilter.first { it.id == 2 }
        vm.setEvent(Event.OnChangeSettingOptions(category.copy(sizeFilterId = "SAME_SIZE"), vm.state.value.selectedWatchList,
            listOf("57"), emptyList(), isSanSelected = true, hasShowInfoOnChartEnable = false)); idle()
        val banks = waitFor { vm.state.value.treeNode?.takeIf { it.children!!.size == 1 } }
        assertEquals(industries["57"], banks.children!!.single().label)
        assertTrue(tiles(banks).all { it.second.size == 1f })
        assertEquals(false, vm.state.value.hasShowInfoOnChartEnable)
        assertEquals("SAME_SIZE", vm.state.value.categoriesFilter.first { it.id == 2 }.sizeFilterId)

        // categories: add, rename, delete (the temporary one stays first)
        vm.setEvent(Event.AddCategory("نو")); idle()
        val added = waitFor { vm.state.value.categoriesFilter.firstOrNull { it.title == "نو" } }
        vm.setEvent(Event.EditCategory(added.copy(title = "نو ۲"))); idle()
        waitFor { vm.state.value.categoriesFilter.firstOrNull { it.title == "نو ۲" } }
        vm.setEvent(Event.DeleteCategory(added.id)); idle()
        waitFor { vm.state.value.categoriesFilter.takeIf { list -> list.none { it.id == added.id } } }
        assertEquals(-1, vm.state.value.categoriesFilter.first().id)
    }

    @Test
    fun filterAboveTheUsersTierIsRefused() {
        MarketTesting.signIn("09120000002", "standard-pass-2")
        val vm = getKoin().get<MarketMapViewModel>()
        val effects = mutableListOf<SideEffect>()
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects.add(it) } }
        waitFor { vm.state.value.treeNode?.takeIf { it.children!!.isNotEmpty() } }
        waitFor { vm.state.value.user }
        val before = vm.settingOptions.value.selectedCategoryItem
        // BAZAR_NHM needs SILVER
        vm.setEvent(Event.OnChangeSettingOptions(MapFilterCategory(-1, "", "BAZAR_NHM", "PLP", "PLP"), vm.state.value.selectedWatchList,
            emptyList(), emptyList(), isSanSelected = false, hasShowInfoOnChartEnable = true)); idle()
        val message = waitFor { (effects.firstOrNull() as? SideEffect.ShowMessage)?.message as? UiText.DynamicString }
        assertTrue(message.value.contains("دسترسی"))
        assertEquals(before, vm.settingOptions.value.selectedCategoryItem)
    }
}
