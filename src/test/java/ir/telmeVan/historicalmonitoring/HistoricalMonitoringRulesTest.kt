package ir.telmeVan.historicalmonitoring

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.PreferencesHelper.Keys
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_KOL_SHAKHES
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_TVAL
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_VPOL
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringViewModel
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the historical jobs rest on: the charts each user gets, and the checks on the slots' kept choices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoricalMonitoringRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        startHistoricalKoin()
        listOf(Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY, Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY, Keys.HISTORICAL_TIME_RANGE_KEY)
            .forEach { PreferencesHelper.remove(context, it) }
        listOf(Keys.HISTORICAL_LOGARITHMIC_KEY, Keys.HISTORICAL_DOTTED_LINES_KEY).forEach { PreferencesHelper.remove(context, it) }
    }

    @After
    fun tearDown() {
        ChartCacheManager.removeTag("HISTORICAL_CHARTS_")
        get<SocketHandler>(SocketHandler::class.java).disconnect()
        stopKoin()
    }

    /** A view model once it has built the signed-in user's charts. */
    private fun viewModel() = get<HistoricalMonitoringViewModel>(HistoricalMonitoringViewModel::class.java).also { vm ->
        settle { vm.state.value.user != null && vm.state.value.charts.isNotEmpty() }
    }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) = PreferencesHelper.read(context, key)

    @Test
    fun chartsAndKeptChoicesFollowTheUsersDataGroup() {
        val proGroup = setOf("CHART_MARKET_DOLLOAR_VALUE", "CHART_MARKET_FLOAT_PERCENTAGE", "CHART_MARKET_FLOAT_PERCENTAGE_ARZESHI")
        PreferencesHelper.write(context, Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY, "CHART_MARKET_DOLLOAR_VALUE")
        PreferencesHelper.write(context, Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY, CHART_VPOL.name)

        // a user outside the PRO data group: every other chart, the index charts among them; a kept
        // choice of a PRO chart goes back to the slot's default, the other stays
        signInAs(STANDARD_PHONE, STANDARD_PASSWORD)
        val standard = viewModel().state.value
        assertEquals(HistoricalChartCategory.entries.filter { it.name !in proGroup }.toSet(), standard.charts.keys)
        assertEquals(CHART_TVAL to CHART_VPOL, standard.selectedFirstCategory to standard.selectedSecondCategory)
        assertEquals(CHART_TVAL.name, stored(Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY))

        // a PRO user: all of them
        signInAs(GOLD_PHONE, GOLD_PASSWORD)
        assertEquals(HistoricalChartCategory.entries.toSet(), viewModel().state.value.charts.keys)
    }

    @Test
    fun eachSlotKeepsAChartTheOtherDoesNotShow() {
        // an unknown kept name and then a clash with the first slot fall back to the defaults
        PreferencesHelper.write(context, Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY, "NO_SUCH_CHART")
        PreferencesHelper.write(context, Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY, CHART_TVAL.name)
        signInAs(GOLD_PHONE, GOLD_PASSWORD)
        val vm = viewModel()
        assertEquals(CHART_TVAL to CHART_KOL_SHAKHES, vm.state.value.selectedFirstCategory to vm.state.value.selectedSecondCategory)
        assertEquals(CHART_KOL_SHAKHES.name, stored(Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY))

        // the chart in the other slot can't be picked; another one is taken and kept
        vm.setEvent(Event.OnFirstCategorySelected(CHART_KOL_SHAKHES))
        vm.setEvent(Event.OnSecondCategorySelected(CHART_VPOL))
        settle { vm.state.value.selectedSecondCategory == CHART_VPOL && stored(Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY) == CHART_VPOL.name }
        assertEquals(CHART_TVAL, vm.state.value.selectedFirstCategory)
    }
}
