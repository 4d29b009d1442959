/*
 * Draws a thin vertical color bar, 4dp wide with the theme's small shape. indicatorSize is read as
 * dp, so the default 220F gives a 220dp-tall bar.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun NotificationIndicator(color: Color, indicatorSize: Float = 220F) {
    Spacer(
        modifier = Modifier
            .background(color, MaterialTheme.shapes.small)
            .height(indicatorSize.dp)
            .width(4.dp)
    )
}
