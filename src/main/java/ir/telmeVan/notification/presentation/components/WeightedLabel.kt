/*
 * Draws a fixed-height bar split into a green segment showing right and a red segment showing
 * left, each sized by a Row weight derived from its value. Both numbers are converted to Float for
 * the weight math, while the labels format the original Numbers with toLocale and the given number
 * of decimals. The outer Box clips the two rectangular segments to the theme's extraSmall shape,
 * so only the bar's outer corners come out rounded.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.toLocale
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun WeightedLabel(
    modifier: Modifier = Modifier,
    left: Number,
    right: Number,
    decimals: Int = 2
) {
    // Only the segment widths use these Float copies; the labels format left and right directly.
    val leftValue = left.toFloat()
    val rightValue = right.toFloat()

    val total = leftValue + rightValue

    // Weight of each side is 1 plus its share of the total
    val leftWeight = if (total > 0f) (leftValue + total) / total else 1f
    // Example: left = 3, right = 1 gives total 4, leftWeight 7/4 = 1.75 and rightWeight 5/4 =
    // 1.25, so red takes 1.75/3, about 58% of the width. When total is 0 or negative, both weights
    // are 1 and the halves are equal.
    val rightWeight = if (total > 0f) (rightValue + total) / total else 1f

    Box(
        modifier = modifier.height(24.dp).clip(MaterialTheme.shapes.extraSmall),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight below 1 occurs when one value is negative but the total is still positive
            // (left = -2, right = 5 gives leftWeight 1/3). Such weights are raised to 1, so every
            // weight passed to Row.weight stays positive.
            Text(
                text = right.toLocale(fractionDigits = decimals),
                modifier = Modifier.fillMaxHeight()
                    .background(greenColor, RectangleShape)
                    .weight(if (rightWeight < 1f) 1f else rightWeight),
                color = MaterialTheme.colorScheme.background,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
            // The red segment for left follows the green one and uses the same clamping and text
            // styling.
            Text(
                text = left.toLocale(fractionDigits = decimals),
                modifier = Modifier.fillMaxHeight()
                    .background(redColor, RectangleShape)
                    .weight(if (leftWeight < 1f) 1f else leftWeight),
                color = MaterialTheme.colorScheme.background,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}
