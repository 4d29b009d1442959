package ir.telmeVan.d3android.model

/**
 * Whether each bound belongs to its band: the first word is for the lower bound (to), the second
 * for the upper bound (from).
 */
enum class RangeType {
    INCLUSIVE_INCLUSIVE,
    INCLUSIVE_EXCLUSIVE,
    EXCLUSIVE_INCLUSIVE,
    EXCLUSIVE_EXCLUSIVE
}
