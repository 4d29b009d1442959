/*
 * Shows a stock market tree map by hosting a remembered native map view inside a screenshot box,
 * with a header, a logo button and loading or empty-data overlays. The selected category picks the
 * size, color and label filters that the header shows; the color filter's ranges also go to the
 * view along with the tree data. Back presses go to the view first, and only leave the screen when
 * the view reports it is not full screen. A screenshot starts when the header sets a shared flag,
 * which also shows the date in the header until the capture runs. While this is composed the
 * window carries FLAG_SECURE, and leaving clears it and destroys the view.
 */
package ir.telmeVan.marketMap.presentation.components

import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.Loading
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.utils.isPortrait
import ir.telmeVan.d3android.model.TreeColorOptions
import ir.telmeVan.d3android.model.TreeMapNodeData
import ir.telmeVan.d3android.view.StockTreeMapVew
import ir.telmeVan.marketMap.model.SettingOptions

@Composable
internal fun ShowcaseScope.StockMarketMap(
    activity: BaseActivity,
    treeNode: TreeMapNodeData?,
    settingOptions: SettingOptions,
    hasShowInfoOnChartEnable: Boolean,
    onBackClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // Created once and kept across recompositions, so the AndroidView factory below always returns
    // this same instance; it is destroyed only in the dispose step at the end.
    val stockTreeMapVew = remember { StockTreeMapVew(activity) }
    val takeScreenShot = remember { mutableStateOf(false) }

    val selectedCategoryItem = settingOptions.selectedCategoryItem
    // Keyed on the category, so changing category rebuilds each filter state from the new ids;
    // first throws NoSuchElementException if no filter name matches the category's id, so every
    // category must reference existing filters.
    val selectedSizeFilter =
        remember(selectedCategoryItem) {
            mutableStateOf(
                settingOptions.sizeFilters.first {
                    it.name == settingOptions.selectedCategoryItem.sizeFilterId
                },
            )
        }

    val selectedColorFilter =
        remember(selectedCategoryItem) {
            mutableStateOf(
                settingOptions.colorFilters.first {
                    it.name == settingOptions.selectedCategoryItem.colorFilterId
                },
            )
        }
    val selectedLabelValueFilter =
        remember(selectedCategoryItem) {
            mutableStateOf(
                settingOptions.labelValueFilters.first {
                    it.name == settingOptions.selectedCategoryItem.labelValueFilterId
                },
            )
        }

    // The view decides first: when it is full screen it handles the press itself and the
    // callback's false branch is skipped; otherwise the screen exits and the activity is forced
    // back to portrait.
    val backFunction: () -> Unit =
        remember {
            {
                stockTreeMapVew.api.onBackPressed { isFullScreen ->
                    if (!isFullScreen) {
                        onBackClicked.invoke()
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }

    // Routes the system back press through the same path as the header's back button.
    BackHandler {
        backFunction()
    }

    ScreenShotBox(
        name = stringResource(R.string.market_map),
        onScreenshotSaved = {
            takeScreenShot.value = false
        },
    ) { onScreenShotClicked ->

        LaunchedEffect(takeScreenShot.value) {
            // The header sets the flag to true; this effect then calls the capture and clears the
            // flag, which also hides the date in the header again.
            if (takeScreenShot.value) {
                onScreenShotClicked()
                takeScreenShot.value = false
            }
        }

        // Returning the remembered instance keeps the native view and its state when this block
        // recomposes.
        AndroidView(
            factory = {
                stockTreeMapVew
            },
            modifier =
            Modifier
                .fillMaxSize(),
        )

        // push the tree data to the map view
        LaunchedEffect(treeNode) {
            // Reruns only when treeNode changes; a null tree sends nothing and leaves the loading
            // overlay visible.
            if (treeNode != null) {
                stockTreeMapVew.api.setData(
                    treeNode,
                    options =
                    TreeColorOptions(
                        numberColors =
                        if (activity.isPortrait) {
                            // Portrait uses 24 colors and landscape uses 16, based on the
                            // orientation when the effect runs.
                            24
                        } else {
                            16
                        },
                        colorRanges = selectedColorFilter.value.delimiter,
                    ),
                )
            }
        }

        // loading indicator
        if (treeNode == null) {
            // A null tree means data has not arrived yet, so the map is fully covered.
            Loading(
                modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize(),
            )
        } else {
            // Only a non-null, empty child list shows the message; null children show no overlay.
            if (treeNode.children?.isEmpty() == true) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0xFF4A4D57)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "داده ای برای نمایش وجود ندارد.",
                        color = darkOnSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // Drawn after the map and overlays so it stays on top of them; showDate follows the
        // screenshot flag.
        MarketMapHeader(
            activity = activity,
            treeMapModel = treeNode,
            selectedSizeFilter = selectedSizeFilter.value,
            selectedColorFilter = selectedColorFilter.value,
            selectedLabelValueFilter = selectedLabelValueFilter.value,
            showDate = takeScreenShot.value,
            showFilters = hasShowInfoOnChartEnable,
            backFunction = backFunction,
            onSettingsClicked = onSettingsClicked,
            onScreenShotClicked = {
                takeScreenShot.value = true
            },
        )
        SimpleIconButton(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier =
            Modifier
                .padding(AppTheme.dimensions.paddingExtraSmall)
                .align(Alignment.BottomEnd)
                .size(32.dp),
            tint = darkOnSurface,
        )
    }

    // Keyed on Unit, so the secure flag is set once on entry and not reapplied on recomposition.
    DisposableEffect(Unit) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // Frees the native map view, whose lifetime matches this composable.
            stockTreeMapVew.destroy()
        }
    }
}
