/*
 * Draws a notification's header row, with a colored title label at the start and an optional time
 * label at the end, pushed apart by SpaceBetween. Both labels use LabelShape, small label
 * typography and single-line ellipsis. When data is missing they fall back to fixed colors.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.LabelShape
import ir.telmeVan.core.theme.LightBackground
import ir.telmeVan.notification.model.notification.NotificationTitle

@Composable
fun NotificationHeader(
    title: NotificationTitle?,
    notificationTime: String?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title label is always shown, empty when there is no title text
        val titleText = title?.text?.let { resId -> stringResource(resId) } ?: ""
        // Modifier order matters here. The first padding is an outer margin, the background then
        // paints the LabelShape, and the second padding insets the text inside the colored label.
        // With no title, the label gets a yellow background and the theme background color for its
        // text.
        Text(
            text = titleText,
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.paddingMedium
                )
                .background(
                    color = title?.color ?: Color.Yellow,
                    shape = LabelShape()
                )
                .padding(
                    horizontal = AppTheme.dimensions.paddingSmall
                ),
            color = title?.textColor ?: MaterialTheme.colorScheme.background,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )

        // When notificationTime is null, no time label is composed and the title alone stays at
        // the start of the row.
        notificationTime?.let { time ->
            Text(
                text = time,
                modifier = Modifier
                    .padding(
                        end = AppTheme.dimensions.paddingMedium
                    )
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = LabelShape()
                    )
                    .padding(
                        horizontal = AppTheme.dimensions.paddingSmall
                    ),
                color = LightBackground,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
