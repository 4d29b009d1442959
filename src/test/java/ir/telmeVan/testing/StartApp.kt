package ir.telmeVan.testing

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import ir.telmeVan.application.presentation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Android here is Robolectric. It starts the stand-in server, lets
 * Android boot the manifest's Application and launch its launcher activity, runs the main looper
 * for START_SECONDS (default 4), then saves the screen to target/start-screen.png and prints the
 * texts on it. It is not one of the tests: `mvn test` leaves it out, `-Pstart` runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val seconds = (System.getProperty("START_SECONDS") ?: System.getenv("START_SECONDS") ?: "4").toLong()
        repeat((seconds * 10).toInt()) {
            app.mainClock.advanceTimeBy(100)
            Thread.sleep(100)
        }
        app.waitForIdle()
        // PixelCopy renders the window as the screen shows it (Compose's graphics layers included)
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val window = app.activity.window
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${png.absolutePath}")
        println("texts on screen:")
        texts(app.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
