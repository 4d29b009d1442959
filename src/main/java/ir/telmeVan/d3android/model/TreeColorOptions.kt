package ir.telmeVan.d3android.model

/**
 * numberColors is the font size of the tile labels in pixels; colorRanges are the colour bands.
 */
data class TreeColorOptions(
    val numberColors: Int,
    val colorRanges: List<ColorRange>
)
