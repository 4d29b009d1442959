package ir.telmeVan.instantmonitoring.model

/**
 * Pairs a label with a selector that reads the label's number from a record, or null.
 */
data class TableInfo(
    val label: String,
    val valueSelector: (Rasad) -> Number?
)
