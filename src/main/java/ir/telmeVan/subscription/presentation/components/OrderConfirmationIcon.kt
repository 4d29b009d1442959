/*
 * Draws a centered payment-result badge: a tinted circle holding a check or cancel icon,
 * optionally followed by a caption. The single isSuccess flag sets the color, the icon and the
 * caption together, so the three always agree, while showText only decides whether the caption is
 * drawn.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor

@Composable
fun OrderConfirmationIcon(
    isSuccess: Boolean,
    showText: Boolean = true,
) {
    // One color feeds both the circle background and the icon tint, which keeps the badge in a
    // single hue for each outcome.
    val color = if (isSuccess) greenColor else redColor
    val dimensions = AppTheme.dimensions
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensions.paddingMedium,
                    vertical = 32.dp,
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensions.marginLarge, Alignment.CenterVertically),
    ) {
        // A 96dp circle around a 48dp icon leaves a 24dp tinted ring on every side; the background
        // uses the same color at 15% alpha, so the solid icon stands out against it.
        Box(
            modifier =
                Modifier
                    .size(96.dp)
                    .background(
                        color = color.copy(alpha = 0.15f),
                        shape = CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isSuccess) Icons.Default.CheckCircle else Icons.Default.Cancel,
                contentDescription = "payment",
                modifier = Modifier.size(48.dp),
                tint = color,
            )
        }
        // With showText false the Column has a single child, so the marginLarge gap from spacedBy
        // is never added and only the circle is left.
        if (showText) {
            Text(
                text =
                    buildString {
                        // The caption is built from parts: the failure case inserts the negating
                        // prefix between the word for payment and the word for successful, so one
                        // builder covers both outcomes.
                        append("پرداخت ")
                        if (!isSuccess) append("نا")
                        append("موفق")
                    },
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }
}
