/*
 * Builds the header row of the instant monitoring screen: a title at the start, then a time-range
 * button, a sorting button and a drawer button. It holds no state; each button only forwards its
 * click to the matching callback from the caller. The two action buttons also register with the
 * enclosing ShowcaseScope, so the function can only be called inside that scope.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerIconButton
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage

@Composable
fun ShowcaseScope.InstantMonitoringTopBar(
    onTimeRangeClicked: () -> Unit,
    onSortingClicked: () -> Unit,
    onDrawerClicked: () -> Unit,
) {
    // Every child is separated by the theme's extra-small margin, so the gap also applies around
    // the spacer, not just between buttons.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.instant_monitoring)
        )
        FillSpacer()
        // This button gets showcase index 2 while the sorting button to its right gets 1, so the
        // indices do not follow left-to-right order.
        SimpleIconButton(
            modifier = Modifier.showcase(
                index = 2,
                message = defaultShowCaseMessage(stringResource(R.string.instant_time_range_guide))
            ),
            painter = painterResource(id = R.drawable.baseline_access_time_24),
            contentDescription = stringResource(R.string.time_range),
            onClick = onTimeRangeClicked
        )
        // Unlike the time-range button, which loads a drawable through a painter, this one passes
        // a Material vector icon through the icon parameter.
        SimpleIconButton(
            modifier = Modifier.showcase(
                index = 1,
                message = defaultShowCaseMessage(stringResource(R.string.instant_chart_order_guide))
            ),
            icon = Icons.AutoMirrored.Filled.Sort,
            contentDescription = stringResource(R.string.sorting),
            onClick = onSortingClicked
        )
        // The drawer callback is wrapped in a trailing lambda instead of being passed directly,
        // with the same effect.
        DrawerIconButton {
            onDrawerClicked.invoke()
        }
    }
}
