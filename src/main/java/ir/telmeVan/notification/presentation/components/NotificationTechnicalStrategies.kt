/*
 * Shows a heading and a horizontally scrolling row of rounded labels, one per technical strategy,
 * each label's text taken from its string resource; an empty list renders nothing.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.notification.model.notification.TechnicalStrategy
import androidx.compose.foundation.layout.Arrangement

@Composable
fun NotificationTechnicalStrategies(
    techStList: List<TechnicalStrategy>
) {
    // This guard also hides the heading and spacer, so an empty list leaves no stray title.
    if (techStList.isNotEmpty()) {
        // Heading, spacer and row have no wrapper of their own, so whether they stack vertically
        // depends on the caller's layout.
        Text(
            text = stringResource(R.string.technical_strategy),
            color = MaterialTheme.colorScheme.outlineVariant,
            style = MaterialTheme.typography.labelMedium
        )

        VerticalSpacer(AppTheme.dimensions.marginExtraSmall)

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall)
        ) {
            // Items have no explicit key, so Compose tracks them by position, not by strategy.
            items(techStList.size) { index ->
                val techSt = techStList[index]
                // Background comes before padding, so the colored shape also covers the padding
                // around the text.
                Text(
                    text = stringResource(techSt.textRes),
                    modifier = Modifier
                        .clickable { }
                        .background(
                            color = MaterialTheme.colorScheme.primary,
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(AppTheme.dimensions.marginExtraSmall),
                    color = darkOnSurface,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
