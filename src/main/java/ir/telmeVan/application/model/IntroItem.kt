/*
 * Holds one intro page's title, styled subtitle and drawable image; the secondary constructor
 * wraps a plain subtitle string in an AnnotatedString without styling.
 */
package ir.telmeVan.application.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

data class IntroItem(
    val title: String,
    val subtitle: AnnotatedString,
    @DrawableRes val imageResourceId: Int,
){
    constructor(
        title: String,
        subtitle: String,
        @DrawableRes imageResourceId: Int,
    ): this(title, AnnotatedString(text = subtitle), imageResourceId)
}
