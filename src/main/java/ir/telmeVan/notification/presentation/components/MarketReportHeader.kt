/*
 * Lays out two short labels from string resources in one full-width row. Each label is drawn as a
 * primary-colored LabelShape chip with darkOnSurface text in the small label style. SpaceEvenly
 * splits the leftover width equally around the two boxes. Bottom alignment lines the chips up at
 * their base when their heights differ. endLabel is emitted first and startLabel second.
 */
package ir.telmeVan.notification.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.LabelShape
import ir.telmeVan.core.theme.darkOnSurface

@Composable
fun MarketReportHeader(
    @StringRes endLabel: Int,
    @StringRes startLabel: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {

        // The first box is inset from the row's start edge and the second from its end edge, which
        // keeps both chips away from the outer edges.
        Box(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.paddingMedium,
                ),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Padding comes after background in the chain, so the horizontal padding falls inside
            // the colored chip rather than around it.
            Text(
                text = stringResource(endLabel),
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.primary, shape = LabelShape())
                    .padding(
                        horizontal = AppTheme.dimensions.paddingSmall
                    ),
                color = darkOnSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Box(
            modifier = Modifier
                .padding(
                    end = AppTheme.dimensions.paddingMedium,
                ),
        ) {
            // Unlike the first label, this one is held to a single line and ends with an ellipsis
            // when its text is too long for the available width.
            Text(
                text = stringResource(startLabel),
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.primary, shape = LabelShape())
                    .padding(
                        horizontal = AppTheme.dimensions.paddingSmall
                    ),
                color = darkOnSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }

    }
}
