/*
 * Describes a market map filter by its name, description, optional unit and a function that
 * computes a number from the given DynamicData and StaticData, with null meaning no value. The
 * colour and size variants override every property and pass the same values up to the base
 * constructor, so the base and the subclass hold matching values. Only the colour variant adds
 * colour bands.
 */
package ir.telmeVan.marketMap.model

import ir.telmeVan.d3android.model.ColorRange
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData

open class MarketMapFilter(
    open val name: String,
    open val typeName: String,
    open val desc: String,
    open val function: (DynamicData?, StaticData?) -> Number?,
    open val unit: String? = null
) {
    /**
     * Adds the colour bands (delimiter); typeName defaults to the name when omitted.
     */
    class ColorFilter(
        override val name: String,
        override val typeName: String = name,
        override val desc: String,
        override val function: (DynamicData?, StaticData?) -> Number?,
        val delimiter: List<ColorRange>,
        override val unit: String? = null
    ) :
        MarketMapFilter(name, typeName, desc, function, unit)

    /**
     * typeName defaults to the name when omitted.
     */
    class SizeFilter(
        override val name: String,
        override val typeName: String = name,
        override val desc: String,
        override val function: (DynamicData?, StaticData?) -> Number?,
        override val unit: String? = null
    ) :
        MarketMapFilter(name, typeName, desc, function, unit)
}
