/*
 * Provides composables for chart headings: a small, centered, muted label that appears only when a
 * title is given, and a larger centered title with an optional smaller parenthesised subtitle.
 * ChartTitleBox wraps ChartTitleText in a full-width box with end padding, passing its own
 * modifier through to the text rather than the box.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ChartHorizontalTitle(
    title: String?,
) {
    // A null title emits nothing at all, so no space is reserved.
    title?.let {
        val textStyle = MaterialTheme.typography.labelSmall
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.outlineVariant,
            style = textStyle,
        )
    }
}

@Composable
fun ChartTitleBox(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The caller's modifier is not applied here; this box always fills the width, and the 48.dp
    // end padding shifts the centered text left of the true center.
    Box(
        modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        ChartTitleText(modifier, title, subtitle, overflow, maxLines)
    }
}

@Composable
fun ChartTitleText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    maxLines: Int = Int.MAX_VALUE,
) {
    val annotatedString = buildAnnotatedString {
        // For title "BTC" and subtitle "1h" the result is "BTC  (1h)", with the two spaces and
        // "(1h)" at 10.sp and "BTC" at the style's size.
        append(title)
        subtitle?.let {
            // The subtitle is appended in a smaller font after the title
            val index = pushStyle(SpanStyle(fontSize = 10.sp))
            try {
                append("  ")
                append("($subtitle)")
            } finally {
                // Popping in finally keeps the builder's style stack balanced, so the smaller size
                // never spills past the subtitle.
                pop(index)
            }
        }
    }
    // The headline style sets the title's size; the pushed span overrides only the font size for
    // the subtitle part.
    val textStyle = MaterialTheme.typography.headlineSmall
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = TextAlign.Center,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}
