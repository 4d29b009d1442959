/*
 * Draws one bottom navigation tab as a centered column: the item's icon and, optionally, a
 * one-line label below it, both tinted by selection. The caller decides selection and label
 * visibility; no state is kept here.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ir.telmeVan.application.model.BottomNavigationItem
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun BottomTabItem(
    modifier: Modifier = Modifier,
    item: BottomNavigationItem,
    selected: Boolean,
    showLabel: Boolean,
) {
    // Selected tabs use the primary color, the others the outline variant.
    val color =
        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Icon(
            painter = painterResource(item.icon),
            contentDescription = item.route.toString(),
            tint = color,
        )
        // The spacer sits inside the condition, so an icon-only tab has no gap under the icon.
        if (showLabel) {
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // Clip with one line means a long label is cut at the edge, with no wrapping or
            // ellipsis.
            Text(
                text = stringResource(item.label),
                color = color,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }

    }
}
