/*
 * Builds a one-row top bar with a single-line title at the start, a horizontally scrollable strip
 * of three fixed labels, and settings and drawer buttons at the end. The caller supplies only the
 * two click callbacks, which are passed straight to the end buttons. Besides the remembered label
 * list, the bar keeps no state of its own. Each label is drawn with a drop-down arrow and, except
 * for the last, a vertical separator.
 */
package ir.telmeVan.dideban.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerIconButton
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.theme.AppTheme

@Composable
internal fun DedebanTopBar(
    onDrawerClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 56dp minimum width stops a short title from shrinking below that size. A longer
        // title is cut to one line and ends with an ellipsis.
        Text(
            modifier = Modifier.widthIn(min = 56.dp),
            text = stringResource(R.string.dideban),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // remember keeps the same list instance across recompositions, so itemsIndexed is given a
        // stable list rather than a new one on every pass.
        val titles = remember {
            listOf(
                "واچ لیست ها",
                "فیلتری نویسی",
                "فیلترهای آماده"
            )
        }
        // Row measures unweighted children first, so weight(1f) gives this strip only the width
        // left after the title and the two 48dp buttons. Labels that do not fit in that width
        // scroll horizontally.
        LazyRow(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading spacer is its own lazy item, so it scrolls with the labels and keeps the
            // first label off the strip's start edge.
            item {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
            // The index is used only for the separator check. With three titles, lastIndex is 2,
            // so dividers follow index 0 and index 1.
            itemsIndexed(titles) { index, title ->
                Row(
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingExtraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.outlineVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.outlineVariant,
                    )
                    // Separator between tabs, omitted after the last one
                    if (index != titles.lastIndex) {
                        VerticalDivider(modifier = Modifier.height(24.dp))
                    }
                }
            }
            // The trailing spacer mirrors the leading one and keeps the last label off the strip's
            // end edge.
            item {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
        }
        // Both end buttons are fixed at 48dp, so their width is constant when the strip's weight
        // divides up the remaining space.
        SimpleIconButton(
            modifier = Modifier.size(48.dp),
            icon = Icons.Default.Settings,
            onClick = onSettingsClicked,
        )
        DrawerIconButton(
            Modifier.size(48.dp),
            onDrawerClicked,
        )
    }

}
