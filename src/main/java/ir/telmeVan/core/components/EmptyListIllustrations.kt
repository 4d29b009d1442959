/*
 * Shows an empty-list placeholder, a padded, scrollable column that centers an illustration above
 * a caption, both defaulting to the module's empty-list resources.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme

/**
 * The default title and illustration are resolved from resources during composition, so they
 * follow the current locale and theme unless the caller passes its own.
 */
@Composable
fun EmptyListIllustrations(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.empty_list),
   illustration: Painter = painterResource(id = R.drawable.empty_list)
    ) {

    // Because the padding comes after verticalScroll, it scrolls with the content, and scrolling
    // keeps the caption reachable when the height is short.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimensions.paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Images are capped at 300 dp tall, while smaller ones keep their natural height.
        Image(
            painter = illustration,
            contentDescription = title,
            modifier = Modifier
                .heightIn(max = 300.dp)
                .wrapContentHeight(),

            )

        VerticalSpacer()

        // The same title also serves as the image's content description.
        Text(text = title)
    }
}
