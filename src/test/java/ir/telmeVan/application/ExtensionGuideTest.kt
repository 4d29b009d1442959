package ir.telmeVan.application

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.application.presentation.main.extension.ExtensionScreenRoute
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.testing.HostRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The extension guide: a tab per browser, its timeline of steps, the store links and the video. */
@RunWith(RobolectricTestRunner::class)
class ExtensionGuideTest {
    class GuideActivity : BaseActivity() {
        @Composable
        override fun CreateView(isDarkMode: Boolean) = ExtensionScreenRoute(rememberNavController()) {}
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<GuideActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = GuideActivity::class.java.name
                packageName = app.packageName
            })
        }
    }).around(HostRule()).around(compose)

    @Test
    fun tabsTimelineStoreLinksAndVideo() {
        compose.onNodeWithText("فایرفاکس").assertExists()
        compose.onNodeWithText("مایکت").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://myket.ir/app/org.mozilla.firefox", opened.dataString)

        compose.onNodeWithText("کیوی").performClick()
        // the Kiwi timeline (the pager's inner list): its own steps, then the video at the end
        val timeline = compose.onAllNodes(hasScrollToIndexAction()).onLast()
        timeline.performScrollToIndex(3)
        compose.onNodeWithText("در صفحه باز شده بر روی find store کلیک بکنید.").assertExists()
        timeline.performScrollToIndex(6)
        // the video card's thumbnail opens the player dialog
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("آموزش تصویری"))).onFirst().performClick()
        compose.onNode(isDialog()).assertExists()
    }
}
