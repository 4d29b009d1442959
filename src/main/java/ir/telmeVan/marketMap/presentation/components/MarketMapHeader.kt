/*
 * Draws the top of the market map screen: a row of action buttons and, once tree-map data exists,
 * a row with the current date and the selected size, color and label-value filters. It is an
 * extension on ShowcaseScope so each button can attach a guide message through Modifier.showcase.
 * The private icon composables are not extensions, so they take that scope as a parameter. Every
 * button goes through MapIconButton for a shared look. Back, screenshot and settings hand their
 * taps to the caller's callbacks. The full-screen button acts on its own by flipping the
 * activity's requested orientation.
 */
package ir.telmeVan.marketMap.presentation.components

import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.theme.darkSurface
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.isPortrait
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.d3android.model.TreeMapNodeData
import ir.telmeVan.marketMap.model.MarketMapFilter
import java.util.Date

@Composable
fun ShowcaseScope.MarketMapHeader(
    activity: BaseActivity,
    treeMapModel: TreeMapNodeData?,
    selectedSizeFilter: MarketMapFilter,
    selectedColorFilter: MarketMapFilter,
    selectedLabelValueFilter: MarketMapFilter,
    showDate: Boolean,
    showFilters: Boolean,
    backFunction: () -> Unit,
    onSettingsClicked: () -> Unit,
    onScreenShotClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // With showDate true the button row is left out, so the header shows only the date and
        // filter summary.
        if (!showDate) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back is drawn even while treeMapModel is null, so the user can leave before data
                // arrives; the other buttons are shown only when there is a map to act on.
                BackIcon(this@MarketMapHeader, backFunction)
                if (treeMapModel != null) {
                    FullScreenIcon(this@MarketMapHeader, activity)
                    // FillSpacer takes the free width, pushing screenshot and settings to the far
                    // end while back and full screen stay at the start.
                    FillSpacer()
                    ScreenShotIcon(this@MarketMapHeader, onScreenShotClicked)
                    SettingIcon(this@MarketMapHeader, onSettingsClicked)
                }
            }
        }

        if (treeMapModel != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Date() is read on each recomposition, so the text shows when the header was last
                // recomposed, not when the map data was produced.
                if (showDate) {
                    Text(
                        text = Date().toDateFormat(),
                        modifier = Modifier
                            .padding(AppTheme.dimensions.paddingExtraSmall)
                            .background(darkSurface.copy(alpha = 0.25f), shape = MaterialTheme.shapes.small)
                            .padding(
                                horizontal = AppTheme.dimensions.paddingSmall,
                                vertical = AppTheme.dimensions.paddingExtraSmall,
                            ),
                        color = darkOnSurface,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }

                // Either flag shows the details. For example, showDate=true with showFilters=false
                // still lists the filters beside the date.
                if (showFilters || showDate) {
                    FillSpacer()

                    // Keyed on the three filters, the list of label and filter pairs is rebuilt
                    // only when one of them changes. The details composables then get the same
                    // instance across unrelated recompositions.
                    val stableList = remember(
                        selectedSizeFilter,
                        selectedColorFilter,
                        selectedLabelValueFilter,
                    ) {
                        listOf(
                            "اندازه" to selectedSizeFilter,
                            "رنگ" to selectedColorFilter,
                            "مقدار" to selectedLabelValueFilter
                        )
                    }

                    // The layout is chosen from the activity's current orientation, the same check
                    // the full-screen button toggles.
                    if (activity.isPortrait) {
                        PortraitMarketMapSettingDetails(stableList)
                    } else {
                        LandScapeMarketMapSettingDetails(stableList)
                    }
                }
            }
        }
    }
}


@Composable
private fun BackIcon(showcaseScope: ShowcaseScope, onBackButtonClicked: () -> Unit) {
    MapIconButton(
        with(showcaseScope) {
            Modifier.showcase(
                4,
                defaultShowCaseMessage(
                    stringResource(R.string.market_map_exit_guide),
                ),
            )
        },
        onClick = remember(onBackButtonClicked) {
            { onBackButtonClicked() }
        },
        imageVector = Icons.Filled.ArrowForward,
    )
}

@Composable
private fun FullScreenIcon(showcaseScope: ShowcaseScope, activity: BaseActivity) {
    MapIconButton(
        with(showcaseScope) {
            Modifier.showcase(
                1,
                defaultShowCaseMessage(
                    stringResource(R.string.market_map_orientation_guide),
                ),
            )
        },
        onClick = {
            if (activity.isPortrait) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        },
        painter = if (activity.isPortrait) {
            painterResource(id = R.drawable.full_screen)
        } else {
            painterResource(id = R.drawable.exit_full_screen)
        }
    )
}


@Composable
private fun ScreenShotIcon(showcaseScope: ShowcaseScope, onShareIconClicked: () -> Unit) {
    MapIconButton(
        with(showcaseScope) {
            Modifier.showcase(
                2,
                defaultShowCaseMessage(
                    stringResource(R.string.market_map_screen_shot_guide),
                ),
            )
        },
        onClick = remember(onShareIconClicked) {
            { onShareIconClicked() }
        },
        painter = painterResource(id = R.drawable.screen_shot_icon),
    )
}


@Composable
private fun SettingIcon(showcaseScope: ShowcaseScope, onSettingsIconClicked: () -> Unit) {
    MapIconButton(
        with(showcaseScope) {
            Modifier.showcase(
                3,
                defaultShowCaseMessage(
                    stringResource(R.string.market_map_settings_guide),
                ),
            )
        },
        onClick = onSettingsIconClicked,
        imageVector = Icons.Filled.Settings,
    )
}


@Composable
private fun MapIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
) {
    // Modifier order matters: the padding is applied first, so it sits outside the tinted
    // background. The background then fills the 36dp square, making the whole button 36dp plus
    // twice the extra-small padding.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(AppTheme.dimensions.paddingExtraSmall)
            .background(darkSurface.copy(alpha = 0.25f), shape = MaterialTheme.shapes.small)
            .size(36.dp),
    ) {
        // imageVector takes precedence when both are given. If neither is given, the button has no
        // icon but still responds to clicks.
        if (imageVector != null) {
            Icon(imageVector = imageVector, contentDescription = "", tint = darkOnSurface)
        } else if (painter != null) {
            Icon(painter, contentDescription = "", tint = darkOnSurface)
        }
    }
}
