package ir.telmeVan.d3android.model

/**
 * One tile of the treemap, or a group of tiles when children is set. size gives the area, color the
 * value looked up in the colour bands and labelValue the number shown under the label.
 */
data class TreeMapNodeData(
    val label: String,
    val size: Float? = null,
    val labelValue: Float? = null,
    val color: Float? = null,
    val children: List<TreeMapNodeData>? = null
)
