/*
 * Draws a blurred image with a centered overlay holding a badge text and a button that hands the
 * given link back to the caller.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.theme.AppTheme

@Composable
fun BlurWidget(
    painter: Painter,
    label: String,
    link: String,
    onLinkClicked: (String) -> Unit
) {
    // Box stacks its children, so the Column is drawn over the full-size blurred image.
    Box {
        // label doubles as the image's content description, and Fit scales the whole image to stay
        // visible inside the box without cropping.
        Image(
            modifier = Modifier
                .fillMaxSize()
                // works only on API level >= 31
                .blur(8.dp),
            painter = painter,
            contentDescription = label,
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge text comes from a string resource and sits on a secondary-colored rounded
            // background, with medium horizontal and small vertical padding.
            Text(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondary, MaterialTheme.shapes.medium)
                    .padding(
                        horizontal = AppTheme.dimensions.paddingMedium,
                        vertical = AppTheme.dimensions.paddingSmall,
                    ),
                text = stringResource(R.string.soon),
                color = MaterialTheme.colorScheme.onPrimary
            )
            // The button opens nothing itself; it passes link unchanged to onLinkClicked and
            // leaves opening it to the caller.
            SimpleTextButton(
                text = "بازکردن در سایت",
                onClick = { onLinkClicked(link) }
            )
        }
    }
}
