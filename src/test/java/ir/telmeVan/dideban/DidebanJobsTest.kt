/*
 * Drives the market watch screen end to end: with a seeded sign-in, MainActivity's drawer opens
 * dideban, and the table is checked against the symbols in stocks.json for its column headers, 13
 * rows a page, sorting the name column both ways, paging forward and back, and searching. Rows are
 * found by matching node text to the symbol list and ordered by their top on screen, so the checks
 * follow what is visible rather than internal state. The paging buttons are picked out by position
 * inside the paging bar's vertical bounds.
 */
package ir.telmeVan.dideban

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
import ir.telmeVan.core.R
import ir.telmeVan.dideban.presentation.ui.DidebanContract
import ir.telmeVan.testing.HostRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The market watch (dideban) from MainActivity's drawer, with the stand-in server's room "dideban". */
// 900dp: 13 rows a page ((900 - 288) / 48 + 1), so the stand-in's 14 stocks take two pages
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DidebanJobsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    /**
     * Waits up to 60 seconds for a match, which covers the socket delivering the room's data.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(60_000) { exists(matcher) }
    /**
     * Waits for the node first, so the click never runs against a tree that hasn't drawn it yet.
     */
    private fun click(matcher: SemanticsMatcher) = waitFor(matcher).also { compose.onNode(matcher).performClick() }

    /** The stand-in's symbols (stubs/server/data). */
    private val symbols = JsonParser.parseString(File("stubs/server/data/stocks.json").readText()).asJsonObject["stocks"].asJsonArray
        .map { it.asJsonObject["name"].asString }

    /** The symbols in the table, top to bottom. */
    private fun shown() = compose.onAllNodes(SemanticsMatcher("symbol") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text in symbols
    }).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].single().text }

    /**
     * An icon button here is a clickable Button role with neither a content description nor text,
     * and outside any node with a pane title, so buttons in titled panes are left out.
     */
    private val iconButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasClickAction() and
        !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and
        !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

    /** The paging bar's buttons in their order: last, next, previous, first. */
    private fun paging(index: Int) {
        // The bar is found by its page counter, the only text containing " / ", and its bounds
        // mark the row the buttons sit in.
        val bar = compose.onNode(hasText(" / ", substring = true)).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(iconButton).fetchSemanticsNodes()
        // Keeps the buttons whose vertical center falls within the bar's top and bottom, in the
        // order the tree returns them.
        val inBar = buttons.indices.filter { buttons[it].boundsInRoot.center.y in bar.top..bar.bottom }
        // Indexes into a second fetch of the same matcher, which relies on the node order staying
        // the same between the two queries.
        compose.onAllNodes(iconButton)[inBar[index]].performClick()
    }

    @Test
    fun tableFromTheRoomSortPagesAndSearch() {
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            click(hasContentDescription(text(R.string.side_menu)))
            click(hasText(text(R.string.dideban)) and hasClickAction())

            // the pinned header with the titles of the columns in view, the room's rows, 13 a page
            val columns = DidebanContract.State().columns
            // subList(1, 4) takes columns 1 to 3, the titles expected in view next to the pinned
            // first column.
            for (column in columns.subList(1, 4)) waitFor(hasText(column.title))
            compose.waitUntil(60_000) { shown().size == 13 }
            // Before any sort, the rows keep the order of stocks.json.
            assertEquals(symbols.take(13), shown())
            // The counter shows the page count first, then the current page: 14 rows at 13 a page
            // gives 2 pages, on page 1.
            waitFor(hasText("2 / 1"))

            // the name column sorts ascending, again descending
            compose.onNodeWithText(columns[1].title).performClick()
            compose.waitUntil(60_000) { shown() == symbols.sorted().take(13) }
            compose.onNodeWithText(columns[1].title).performClick()
            compose.waitUntil(60_000) { shown() == symbols.sortedDescending().take(13) }

            // the paging bar: next shows the last row, previous the first page again
            paging(1)
            // Sorted descending, the 14th symbol is alone on page 2.
            compose.waitUntil(60_000) { shown() == symbols.sortedDescending().drop(13) }
            waitFor(hasText("2 / 2"))
            // Index 2 is the previous button.
            paging(2)
            compose.waitUntil(60_000) { shown() == symbols.sortedDescending().take(13) }

            // search by symbol from the header's search button
            click(iconButton and hasParent(hasClickAction()))
            waitFor(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput("و")
            // The matches keep the descending sort chosen before the search.
            compose.waitUntil(60_000) { shown() == symbols.filter { "و" in it }.sortedDescending() }
            waitFor(hasText("1 / 1"))
            // Clearing the query brings back a full first page of 13.
            compose.onNode(hasSetTextAction()).performTextReplacement("")
            compose.waitUntil(60_000) { shown().size == 13 }
        }
    }
}
