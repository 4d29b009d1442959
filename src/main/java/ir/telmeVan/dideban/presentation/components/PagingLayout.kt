/*
 * Renders a centered row of four page buttons around a page counter, or renders nothing when
 * itemCount is zero or negative. The composable holds no state. It reads currentPage as zero-based
 * and totalPages as a count, and each button only invokes its callback, so the caller must change
 * currentPage for the counter to move. Only the two inner buttons compute an enabled flag from
 * these values. The two outer buttons pass no enabled argument.
 */
package ir.telmeVan.dideban.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.theme.AppTheme

@Composable
internal fun PagingLayout(
    currentPage: Int,
    totalPages: Int,
    itemCount: Int,
    onNextPageClicked: () -> Unit,
    onPrevPageClicked: () -> Unit,
    onLastPageClicked: () -> Unit,
    onFirstPageClicked: () -> Unit,
) {
    // itemCount is used only in this guard, so an empty result shows neither the counter nor any
    // button.
    if (itemCount > 0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingMedium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This Home-icon button invokes onLastPageClicked. It has no enabled argument, so
            // currentPage never disables it.
            SimpleIconButton(
                modifier = Modifier.clip(MaterialTheme.shapes.small),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.outlineVariant,
                ),
                icon = Icons.Default.Home,
                onClick = onLastPageClicked,
                tint = MaterialTheme.colorScheme.background,
            )
            // The Refresh-icon button invokes onNextPageClicked and is enabled only while
            // currentPage < totalPages - 1. With totalPages 5 (pages 0 to 4), it is enabled at
            // page 3 and disabled at page 4. If totalPages is 0, the bound is -1, so the button is
            // never enabled. When disabled, it shows disabledContainerColor.
            SimpleIconButton(
                modifier = Modifier.clip(MaterialTheme.shapes.small),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.outlineVariant,
                ),
                icon = Icons.Default.Refresh,
                onClick = onNextPageClicked,
                enabled = currentPage < totalPages - 1,
                tint = MaterialTheme.colorScheme.background,
            )
            // The counter shows the total first and then the one-based current page. For example,
            // currentPage 2 with totalPages 5 gives "5 / 3".
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingSmall),
                text = "$totalPages / ${currentPage + 1}",
                style = MaterialTheme.typography.labelMedium,
            )
            // The Search-icon button invokes onPrevPageClicked and is enabled only when
            // currentPage > 0, so it is disabled on page 0.
            SimpleIconButton(
                modifier = Modifier.clip(MaterialTheme.shapes.small),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.outlineVariant,
                ),
                icon = Icons.Default.Search,
                onClick = onPrevPageClicked,
                enabled = currentPage > 0,
                tint = MaterialTheme.colorScheme.background,
            )
            // The forward-arrow button invokes onFirstPageClicked. Like the Home-icon button, it
            // passes no enabled argument.
            SimpleIconButton(
                modifier = Modifier.clip(MaterialTheme.shapes.small),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.outlineVariant,
                ),
                icon = Icons.AutoMirrored.Filled.ArrowForward,
                onClick = onFirstPageClicked,
                tint = MaterialTheme.colorScheme.background,
            )
        }
    }
}
