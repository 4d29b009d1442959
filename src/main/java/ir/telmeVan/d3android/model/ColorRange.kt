package ir.telmeVan.d3android.model

/**
 * A colour band: values between to (the lower bound) and from (the upper bound) take color. type
 * says which bounds belong to the band.
 */
data class ColorRange(
    val color: String,
    val from: Float,
    val to: Float,
    val type: RangeType
)
