/*
 * Renders the two kinds of navigation drawer rows in Compose, turning string and drawable resource
 * ids from the item models into text and images during composition. DropdownDrawerItem shows a
 * tappable header that flips a remembered open flag, and an animated list of child rows that each
 * call their own click. SimpleDrawerItem draws a single row whose background and tint depend on an
 * integer mode. The open flag is the only state kept here; clicks go straight to the items' click
 * functions.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import icons.collapsedIcon
import icons.expandedIcon

import ir.telmeVan.application.model.DrawerItems
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface

@Composable
fun DropdownDrawerItem(
    item: DrawerItems.DropDownDrawerItem,
) {
    // Seeded from item.expanded only on first composition; with no key, a later change to that
    // flag does not reset the open state, which is then toggled only by the header tap.
    var showItems by remember { mutableStateOf(item.expanded) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click modifier comes before the padding, so the padded area around the header
        // content is also part of the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { showItems = !showItems })
                .padding(AppTheme.dimensions.paddingExtraSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is optional; when it is null no image is drawn, but the spacer after it
            // still adds a gap before the title.
            item.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = stringResource(id = item.title),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
            }
            HorizontalSpacer()
            Text(
                text = stringResource(id = item.title),
                style = MaterialTheme.typography.headlineMedium,
            )
            FillSpacer()
            // The trailing indicator swaps between the expanded and collapsed icons on each header
            // tap, and reuses the title as its content description.
            Icon(
                if (showItems) expandedIcon() else collapsedIcon(),
                contentDescription = stringResource(id = item.title)
            )
        }
        // Toggling the flag animates the child list in or out; once the exit animation ends, the
        // hidden rows leave the composition.
        AnimatedVisibility(visible = showItems) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                item.list.forEach {
                    // Here the padding comes before the click modifier, the reverse of the header,
                    // so the start indent and vertical gaps lie outside each child's tap area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimensions.paddingExtraLarge,
                                top = AppTheme.dimensions.paddingExtraSmall,
                                bottom = AppTheme.dimensions.paddingExtraSmall,
                            )
                            .clickable(onClick = { it.click() }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 4dp square bullet in half-alpha onBackground marks each child row.
                        Box(
                            modifier = Modifier
                                .height(4.dp)
                                .width(4.dp)
                                .background(MaterialTheme.colorScheme.onBackground.copy(0.5f))
                        )
                        HorizontalSpacer()
                        Text(
                            text = stringResource(id = it.title),
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A mode of 0 draws the row highlighted, with a primary background in the small shape and a
 * darkOnSurface tint; any other value gives a transparent background and an onBackground tint.
 */
@Composable
fun SimpleDrawerItem(
    item: DrawerItems.SimpleDrawerItem,
    mode: Int,
) {
    // The vertical padding is applied before the background, so the gap between stacked rows stays
    // unfilled even when the row is highlighted.
    val modifier = Modifier
        .padding(
            horizontal = 0.dp,
            vertical = AppTheme.dimensions.paddingExtraSmall
        )
        .fillMaxWidth()
        .background(
            if (mode == 0) MaterialTheme.colorScheme.primary else Color.Transparent,
            MaterialTheme.shapes.small
        )
    // Keyed on the item, this keeps the same click lambda across recompositions until a different
    // item is passed.
    val onClick = remember(item) { { item.click() } }
    val tint = if (mode == 0) darkOnSurface else MaterialTheme.colorScheme.onBackground

    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(AppTheme.dimensions.paddingExtraSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = item.title),
                colorFilter = ColorFilter.tint(tint)
            )
        }
        HorizontalSpacer()
        // The optional description is appended at 8sp inside parentheses after the title, so a
        // title "A" with description "B" reads "A (B)", with " (B)" in the smaller size.
        val text = buildAnnotatedString {
            append(stringResource(id = item.title))
            item.description?.let {
                withStyle(
                    SpanStyle(fontSize = 8.sp)
                ) {
                    append(" (")
                    append(stringResource(id = it))
                    append(")")
                }
            }
        }

        // The explicit tint color overrides whatever color the headline style carries, so the text
        // matches the icon in both modes.
        Text(
            text = text,
            color = tint,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
