/*
 * Header title plus a weight that defaults to 1. The String constructor wraps its title in an
 * AnnotatedString.
 */
package ir.telmeVan.core.models

import androidx.compose.ui.text.AnnotatedString

data class TableHeader(
    val title: AnnotatedString,
    val weight: Float = 1f
) {
    constructor(title: String, weight: Float = 1f) : this(
        title = AnnotatedString(title),
        weight = weight
    )
}
