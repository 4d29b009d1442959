/*
 * Draws a column of two round buttons, up and then down. They do no scrolling themselves; each
 * only sends NotificationContract.Event.OnScrollToItemClicked with a target index.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp

/**
 * The AnimatedVisibilityScope receiver places both buttons inside one AnimatedVisibility block, so
 * they appear and disappear together.
 */
@Composable
internal fun AnimatedVisibilityScope.ScrollButtons(
    onEventSent: (NotificationContract.Event) -> Unit,
) {
    // The medium horizontal and small vertical padding keep the buttons off the screen edge.
    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
            vertical = AppTheme.dimensions.paddingSmall,
        ),
    ) {
        // Modifier order matters here: the shadow comes first so the elevation sits under the
        // circle, and the surface fill and outline are then painted on the same CircleShape. This
        // button targets index 0.
        SimpleIconButton(
            modifier = Modifier
                .shadow(8.dp, CircleShape)
                .background(MaterialTheme.colorScheme.surface, CircleShape)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape),
            icon = Icons.Default.KeyboardArrowUp,
            contentDescription = stringResource(R.string.scroll_to_top),
            onClick = { onEventSent(NotificationContract.Event.OnScrollToItemClicked(0)) },
        )
        // The extra-small margin is the only gap between the two buttons.
        VerticalSpacer(height = AppTheme.dimensions.marginExtraSmall)
        // This button asks for the bottom with Int.MAX_VALUE, an index past any real item, because
        // this composable has no item count to send.
        SimpleIconButton(
            modifier = Modifier
                .shadow(8.dp, CircleShape)
                .background(MaterialTheme.colorScheme.surface, CircleShape)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape),
            icon = Icons.Default.KeyboardArrowDown,
            contentDescription = stringResource(R.string.scroll_to_bottom),
            onClick = { onEventSent(NotificationContract.Event.OnScrollToItemClicked(Int.MAX_VALUE)) },
        )
    }
}
