package ir.telmeVan.marketMap.model

import functions.BinaryComposableFunction

import ir.telmeVan.d3android.model.ColorRange

/**
 * Subclasses override every property and pass the same values to this constructor, so both views
 * agree.
 */
open class MarketMapFilter(
    open val id: String,
    open val permission: String,
    open val label: String,
    open val filter: BinaryComposableFunction,
    open val unit: String? = null
) {
    /**
     * Adds colorRanges; permission defaults to the id when omitted.
     */
    class ColorFilter(
        override val id: String,
        override val permission: String = id,
        override val label: String,
        override val filter: BinaryComposableFunction,
        val colorRanges: List<ColorRange>,
        override val unit: String? = null
    ) :
        MarketMapFilter(id, permission, label, filter, unit)

    /**
     * Permission defaults to the id when omitted.
     */
    class SizeFilter(
        override val id: String,
        override val permission: String = id,
        override val label: String,
        override val filter: BinaryComposableFunction,
        override val unit: String? = null
    ) :
        MarketMapFilter(id, permission, label, filter, unit)
}
