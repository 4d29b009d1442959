package ir.telmeVan.application

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_TVAL
import ir.telmeVan.instantmonitoring.utils.Utils
import ir.telmeVan.testing.HostRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowContentResolver.InsertStatement
import org.robolectric.shadows.ShadowContentResolver.UpdateStatement
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * A chart menu's or the market map's screenshot. It snapshots the
 * chart's layer, which needs native graphics and a drawn frame (see DarkModeNativeGraphicsTest); the gallery (MediaStore) is the test's stream.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class ChartScreenshotsNativeGraphicsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    /** What the gallery is given: Robolectric has no MediaStore, its first inserted row is written here. */
    private val gallery = ByteArrayOutputStream()

    @Before
    fun device() {
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        ShadowBuild.setFingerprint("generic/device/device:15/test/1:user/release-keys")
        shadowOf(context.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery
        )
    }

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }
    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[0].performClick()
    }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size
    private val chartMenu get() = hasContentDescription(text(R.string.chart_menu))
    /** The market map header's icon buttons, in order: back, rotate, screenshot, settings (MarketMapJobsTest). */
    private val mapHeader = hasContentDescription("") and hasClickAction()

    /** Opens [tab], waits for [ready] ones, draws a frame as a device's display does, then takes the screenshot. */
    private fun screenshot(tab: Int, phone: String, password: String, ready: SemanticsMatcher, count: Int, shoot: () -> Unit) {
        seedSignIn(phone, password)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            click(hasText(text(tab)) and hasClickAction())
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); count(ready) >= count }
            scenario.onActivity {
                val frame = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(it.window, frame, {}, Handler(Looper.getMainLooper()))
                shadowOf(Looper.getMainLooper()).idle()
            }
            shoot()
            // its message names the pictures folder it was saved in
            waitFor(hasText("Pictures/TelmeVan", substring = true))
        }
    }
    private fun chartScreenshot(tab: Int) = screenshot(tab, "09120000001", "gold-pass-1", chartMenu, 1) {
        click(chartMenu)
        click(hasText(text(R.string.screen_shot)))
    }

    /** The gallery row: its name and folder, the PNG written to it, then the row shown to other apps. */
    @Suppress("DEPRECATION") // Robolectric's recorded statements, for a resolver with no provider behind it
    private fun assertSaved(title: String) {
        val (row, shown) = shadowOf(context.contentResolver).statements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (row as InsertStatement).uri)
        val name = row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        assertTrue(name, name.startsWith("${title}_") && name.endsWith(".png"))
        assertEquals("Pictures/TelmeVan", row.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val image = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        assertTrue(image != null && image.width > 0 && image.height > 0)
        assertEquals(0, (shown as UpdateStatement).contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }

    @Test
    fun anInstantChartsScreenshotIsSavedToTheGallery() {
        chartScreenshot(R.string.instant_monitoring)
        assertSaved(Utils.createDefaultChartSettings().first { it.id == "INSTANT_CHARTS_nemadStatusCharts" }.title)
    }

    @Test
    fun aHistoricalChartsScreenshotIsSavedToTheGallery() {
        chartScreenshot(R.string.historical_monitoring)
        assertSaved(CHART_TVAL.createCharts().title)
    }

    /** The market map header's screenshot, once the room's tree is in. */
    @Test
    fun theMarketMapsScreenshotIsSavedToTheGallery() {
        screenshot(R.string.stock_market, "09120000002", "standard-pass-2", mapHeader, 4) {
            compose.onAllNodes(mapHeader)[2].performClick()
        }
        assertSaved(text(R.string.market_map))
    }
}
