/*
 * Shows a centered error message above a retry button in a full-screen column. A null message
 * falls back to the unknown-error text, and button taps reach onButtonClicked through
 * rememberDebounceClick.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.core.R
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

@Composable
fun ErrorLayout(
    text: UiText?,
    onButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = (text ?: ErrorType.Unknown.message).asString(),
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(AppTheme.dimensions.marginMedium)
        FilledTextButton(
            text = stringResource(R.string.try_again),
            onClick = rememberDebounceClick { onButtonClicked() }
        )
    }
}
