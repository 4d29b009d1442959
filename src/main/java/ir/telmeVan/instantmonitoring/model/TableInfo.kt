package ir.telmeVan.instantmonitoring.model

/**
 * Pairs a label with a selector that accepts any value, null included.
 */
data class TableInfo(
    val label: String,
    val valueSelector: (Any?) -> Any?
)
