/*
 * Renders the bottom navigation bar. It reads the current back stack entry, finds the tab whose
 * route class matches it, and draws a sliding indicator above the tabs. The selected index feeds
 * both a spring animation for the indicator and the tab row. Taps go out through onNavigate rather
 * than navigating directly. On routes listed as full screen the bar renders nothing.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import ir.telmeVan.application.model.BottomNavigationItem
import ir.telmeVan.core.navigation.Route
import androidx.navigation.NavController

@Composable
fun BottomNavigationBar(
    navController: NavController,
    onNavigate: (Route) -> Unit,
    bottomNavigationItems: List<BottomNavigationItem>,
) {
    val currentEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
    val currentRoute = currentEntry?.destination?.route
    // Matches the route class's canonical name against the destination route string; when no tab
    // matches, the index is -1.
    val selectedTabIndex =
        bottomNavigationItems.indexOfFirst {
            it.route::class.java.canonicalName == currentRoute
        }

    val selectedColor = MaterialTheme.colorScheme.primary

    // The animated float passes through fractional values between tab indices, so the indicator
    // slides instead of jumping.
    val animatedSelectedTabIndex =
        animateFloatAsState(
            targetValue = selectedTabIndex.toFloat(),
            animationSpec = spring(stiffness = Spring.StiffnessLow),
            label = "animatedSelectedTabIndex"
        )

    // This is recomputed only when currentRoute changes, and a null route never hides the bar.
    val shouldHideBottomBar = remember(currentRoute) {
        currentRoute?.let { route ->
            Route.fullScreens.any {
                route.contains(it ?: "")
            }
        } ?: false
    }
    if (shouldHideBottomBar) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val outsideFrame = MaterialTheme.colorScheme.outlineVariant
        Canvas(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val tabWidth = size.width / bottomNavigationItems.size
            val cornerSize = 8f
            // Slots are counted from the right edge. With 4 tabs, width 400 and index 1, tabWidth
            // is 100, start is (4-1-1)*100 = 200 and end is 300. Index -1 gives start 400, at the
            // canvas's right edge.
            val start = (bottomNavigationItems.size - animatedSelectedTabIndex.value - 1) * tabWidth
            val end = (bottomNavigationItems.size - animatedSelectedTabIndex.value) * tabWidth
            // The indicator is 8 pixels tall with a 4 pixel corner radius and spans one tab width.
            drawRoundRect(
                color = selectedColor,
                topLeft = Offset(start, 0f),
                size = Size(end - start, 8f),
                cornerRadius = CornerRadius(cornerSize / 2)
            )
            drawLine(
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                color = outsideFrame
            )
        }

        BottomBarTabs(
            bottomNavigationItems,
            selectedTabIndex,
            onTabSelected = {
                onNavigate(it.route)
            },
        )
    }
}
