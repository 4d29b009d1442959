package ir.telmeVan.core.models

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * When no modifier is passed, it defaults to Modifier.
 */
data class TableLabel(
    val title: AnnotatedString,
    val modifier: Modifier = Modifier
)
