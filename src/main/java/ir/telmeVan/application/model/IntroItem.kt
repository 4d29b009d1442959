package ir.telmeVan.application.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

data class IntroItem(
    val title: String,
    val description: AnnotatedString,
    @DrawableRes val image: Int,
){
    /**
     * Lets callers pass plain text, which is wrapped as an AnnotatedString with no styles.
     */
    constructor(
        title: String,
        description: String,
        @DrawableRes image: Int,
    ): this(title, AnnotatedString(text = description), image)
}
