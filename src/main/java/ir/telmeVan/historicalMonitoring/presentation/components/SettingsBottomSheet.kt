/*
 * Shows the chart settings in a bottom sheet dialog with a settings title, two switches for
 * logarithmic and dotted-line display, and two full-width reset buttons. The sheet keeps no state
 * of its own. The switches take their checked values from the caller's flags, and every
 * interaction is passed to the matching callback, so the caller owns all state changes and the
 * dismissal.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.SwitchTextButton
import ir.telmeVan.core.theme.AppTheme

@Composable
internal fun SettingsBottomSheet(
    isLogarithmicDisplayEnable: Boolean,
    isDottedLineDisplayEnable: Boolean,
    onLogarithmicDisplayClicked: (Boolean) -> Unit,
    onDottedLineDisplayClicked: (Boolean) -> Unit,
    onDefaultSettingsClicked: () -> Unit,
    onDefaultZoomClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // The arguments are positional, in the order title slot, dismiss callback, content slot, so
    // this order must match BottomSheetDialog's parameters.
    BottomSheetDialog(
        { Text(text = stringResource(R.string.settings)) },
        onDismiss,
        {
            // Vertical scrolling keeps all four controls reachable when the sheet is shorter than
            // its content, and the spacing uses the theme's small margin.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Boolean that the switch reports is forwarded unchanged, and the checked
                // state shows the caller's current flag.
                SwitchTextButton(
                    label = "نمایش لگاریتمی",
                    checked = isLogarithmicDisplayEnable,
                    onClick = onLogarithmicDisplayClicked
                )

                SwitchTextButton(
                    label = "نمایش به صورت نقطه چین",
                    checked = isDottedLineDisplayEnable,
                    onClick = onDottedLineDisplayClicked
                )

                // These buttons only fire their callbacks, so restoring the default settings or
                // zoom is done by the caller.
                FilledTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "تنظیمات پیش فرض",
                    onClick = onDefaultSettingsClicked
                )

                FilledTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "زوم پیش فرض",
                    onClick = onDefaultZoomClicked
                )
            }
        }
    )
}
