/*
 * Lays out a single intro page as a centered column, with the item's image above its title and
 * subtitle.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.application.model.IntroItem
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun IntroItemLayout(item: IntroItem) {
    // spacedBy puts a medium margin between the image and the text block, and the vertical padding
    // keeps the page off its container's edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the image take all the height the text block leaves over.
        // ContentScale.Fit keeps its aspect ratio within that area, and the title doubles as its
        // content description.
        Image(
            painter = painterResource(item.imageResourceId),
            contentDescription = item.title,
            modifier = Modifier
                .weight(1f),
            contentScale = ContentScale.Fit
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and subtitle are centered, with a default vertical spacer between them.
            Text(item.title, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineLarge)
            VerticalSpacer()
            Text(item.subtitle, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge)
        }
    }
}
