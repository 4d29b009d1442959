/*
 * Checks that the sun/moon button in the drawer header switches the theme, that the choice is
 * stored, and that a second launch starts in that theme. The status-bar icon appearance, read from
 * the window's insets controller, serves as the visible sign of the theme. Before the tap, a frame
 * is drawn through PixelCopy so that the reveal's snapshot has content. The render-mode property
 * and the device fingerprint are set before any activity launches.
 */
package ir.telmeVan.application

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.testing.HostRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.annotation.GraphicsMode

/**
 * The dark-mode toggle: the reveal snapshots the screen (GraphicsLayer.toImageBitmap), which needs Robolectric's native
 * graphics; the build runs these classes (*NativeGraphicsTest) in a JVM of their own (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DarkModeNativeGraphicsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so the matcher is rebuilt with the current string on each use; it picks the
     * clickable node described by the profile string.
     */
    private val drawerHeader get() = hasContentDescription(context.getString(R.string.profile)) and hasClickAction()

    /**
     * Window access happens inside onActivity on the main thread, and the local var carries the
     * result out.
     */
    private fun lightStatusBar(scenario: ActivityScenario<MainActivity>): Boolean {
        var light = false
        scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
        return light
    }

    /** Robolectric draws no frames by itself: the screen draws one here, as a device's display does on every frame. */
    private fun drawFrame(scenario: ActivityScenario<MainActivity>) = scenario.onActivity {
        // The bitmap matches the decor view's size, so this only works after layout; a zero width
        // or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
        // The empty callback ignores the copy's outcome, because only the drawing pass matters
        // here.
        PixelCopy.request(it.window, bitmap, {}, Handler(Looper.getMainLooper()))
        // Idling the main looper runs the queued copy and any frame work posted with it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drawerButtonShown() = compose.waitUntil(20_000) {
        compose.onAllNodes(hasContentDescription(context.getString(R.string.side_menu))).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theSunMoonToggleSwitchesTheThemeAndItIsKeptAcrossStarts() {
        // Set before the launch so PixelCopy renders in hardware mode for this test.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        // a device's fingerprint: with Robolectric's own, Compose snapshots layers in software, which can't draw them
        ShadowBuild.setFingerprint("generic/device/device:15/test/1:user/release-keys")
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            drawerButtonShown()
            // The app starts in the light theme, which shows as a light status bar.
            assertTrue(lightStatusBar(scenario))
            compose.onNodeWithContentDescription(context.getString(R.string.side_menu)).performClick()
            // The drawer slides in, so this polls; runCatching turns a failed display assertion
            // into false so that waitUntil keeps trying.
            compose.waitUntil(20_000) { runCatching { compose.onNode(drawerHeader).assertIsDisplayed() }.isSuccess }
            drawFrame(scenario)
            // The toggle is the clickable child of the drawer header.
            compose.onNode(hasClickAction() and hasParent(drawerHeader)).performClick()
            // The theme change lands asynchronously; the status bar turning dark marks it.
            compose.waitUntil(20_000) { !lightStatusBar(scenario) }
            // The read defaults to false, so true can only come from the toggle having written the
            // key.
            assertEquals(true, PreferencesHelper.read(context, PreferencesHelper.Keys.DARK_MODE_KEY, false))
        }
        // A fresh launch reads the stored flag, so it must open dark with no tap.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            drawerButtonShown()
            assertFalse(lightStatusBar(scenario))
        }
    }
}
