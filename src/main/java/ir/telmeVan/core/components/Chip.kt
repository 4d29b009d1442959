/*
 * Draws a rounded, bordered, clickable box around caller content. When isSelect is true it uses a
 * faint primary tint and a primary border; otherwise the fill is transparent and the border is
 * outlineVariant.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.AppTheme

@Composable
fun Chip(
    isSelect: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Modifier order matters: clip comes before background, so the rectangular fill and the click
    // ripple are cut to the large shape. Clickable comes before padding, so taps on the padded
    // area also count.
    Box(
        modifier = modifier
            .heightIn(min = 32.dp)
            .clip(MaterialTheme.shapes.large)
            .background(
                color = if (isSelect)
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                else
                    Color.Transparent,
                shape = RectangleShape
            )
            .border(
                width = 1.dp,
                color = if (isSelect)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.outlineVariant,
                shape = MaterialTheme.shapes.large
            )
            .clickable { onClick.invoke() }
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ),
        contentAlignment = Alignment.Center
    ) {
        // The content is centred, and the box grows past its 32 dp minimum height when the content
        // is taller.
        content.invoke()

    }
}
