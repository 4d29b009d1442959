/*
 * Defines a composable lambda that fills its container and centres a spinner inside a rounded
 * card. The card is painted with the background colour and has an outlineVariant border.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.AppTheme

/** Full-size overlay with a bordered progress indicator in the centre. */
internal val LoadingContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // Background and border are applied before padding, so the card's fill and border both sit
        // outside the padding around the spinner.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
                .padding(AppTheme.dimensions.paddingMedium)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            // Uses the theme's default indicator colour.
            CircularProgressIndicator()
        }
    }
}
