package ir.telmeVan.core.models.showcase

/**
 * Arrow from a showcase message to its item. animationDuration is in ms; with animSize the head
 * grows to headSize after the line is drawn, otherwise it appears at full size.
 */
data class Arrow(
    val side: Side,
    val animSize: Boolean,
    val animationDuration: Int,
    val head: Head,
    val curved: Boolean,
    val headSize: Float = 24f,
)
