package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.SwitchTextButton
import ir.telmeVan.core.theme.AppTheme

/**
 * Holds no state of its own. Switch positions come only from the parameters, so the caller must
 * store the Boolean each click reports and pass it back, or the switch will not change.
 */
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
    BottomSheetDialog(
        { },
        onDismiss,
        {
            // Scrolling keeps every button reachable when the sheet is shorter than its content.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SwitchTextButton(
                    text = "نمایش لگاریتمی",
                    selected = isLogarithmicDisplayEnable,
                    onClick = onLogarithmicDisplayClicked
                )

                SwitchTextButton(
                    text = "نمایش به صورت نقطه چین",
                    selected = isDottedLineDisplayEnable,
                    onClick = onDottedLineDisplayClicked
                )

                // Neither reset button calls onDismiss, so whether the sheet closes after a reset
                // is up to the caller.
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
