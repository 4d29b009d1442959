/*
 * Checks the market map filters that Utils builds. Each size and colour filter's function must
 * read the expected field of the dynamic data, and every filter id named by the default and
 * temporary categories must exist in SettingOptions. A filter's colour bands must never claim the
 * same value twice. The band check probes each finite bound and the values 0.01 either side of it.
 * It reads a band through a local helper that turns the two words of a RangeType name into
 * inclusive or exclusive flags.
 */
package ir.telmeVan.marketMap

import ir.telmeVan.d3android.model.ColorRange
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData
import ir.telmeVan.marketMap.model.SettingOptions
import ir.telmeVan.marketMap.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The market map's filters and colour bands (marketMap/utils/Utils.kt). */
class MarketMapRulesTest {
    private val sizes = Utils.createMapSizeFilters().associateBy { it.name }
    private val colors = Utils.createMapColorFilters().associateBy { it.name }

    @Test
    fun filtersReadTheirFields() {
        val dynamic = DynamicData(tval = -12.5f, plp = 2f, buyNRatio = 45, sellNRatio = 30)
        // TVAL is read as a magnitude, so a trade value of -12.5 gives a size of 12.5.
        assertEquals(12.5f, sizes.getValue("TVAL").function(dynamic, null))
        assertEquals(1.0f, sizes.getValue("SAME_SIZE").function(null, null))
        // Without dynamic data the size is null, even when static data is given.
        assertNull(sizes.getValue("TVAL").function(null, StaticData()))
        // The two ratio filters read the same inputs with opposite signs: buy 45 and sell 30 give
        // 15 for SELL_N_RATIO and -15 for SELL_I_RATIO.
        assertEquals(15, colors.getValue("SELL_N_RATIO").function(dynamic, null)?.toInt())
        assertEquals(-15, colors.getValue("SELL_I_RATIO").function(dynamic, null)?.toInt())
        assertEquals(2f, colors.getValue("PLP").function(dynamic, null))
        // every id the default and temporary categories name exists
        val options = SettingOptions()
        for (category in Utils.createDefaultMarketMapFilters() + Utils.createTempMarketFilter()) {
            assertTrue(options.sizeFilters.any { it.name == category.sizeFilterId })
            assertTrue(options.colorFilters.any { it.name == category.colorFilterId })
            assertTrue(options.labelValueFilters.any { it.name == category.labelValueFilterId })
        }
    }

    /** RangeType: the first word for the lower bound (to), the second for the upper bound (from). */
    private fun ColorRange.holds(v: Float): Boolean {
        // Each word becomes true only when it is INCLUSIVE, so INCLUSIVE_EXCLUSIVE gives v >= to
        // and v < from; destructuring needs at least two words in the name.
        val (low, high) = type.name.split("_").map { it == "INCLUSIVE" }
        return (if (low) v >= to else v > to) && (if (high) v <= from else v < from)
    }

    @Test
    fun colourBandsNeverOverlap() {
        for (filter in colors.values) {
            // Open-ended bounds at ±Float.MAX_VALUE or infinity are dropped, because probing them,
            // or 0.01 beside them, tells nothing.
            val bounds = filter.delimiter.flatMap { listOf(it.from, it.to) }.filter { kotlin.math.abs(it) < Float.MAX_VALUE }
            // Probing at each bound and just past it on both sides catches two neighbouring bands
            // that both include their shared edge.
            val probes = bounds + bounds.map { it + 0.01f } + bounds.map { it - 0.01f }
            for (v in probes) {
                val holding = filter.delimiter.filter { it.holds(v) }
                assertTrue("${filter.name}: $v in ${holding.size} bands", holding.size <= 1)
            }
        }
        val plp = colors.getValue("PLP").delimiter
        // The values 0.5 and 0.51 must land in bands 3 and 4, which pins the side that owns the
        // PLP edge at 0.5.
        assertEquals(plp[3].color, plp.first { it.holds(0.5f) }.color)
        assertEquals(plp[4].color, plp.first { it.holds(0.51f) }.color)
        val sarForosh = colors.getValue("SARFOROSH").delimiter
        // For SARFOROSH, 5 falls in band 6 and 15 in band 5.
        assertEquals(sarForosh[6].color, sarForosh.first { it.holds(5f) }.color)
        assertEquals(sarForosh[5].color, sarForosh.first { it.holds(15f) }.color)
    }
}
