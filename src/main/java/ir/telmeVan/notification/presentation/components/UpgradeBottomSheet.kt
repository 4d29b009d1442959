/*
 * Shows the details of an available app version in a bottom sheet and lets the user start the
 * upgrade. A scrolling list stacks five sections: a heading row with the version name and date, a
 * divider, a horizontal strip of colored tags, a shaded block of bulleted description lines, and a
 * closing divider. A full-width button sits below the list. Pressing the button hands the
 * version's update URL to the caller and then dismisses the sheet. Any other dismissal of the
 * sheet goes straight to the caller's onDismiss.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.models.VersionInfo
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toDateFormat

/**
 * Holds no state of its own. Everything drawn comes from versionInfo, and its only effects are the
 * two callbacks, so passing a different VersionInfo simply redraws the sheet with nothing to
 * reset.
 */
@Composable
fun UpgradeBottomSheet(
    versionInfo: VersionInfo,
    onUpgradeClicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The title slot is left empty and the sheet padding is zero, so the content runs edge to edge
    // and each section below sets its own horizontal padding.
    BottomSheetDialog(
        title = {},
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
            ) {
                // Items are separated by the small padding from the theme. The button is placed
                // after this list rather than inside it, so it is not an item of the list.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
                ) {
                    // The heading row pads only horizontally, because the vertical gaps come from
                    // the list's own spacing.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.paddingLarge, vertical = 0.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives this text all the width the date does not take. The
                            // date is therefore pushed to the end of the row, and a long version
                            // name wraps instead of squeezing the date.
                            Text(
                                text = "لایو تی اس ای ورژن ${versionInfo.versionName}",
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold
                            )
                            // Measured at its natural width after the weighted name, so the date
                            // always keeps the space it needs.
                            Text(
                                text = versionInfo.date.toDateFormat(),
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    item {
                        HorizontalDivider()
                    }
                    // The tag strip scrolls sideways on its own inside this single list item,
                    // using the same large horizontal padding as the heading.
                    item {
                        LazyRow(
                            modifier = Modifier
                                .padding(horizontal = AppTheme.dimensions.paddingLarge),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // toSet drops tags that are equal to an earlier one and keeps the
                            // first-seen order, so a tag listed twice appears once. Each item's
                            // key is the tag's name, and LazyRow expects keys to be unique among
                            // its items.
                            items(
                                items = versionInfo.tags.toSet().toList(),
                                key = { tag -> tag.name }
                            ) { tag ->
                                Row(
                                    modifier = Modifier
                                        .background(
                                            color = tag.color.copy(alpha = 0.15f), // Tag color with transparency
                                            shape = MaterialTheme.shapes.small
                                        )
                                        .padding(AppTheme.dimensions.paddingExtraSmall),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Colored dot in front of the tag label
                                    Box(
                                        modifier = Modifier
                                            .size(4.dp)
                                            .background(tag.color, CircleShape)
                                    )
                                    // The label text comes from the tag's string resource and uses
                                    // the tag's color. The 4 dp dot and the 15%-alpha background
                                    // behind it use that same color.
                                    Text(
                                        text = stringResource(
                                            tag.textRes
                                        ),
                                        color = tag.color,
                                        fontWeight = FontWeight.Normal,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        }
                    }


                    item {

                        // The shaded block uses outlineVariant at 15% alpha with square corners.
                        // Its extra-large horizontal padding indents the bullets further than the
                        // heading and the tags.
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .background(
                                    MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.15f),
                                    RectangleShape
                                )
                                .padding(
                                    horizontal = AppTheme.dimensions.paddingExtraLarge,
                                    vertical = AppTheme.dimensions.paddingSmall
                                ),
                            verticalArrangement = Arrangement.Top,
                        ) {

                            // Adds one bullet row for each description string, in list order.
                            // Repeated strings are shown again, and an empty list leaves only the
                            // padded, shaded strip.
                            versionInfo.descriptions.forEach { item ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The 6 dp outlineVariant dot is centred vertically against
                                    // the text beside it. A line that wraps therefore keeps its
                                    // bullet at mid-height, not at the first line.
                                    Box(
                                        modifier = Modifier
                                            .size(6.dp)
                                            .background(
                                                MaterialTheme.colorScheme.outlineVariant,
                                                CircleShape
                                            ), // For circular bullet points
                                    )
                                    Text(
                                        text = item,
                                        fontWeight = FontWeight.Medium,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        }
                    }

                    // This closing divider marks where the release notes end and the button area
                    // begins.
                    item {
                        HorizontalDivider()
                    }
                }
                // The click passes updateUrl to onUpgradeClicked first and only then calls
                // onDismiss. This way the caller receives the link before the sheet is closed. The
                // bottom padding is extra-large and the height is fixed by the theme's
                // buttonHeight.
                FilledTextButton(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            end = AppTheme.dimensions.paddingMedium,
                            bottom = AppTheme.dimensions.paddingExtraLarge
                        )
                        .height(AppTheme.dimensions.buttonHeight),
                    text = "همین الان به روز شو!",
                    onClick = {
                        onUpgradeClicked.invoke(versionInfo.updateUrl)
                        onDismiss.invoke()
                    },
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        },
        onDismiss = onDismiss,
        padding = 0.dp
    )
}
