/*
 * Renders a popup menu of chart actions, one row per ChartMenuItem showing its string resource
 * label and drawable icon. Tapping a row runs that item's own action and then asks the popup to
 * dismiss, so callers only supply the items and the dismiss handler.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Popup
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.lightweightcharts.models.ChartMenuItem

/**
 * One menu row: icon, a small spacer, then the label, with the label also used as the icon's
 * content description.
 */
@Composable
private fun ChartMenuItemLayout(text: String, icon: Painter, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(AppTheme.dimensions.paddingExtraSmall).clickable(
            onClick = rememberDebounceClick(onClick = { onClick() })
        ).padding(AppTheme.dimensions.paddingExtraSmall)
    ) {
        Icon(painter = icon, contentDescription = text)
        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
        Text(text, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun ChartMenuPopUp(
    items: List<ChartMenuItem>,
    onDismissRequest: () -> Unit,
) {
    // The popup is dismissed either through this callback from the popup itself or after any item
    // is tapped.
    Popup(onDismissRequest = onDismissRequest) {
        val paddingSmall = AppTheme.dimensions.paddingSmall
        Column(
            modifier = Modifier
                .padding(start = paddingSmall, top = paddingSmall)
                .background(color = MaterialTheme.colorScheme.background, shape = MaterialTheme.shapes.small)
                .padding(horizontal = paddingSmall),
        ) {
            items.forEach {
                ChartMenuItemLayout(stringResource(it.label), painterResource(it.icon)) {
                    // The item's action runs before the dismiss request, so it fires even though
                    // the menu closes.
                    it.onClick()
                    onDismissRequest()
                }
            }
        }
    }
}
