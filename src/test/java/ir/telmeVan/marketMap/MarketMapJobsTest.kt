/*
 * Opens the market map from MainActivity under Robolectric on a 900dp-tall screen. It checks the
 * trees sent to the treemap's web page, the settings sheet's categories and filters, a refused
 * locked filter, and rotate and back. attach() walks the view hierarchy and gives every
 * StockTreeMapVew a WebMessageChannel whose first port is a TreemapPage; that page records each
 * posted message and answers onBackPressed with backUsed. posted() polls those recorded setData
 * calls, and the tests compare the data and options with stocks.json and the filter tables from
 * Utils. openMap must run first because it sets activity and page, and each poll advances the main
 * looper by 20 ms.
 */
package ir.telmeVan.marketMap

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
import ir.telmeVan.core.R
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.d3android.view.StockTreeMapVew
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.MarketMapFilter
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract
import ir.telmeVan.marketMap.utils.Utils
import ir.telmeVan.testing.HostRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The market map from MainActivity: the treemap, its settings sheet, rotate and back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MarketMapJobsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    /**
     * Starts no activity itself; it works with the one each test starts through ActivityScenario.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    /**
     * Searches the merged tree, unlike the login tests' unmerged search.
     */
    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    /** Lets the main thread's clock run on, as a device's does (the page's messages are posted on it). */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    /**
     * Each poll first advances the main looper, so messages posted there are delivered before the
     * tree is checked; it gives up after 60 seconds.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(60_000) { tick(); exists(matcher) }
    /**
     * onNode fails if more than one node matches, so matchers must single out one node.
     */
    private fun click(matcher: SemanticsMatcher) = waitFor(matcher).also { compose.onNode(matcher).performClick() }
    /**
     * Separates dialog buttons from buttons on the sheet that carry the same text, such as
     * confirm.
     */
    private val inDialog = hasAnyAncestor(isDialog())
    /**
     * Any node carrying progress range information, which is how a progress indicator appears in
     * semantics.
     */
    private val spinner = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    /** The stand-in's stocks (stubs/server/data). */
    private val stocks = JsonParser.parseString(File("stubs/server/data/stocks.json").readText()).asJsonObject["stocks"].asJsonArray
        .map { it.asJsonObject }.associateBy { it["name"].asString }

    /** The header's icon buttons, in order: back, rotate, screenshot, settings. */
    private fun header(index: Int) = compose.onAllNodes(hasContentDescription("") and hasClickAction())[index]

    /**
     * Set in openMap through onActivity; reading it before then throws, because it is lateinit.
     */
    private lateinit var activity: MainActivity
    private lateinit var page: TreemapPage

    /**
     * Expects the home screen's stock-market entry to be on screen, and leaves activity and page
     * set for later calls.
     */
    private fun openMap(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { activity = it }
        // the spinner until the room's data is in: the screen's first frame, before the room's data can be in state
        waitFor(hasText(text(R.string.stock_market)))
        // With auto-advance off, the clock moves one frame per poll, so the first frame's spinner
        // can be seen before the data arrives and removes it.
        compose.mainClock.autoAdvance = false
        click(hasText(text(R.string.stock_market)))
        compose.waitUntil(60_000) { compose.mainClock.advanceTimeByFrame(); exists(spinner) }
        // Restored so the rest of the test runs on a self-advancing clock.
        compose.mainClock.autoAdvance = true
        // A fresh page is created before attach, so the views found next are given this page.
        page = TreemapPage()
        // Polls until at least one treemap view has been given a channel.
        compose.waitUntil(60_000) { tick(); attach(); attached.isNotEmpty() }
    }

    /**
     * Views already given a channel; add returns false for these, so each view is set up only
     * once.
     */
    private val attached = mutableSetOf<StockTreeMapVew>()

    /** Gives every treemap view on screen the test's page. */
    private fun attach() {
        // Recursive search that stops at a treemap and does not look inside it.
        fun View.treemaps(): List<StockTreeMapVew> =
            if (this is StockTreeMapVew) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.treemaps() }?.toList().orEmpty()
        for (view in activity.window.decorView.treemaps()) if (attached.add(view)) {
            // Tests only read the first port, page; the second is a separate TreemapPage that
            // nothing inspects.
            view.webMessageController.setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(page, TreemapPage())))
        }
    }

    /** Waits for the page to be given a tree that [done] accepts; returns its data and options. */
    private fun posted(done: (JsonObject) -> Boolean): Pair<JsonObject, JsonObject> {
        // Re-attaches on each poll, so treemap views created later also post to page, and tests
        // only the latest setData call's params.data.
        compose.waitUntil(60_000) { tick(); attach(); page.calls("setData").lastOrNull()?.let { done(it["params"].asJsonObject["data"].asJsonObject) } == true }
        val params = page.calls("setData").last()["params"].asJsonObject
        return params["data"].asJsonObject to params["options"].asJsonObject
    }

    /**
     * Top-level children are groups, each with a label and children; for example, one group X
     * holding tile A gives [(X, A's object)].
     */
    private fun JsonObject.tiles(): List<Pair<String, JsonObject>> = this["children"].asJsonArray.flatMap { group ->
        group.asJsonObject["children"].asJsonArray.map { group.asJsonObject["label"].asString to it.asJsonObject }
    }
    private fun JsonObject.names() = tiles().map { it.second["label"].asString }.toSet()
    /**
     * The color of each colorRanges entry, kept in order so palettes can be compared exactly.
     */
    private fun JsonArray.colors() = map { it.asJsonObject["color"].asString }

    /** A filter's line in its dialog: its description and unit. */
    private fun filter(it: MarketMapFilter) = hasText(it.desc + (it.unit?.let { unit -> " ($unit)" } ?: "")) and inDialog

    /** Picks a filter in its dialog's list. */
    private fun pick(it: MarketMapFilter) {
        // The dialog's list is scrolled to the row first, because a lazy list only composes rows
        // near the visible area.
        waitFor(hasScrollToIndexAction() and inDialog)
        compose.onNode(hasScrollToIndexAction() and inDialog).performScrollToNode(filter(it))
        click(filter(it))
    }

    /**
     * Opens the chooser, clears every choice, ticks one item and confirms, waiting for each node
     * before clicking it.
     */
    private fun selectOnly(dialogButton: Int, item: String) {
        click(hasText(text(dialogButton)))
        click(hasText(text(R.string.disable_all)) and inDialog)
        click(hasText(item) and inDialog)
        click(hasText(text(R.string.confirm)) and inDialog)
    }

    @Test
    fun treemapOfTheRoomThenTheSettingsSheetApplies() {
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor(hasText(text(R.string.stock_market)))
            // saved categories: 98, so that with the temporary one a single added category reaches the cap of 100
            val dao = getKoin().get<MarketMapDao>()
            // Titles c1 to c98, read back later to check which categories ended up in Room.
            runBlocking { dao.insertAllMarketMapCategory((1..98).map { MapFilterCategory(0, "c$it", "TVAL", "PLP", "PLP") }) }
            fun saved() = runBlocking { dao.getMapFilterCategory() }.map { it.title }

            // the spinner until the room's data, then the tiles grouped by industry; the first
            // category sizes by |tval|, colours and numbers by plp; funds stay out
            openMap(scenario)
            // The first non-empty tree; by then the spinner must already be gone.
            val (tree, options) = posted { it.tiles().isNotEmpty() }
            assertTrue(!exists(spinner))
            val industries = CoreUtils.getIndustries()
            // Stocks with isSan equal to 0; the first tree must contain exactly these names.
            val market = stocks.filterValues { it["isSan"].asInt == 0 }
            assertEquals(market.keys, tree.names())
            for ((group, tile) in tree.tiles()) {
                // Each tile's group label must be the industry name for its stock's ind code.
                assertEquals(industries[market.getValue(tile["label"].asString)["ind"].asString], group)
                assertTrue(tile["size"].asFloat > 0f)
                assertEquals(tile["color"], tile["labelValue"])
            }
            val colorFilters = Utils.createMapColorFilters().associateBy { it.name }
            // The options' colour ranges must be the PLP filter's band colours, in the same order.
            assertEquals(colorFilters.getValue("PLP").delimiter.map { it.color }, options["colorRanges"].asJsonArray.colors())
            assertEquals(24, options["numberColors"].asInt)

            // the settings sheet; categories kept in Room: add, the cap, rename, delete
            header(3).performClick()
            click(hasText(text(R.string.add_category)))
            waitFor(hasSetTextAction() and inDialog)
            compose.onNode(hasSetTextAction() and inDialog).performTextInput("Alpha")
            click(hasText(text(R.string.confirm)) and inDialog)
            compose.waitUntil(60_000) { tick(); "Alpha" in saved() }
            // The category chips' row is the list that scrolls horizontally; the scroll is retried
            // until the new chip exists.
            val chips = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
            compose.waitUntil(60_000) { tick(); runCatching { chips.performScrollToNode(hasText("Alpha")) }.isSuccess }
            // With 99 saved categories plus the temporary one the cap is already reached; the
            // final title check shows Beta is never stored.
            click(hasText(text(R.string.add_category)))
            waitFor(hasSetTextAction() and inDialog)
            compose.onNode(hasSetTextAction() and inDialog).performTextInput("Beta")
            click(hasText(text(R.string.confirm)) and inDialog)
            click(hasText("Alpha") and hasClickAction())
            // Matches the titled clickable outside any scrollable list, which keeps it apart from
            // the chip with the same title.
            val editButton = { title: String -> hasText(title) and hasClickAction() and !hasAnyAncestor(hasScrollToIndexAction()) }
            click(editButton("Alpha"))
            waitFor(hasSetTextAction() and inDialog)
            compose.onNode(hasSetTextAction() and inDialog).performTextReplacement("Gamma")
            click(hasText(text(R.string.confirm)) and inDialog)
            compose.waitUntil(60_000) { tick(); "Gamma" in saved() && "Alpha" !in saved() }
            click(editButton("Gamma"))
            click(hasContentDescription(text(R.string.delete)) and inDialog)
            compose.waitUntil(60_000) { tick(); "Gamma" !in saved() }
            // Exactly the seeded titles remain, in order: Gamma was deleted and Beta was never
            // stored.
            assertEquals((1..98).map { "c$it" }, saved())

            // the temporary category with equal sizes, sellers' ratio for colour, its colour guide, and funds in
            val sizes = Utils.createMapSizeFilters().associateBy { it.name }
            // The size button is found by its text starting with the size label and a colon.
            click(hasText(text(R.string.size) + ": ", substring = true) and hasClickAction())
            pick(sizes.getValue("SAME_SIZE"))
            click(hasText(text(R.string.color) + ": ", substring = true) and hasClickAction())
            val sellers = colorFilters.getValue("SELL_N_RATIO")
            pick(sellers)
            // A button with neither a content description nor text; nodes under a pane title are
            // excluded so that only one node matches.
            val guide = SemanticsMatcher.expectValue(SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button) and
                !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
            click(guide and hasClickAction() and !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)))
            // Skips bands whose upper limit is -Float.MAX_VALUE; every other band's upper bound,
            // formatted by toLocale, must appear in the guide dialog.
            for (band in sellers.delimiter.filter { it.to > -Float.MAX_VALUE }) waitFor(hasText(band.to.toLocale(), substring = true) and inDialog)
            click(hasContentDescription(text(R.string.back)) and inDialog)
            click(isToggleable())
            click(hasText(text(R.string.confirm)))
            // After the toggle is switched on, the tree must hold every stock, each with size 1
            // and the sellers filter's colours.
            val (all, allOptions) = posted { it.tiles().size == stocks.size }
            assertEquals(stocks.keys, all.names())
            assertTrue(all.tiles().all { it.second["size"].asFloat == 1f })
            assertEquals(sellers.delimiter.map { it.color }, allOptions["colorRanges"].asJsonArray.colors())

            // the user's watch list (GET watchlist/) and one bazar
            header(3).performClick()
            // The default watch list's title, taken from a fresh State, labels the button that
            // opens the list chooser.
            click(hasText(MarketMapContract.State().selectedWatchList.title))
            click(hasText("دیده بان من") and inDialog)
            selectOnly(R.string.choose_bazar, "بازار اول (تابلوی اصلی) بورس")
            click(hasText(text(R.string.confirm)))
            // The user's list together with one bazar leaves two names; their groups must be the
            // industries with codes 27 and 23.
            val (mine, _) = posted { it.names() == setOf("فولاد", "شپنا") }
            assertEquals(setOf(industries["27"], industries["23"]), mine["children"].asJsonArray.map { it.asJsonObject["label"].asString }.toSet())

            // banks only: none in the list, so the empty-data box
            val texts = { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }.toSet() }
            header(3).performClick()
            selectOnly(R.string.choose_industries, industries.getValue("57"))
            waitFor(hasText(text(R.string.confirm)))
            // A snapshot taken just before confirm, so the later set difference finds only the
            // text that appears afterwards.
            val before = texts()
            click(hasText(text(R.string.confirm)))
            posted { it["children"].asJsonArray.isEmpty }
            // Exactly one new text apart from confirm must appear, so the check does not depend on
            // the empty-data message's wording.
            compose.waitUntil(60_000) { tick(); (texts() - before - text(R.string.confirm)).size == 1 }
        }
    }

    @Test
    fun lockedFilterIsRefusedThenRotateAndBack() {
        // A STANDARD account, in contrast with the first test's user.
        seedSignIn("09120000002", "standard-pass-2")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openMap(scenario)
            posted { it.tiles().isNotEmpty() }

            // a STANDARD user sees locks and cannot apply a GOLD colour filter
            header(3).performClick()
            val colorFilters = Utils.createMapColorFilters().associateBy { it.name }
            click(hasText(text(R.string.color) + ": ", substring = true) and hasClickAction())
            waitFor(hasContentDescription(text(UserType.GOLD.res)) and inDialog)
            pick(colorFilters.getValue("SELL_N_RATIO"))
            // The number of trees drawn so far; only calls after this point are checked against
            // the refused palette.
            val trees = page.calls("setData").size
            click(hasText(text(R.string.confirm)))
            compose.waitUntil(60_000) { tick(); activity.snackBarHostState.currentSnackbarData != null }
            // The sheet stays open after the refusal, since its add-category button is still
            // shown.
            assertTrue(exists(hasText(text(R.string.add_category))))
            // no tree is drawn in the refused filter's colours (the room's ticks may draw the map again meanwhile)
            val refused = colorFilters.getValue("SELL_N_RATIO").delimiter.map { it.color }
            assertTrue(page.calls("setData").drop(trees).none { it["params"].asJsonObject["options"].asJsonObject["colorRanges"].asJsonArray.colors() == refused })
            click(hasText(text(R.string.color) + ": ", substring = true) and hasClickAction())
            pick(colorFilters.getValue("PLP"))
            click(hasText(text(R.string.confirm)))
            // An allowed filter is accepted, and the sheet closes.
            compose.waitUntil(60_000) { tick(); !exists(hasText(text(R.string.add_category))) }

            // rotate, then back (the screenshot needs native graphics: ChartScreenshotsNativeGraphicsTest)
            header(1).performClick()
            // Rotate asks for landscape orientation.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
            // the page used the back itself (it left a zoomed group): the map stays; then it did not
            page.backUsed = true
            header(0).performClick()
            // Waits until exactly one onBackPressed call has reached the page.
            compose.waitUntil(60_000) { tick(); page.calls("onBackPressed").size == 1 }
            assertTrue(!exists(hasText(text(R.string.notifications))))
            page.backUsed = false
            // With a false reply the activity handles back itself: it returns to the main screen
            // and to portrait.
            header(0).performClick()
            waitFor(hasText(text(R.string.notifications)))
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        }
    }
}

/** The treemap page's end of the web-message channel: it records the calls and answers onBackPressed. */
class TreemapPage : WebMessagePortCompat() {
    /**
     * The inner data object of each posted message, in order of arrival; it is read and written
     * under synchronized(calls).
     */
    val calls = mutableListOf<JsonObject>()
    /**
     * The app's listener, which receives this port's replies.
     */
    private var callback: WebMessageCallbackCompat? = null
    /**
     * Volatile because the test thread sets it while postMessage reads it.
     */
    @Volatile var backUsed = false

    /**
     * Returns a filtered copy, so callers can iterate it while new messages arrive.
     */
    fun calls(fn: String) = synchronized(calls) { calls.filter { it["fn"].asString == fn } }

    override fun postMessage(message: WebMessageCompat) {
        // Each message is a JSON object whose data field holds fn, uuid and params.
        val data = JsonParser.parseString(message.data).asJsonObject["data"].asJsonObject
        synchronized(calls) { calls += data }
        // A missing fn gives null, so such messages are only recorded.
        if (data["fn"]?.asString == "onBackPressed") {
            // The reply repeats fn and uuid, so the app can match the result to its request.
            val reply = JsonObject().apply {
                addProperty("messageType", "Message::FunctionResult")
                add("data", JsonObject().apply {
                    addProperty("fn", "onBackPressed")
                    addProperty("uuid", data["uuid"].asString)
                    addProperty("result", backUsed)
                })
            }
            // A reply sent before any callback is set is dropped.
            callback?.onMessage(this, WebMessageCompat(reply.toString()))
        }
    }

    override fun setWebMessageCallback(callback: WebMessageCallbackCompat) {
        this.callback = callback
    }

    override fun setWebMessageCallback(handler: android.os.Handler?, callback: WebMessageCallbackCompat) {
        // The handler is ignored, so replies go out on the thread that called postMessage.
        this.callback = callback
    }

    override fun close() {}
    /**
     * Neither platform view of this port is supported; both calls throw.
     */
    override fun getFrameworkPort(): android.webkit.WebMessagePort = throw UnsupportedOperationException()
    override fun getInvocationHandler(): java.lang.reflect.InvocationHandler = throw UnsupportedOperationException()
}
