package ir.telmeVan.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.theme.AppTheme

/**
 * A section title in a list, in the blue of the market reports' titles.
 */
@Composable
fun OkButton(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
            vertical = AppTheme.dimensions.paddingSmall
        ),
        color = Color(0xFF3F7DFC),
        style = MaterialTheme.typography.labelLarge
    )
}
