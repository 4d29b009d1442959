/*
 * Shows the active market-map filter options as a translucent dark panel, with one entry per title
 * and filter pair whose label text comes from createFilterLabel. The landscape variant stacks
 * SettingDetailsItem rows in a Column capped at a third of the screen width. The portrait variant
 * lists VerticalText entries in a LazyColumn capped at the screen height less 80dp.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.VerticalText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.theme.darkSurface
import ir.telmeVan.marketMap.model.MarketMapFilter

@Composable
fun LandScapeMarketMapSettingDetails(
    options: List<Pair<String, MarketMapFilter>>
) {
    // The first padding acts as a margin outside the background and the second as spacing inside
    // it. The width cap uses integer division, so a 900dp-wide screen gives at most 300dp.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingExtraSmall)
            .background(
                color = darkSurface.copy(alpha = 0.25f),
                shape = MaterialTheme.shapes.small
            )
            .padding(horizontal = AppTheme.dimensions.paddingExtraSmall)
            .widthIn(max = (LocalConfiguration.current.screenWidthDp / 3).dp)
    ) {
        // Renders every option eagerly, in list order; an empty list leaves only the padded
        // background.
        options.forEach { (title, value) ->
            SettingDetailsItem(
                title = title,
                value = createFilterLabel(value)
            )
        }
    }
}

@Composable
fun PortraitMarketMapSettingDetails(
    options: List<Pair<String, MarketMapFilter>>
) {

    // Only the start corners are rounded and the end corners stay square. On a screen 800dp tall,
    // the list is capped at 720dp.
    LazyColumn(
        modifier = Modifier
            .background(
                color = darkSurface.copy(alpha = 0.25f),
                shape = RoundedCornerShape(
                    topStart = AppTheme.dimensions.cornerRadiusSmall,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = AppTheme.dimensions.cornerRadiusSmall,
                )
            )
            .padding(AppTheme.dimensions.paddingExtraSmall)
            .heightIn(max = ((LocalConfiguration.current.screenHeightDp) - 80).dp),
        horizontalAlignment = Alignment.End
    ) {
        // Titles serve as item keys, so each title must be unique within options, because
        // LazyColumn rejects duplicate keys.
        itemsIndexed(
            items = options,
            key = { _,item -> item.first }
        ) { index, item ->
                VerticalText(
                    text = buildString {
                        append(item.first)
                        append(": ")
                        append(createFilterLabel(item.second))
                        // The separator goes only between entries: with three options, the first
                        // two end in " | " and the last does not.
                        if (index != options.lastIndex)
                            append(" | ")
                    },
                    color = darkOnSurface
                )
        }
    }

}


@Composable
private fun SettingDetailsItem(
    title: String,
    value: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$title: ",
            color = darkOnSurface,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )

        // Only the value shortens with an ellipsis when space runs out; the title text above has
        // no overflow setting.
        Text(
            text = value,
            color = darkOnSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
