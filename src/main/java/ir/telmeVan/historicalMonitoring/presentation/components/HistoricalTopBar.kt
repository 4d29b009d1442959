/*
 * Draws the historical-monitoring top bar as one row, with the title at the start and the settings
 * and drawer buttons at the end. Both button clicks go straight to the caller's lambdas, and the
 * settings button is also registered with the surrounding showcase guide.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerIconButton
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.utils.defaultShowCaseMessage

/**
 * This is an extension on ShowcaseScope because the settings button needs that scope's showcase
 * modifier, so callers must invoke it inside such a scope.
 */
@Composable
internal fun ShowcaseScope.HistoricalTopBar(
    onDrawerClicked: () -> Unit,
    onSettingsClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.historical_monitoring))

        // Takes all the leftover width, which keeps the title at the start and pushes both buttons
        // to the end.
        FillSpacer()

        // The showcase modifier attaches the settings guide message to this button so the guided
        // tour can point at it.
        SimpleIconButton(
            modifier = Modifier.showcase(
                1,
                defaultShowCaseMessage(
                    text = stringResource(R.string.historical_settings_guide)
                )
            ),
            icon = Icons.Filled.Settings,
            contentDescription = stringResource(R.string.settings),
            onClick = onSettingsClicked
        )

        // Placed last, so the drawer button is the trailing item of the bar.
        DrawerIconButton(onClick = onDrawerClicked)
    }
}
