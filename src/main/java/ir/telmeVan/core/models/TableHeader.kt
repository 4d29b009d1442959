package ir.telmeVan.core.models

import N0.f_2

data class TableHeader(
    val title: f_2,
    val weight: Float = 1f
) {
    /**
     * Lets callers pass a plain string, and weight still defaults to 1.
     */
    constructor(title: String, weight: Float = 1f) : this(
        title = f_2(6, title, null),
        weight = weight
    )
}
