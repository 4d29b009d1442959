/*
 * Signs in a seeded standard-tier user and waits until the view model has loaded a tree with
 * children and its user. It then asks for a category whose size filter needs a higher tier. The
 * view model must answer with a ShowMessage side effect and keep the category that was selected
 * before. Effects are collected on the main dispatcher, which only runs while idle and waitFor
 * drive Robolectric's main looper.
 */
package ir.telmeVan.marketMap

import android.app.Application
import ir.telmeVan.core.models.UiText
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

/** The market map view model's own tier check (the settings sheet's is tested from MainActivity in MarketMapJobsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketMapTest {
    @Before
    fun setUp() = MarketTesting.start()

    @After
    fun tearDown() = MarketTesting.stop()

    @Test
    fun filterAboveTheUsersTierIsRefused() {
        MarketTesting.signIn("09120000002", "standard-pass-2")
        val vm = getKoin().get<MarketMapViewModel>()
        val effects = mutableListOf<SideEffect>()
        // The collector is started before the event is sent, so the effect emitted in answer to it
        // is recorded in the list.
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects.add(it) } }
        // Waiting for a non-empty tree and then the user makes sure the tier check has a user to
        // compare against.
        waitFor { vm.state.value.treeNode?.takeIf { it.children!!.isNotEmpty() } }
        waitFor { vm.state.value.user }
        // The selection taken before the event is compared at the end, to show that the refused
        // category was not applied.
        val before = vm.settingOptions.value.selectedCategoryItem
        // BAZAR_NHM needs SILVER
        vm.setEvent(Event.OnChangeSettingOptions(MapFilterCategory(-1, "", "BAZAR_NHM", "PLP", "PLP"), vm.state.value.selectedWatchList,
            emptyList(), emptyList(), isSanSelected = false, hasShowInfoOnChartEnable = true)); idle()
        // Only a ShowMessage holding a DynamicString passes; any other first effect keeps waitFor
        // polling until its deadline fails the test.
        val message = waitFor { (effects.firstOrNull() as? SideEffect.ShowMessage)?.message as? UiText.DynamicString }
        // The message is matched on one word of its text, not as a whole string.
        assertTrue(message.value.contains("دسترسی"))
        assertEquals(before, vm.settingOptions.value.selectedCategoryItem)
    }
}
