/*
 * Builds the fixed setup a market map is drawn from: one placeholder category, four preset
 * categories, the table of color filters and the table of size filters. A category names its
 * filters only by string keys (sizeFilterId, colorFilterId, labelValueFilterId), and those strings
 * match the name fields of filters built further down. A key edited on one side must be edited on
 * the other too. A color filter pairs a lambda that reads one number from DynamicData or
 * StaticData with a list of ColorRange bands, while a size filter pairs such a lambda with no
 * bands. Nothing is kept between calls, so the functions can be called in any order.
 */
package ir.telmeVan.marketMap.utils

import ir.telmeVan.d3android.model.ColorRange
import ir.telmeVan.d3android.model.RangeType
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.MarketMapFilter
import kotlin.math.abs

/**
 * Utils declares no properties, so its results depend only on the literals inside each function.
 * Every function builds new lists and new objects on each call, and two calls never return the
 * same instances.
 */
object Utils {

    /**
     * Returns a category that is kept apart from the presets: its id of -1 cannot clash with the
     * ids 1 to 4 used by createDefaultMarketMapFilters. TVAL is a name in createMapSizeFilters.
     * PLP, used here for both color and label, is a name only in createMapColorFilters and not
     * among the size filter names.
     */
    fun createTempMarketFilter(): MapFilterCategory {
        // Named arguments tie each key to its slot. All three slots take plain string literals
        // here, so swapping, for example, sizeFilterId and colorFilterId would still compile and
        // would only show up when the keys are looked up by name.
        return MapFilterCategory(
            id = -1,
            title = "",
            sizeFilterId = "TVAL",
            colorFilterId = "PLP",
            labelValueFilterId = "PLP"
        )
    }

    /**
     * Returns four preset categories in the order of their ids, 1, 2, 3 and 4, so the list index
     * is always id minus one. Each title is a Persian display string held in a local val that is
     * used only once. Each key must equal the name of a filter built in this object, or that role
     * finds no filter.
     */
    fun createDefaultMarketMapFilters(): List<MapFilterCategory> {
        val customFilterName = "پول درشت حقیقی"
        // Category 1 uses BAZAR_NHM for all three roles, so size, color and label all come from
        // the NHM field. The size comes from abs(NHM) and the color from the signed NHM checked
        // against listBazarNhm. For example, NHM of -2 sizes as 2 and lies between -5 and -1,
        // which is the band with index 1 of redGreenRamp.
        val customFilter = MapFilterCategory(
            id = 1,
            title = customFilterName,
            sizeFilterId = "BAZAR_NHM",
            colorFilterId = "BAZAR_NHM",
            labelValueFilterId = "BAZAR_NHM"
        )

        val customFilterName2 = "ارزش معاملات"
        // Category 2 sizes and labels by TVAL, the absolute value of tval, and colors by PLP
        // through listPlp. For example, plp 2.0 lies between 1.5 and 2.8 and takes
        // redGreenRamp[5], whatever the traded value that sets the tile's size.
        val customFilter2 = MapFilterCategory(
            id = 2,
            title = customFilterName2,
            sizeFilterId = "TVAL",
            colorFilterId = "PLP",
            labelValueFilterId = "TVAL"
        )

        val customFilterName3 = "ورود پول حقیقی"
        // Category 3 sizes and labels by VPOL_REAL, which reads vpol, and colors by SELL_I_RATIO.
        // For example, buyNRatio 10 and sellNRatio 40.0 give 10 - 40 = -30, negated to 30. That
        // lies in the 25..50 band of listSellIRatio, which is redGreenRamp[5], while the tile size
        // still comes from vpol alone.
        val customFilter3 = MapFilterCategory(
            id = 3,
            title = customFilterName3,
            sizeFilterId = "VPOL_REAL",
            colorFilterId = "SELL_I_RATIO",
            labelValueFilterId = "VPOL_REAL"
        )

        val customFilterName4 = "ورود پول حقوقی"
        // Category 4 mirrors category 3. VPOL reads the same vpol field as VPOL_REAL, so the two
        // presets size every tile the same, and only the sign of the color value differs. With buy
        // 10 and sell 40.0 again, SELL_N_RATIO is -30, which falls in the -50..-25 band,
        // redGreenRamp[1], the slot opposite index 5.
        val customFilter4 = MapFilterCategory(
            id = 4,
            title = customFilterName4,
            sizeFilterId = "VPOL",
            colorFilterId = "SELL_N_RATIO",
            labelValueFilterId = "VPOL"
        )

        // The order given here is the order callers receive. Adding a preset means choosing an id
        // not already used, including -1, which createTempMarketFilter takes.
        return listOf(customFilter,customFilter2,customFilter3,customFilter4)
    }

    /**
     * Builds three palettes, then one band list per color filter, then the filters that use them.
     * Each band list holds seven ColorRange entries. Colors are taken from r, rN and redGreenRamp
     * only at indices 0 to 6, which these seven-entry palettes all have. In every entry, from is
     * not below to, so from acts as the upper bound and to as the lower. Each band list is used by
     * exactly one filter, so lists with equal numbers are still separate objects, and editing one
     * leaves its look-alikes unchanged.
     */
    fun createMapColorFilters(): List<MarketMapFilter.ColorFilter> {

        // Green palette, from neutral to strongest
        val r = listOf(
            "#333642",
            "#414554",
            "#254F35",
            "#316946",
            "#318F54",
            "#26C963",
            "#28D65A",
            )

        // Red palette, from neutral to strongest
        val rN = listOf(
            "#333642",
            "#4A4044",
            "#663C3C",
            "#803232",
            "#992828",
            "#C41E1E",
            "#E61919",
            )

        // Seven colors used by the signed lists. In those lists slot 3 covers the band around
        // zero, slots 0 to 2 cover the bands below it and slots 4 to 6 the bands above it. The TOP
        // and KAF lists also mix in string colors that are not part of this ramp.
        val redGreenRamp =
            listOf("#F71E3C", "#B53849", "#733D44", "#414554", "#316946", "#318F54", "#26C963", )

        // Bounds are -2.8, -1.5, -0.5, 0.5, 1.5 and 2.8, with ±Float.MAX_VALUE closing the outer
        // bands so that any finite value has a band. For example, plp -1.0 lies between -1.5 and
        // -0.5 and takes redGreenRamp[2], and plp 3.2 exceeds 2.8 and takes redGreenRamp[6].
        // Neighbouring entries share a bound, for example 0.5 ends one band and starts the next,
        // so only their RangeType values tell them apart at that exact number. Keep the pair
        // matched if a bound moves.
        val listPlp = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -2.8F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -1.5F,
                to = -2.8F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.5F,
                to = -1.5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.5F,
                to = -0.5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 1.5F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 2.8F,
                to = 1.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 2.8F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Same bounds, colors and types as listPlp, entry for entry, but it is its own list, so
        // retuning one leaves the other unchanged. For example, plc 0.3 lies within -0.5..0.5 and
        // takes the middle slot, redGreenRamp[3].
        val listPlc = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -2.8F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -1.5F,
                to = -2.8F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.5F,
                to = -1.5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.5F,
                to = -0.5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 1.5F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 2.8F,
                to = 1.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 2.8F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Uses the r palette with bounds 0, 0.5, 1, 1.5, 2 and 3. The first entry runs from 0 to
        // 0, so only an exact zero takes r[0], and anything above 3 takes r[6]. No entry reaches
        // below zero, so a negative volPerOneMVol matches none of these bands. For example, 1.2
        // lies between 1 and 1.5 and takes r[3].
        val list1MVol = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 0.5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 1F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 1.5F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 2F,
                to = 1.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 3F,
                to = 2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 3F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Shares the zero-only first band and the 0..0.5 second band with list1MVol, then widens
        // to bounds 5, 10, 20 and 50. For example, volShen 12 lies between 10 and 20 and takes
        // r[4]. As with the other r-based lists, no entry covers negative values.
        val listVolShen = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 0.5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 5F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 50F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Same first three bounds as listVolShen (0, 0.5 and 5) but tighter above: 10, 15 and 20.
        // For example, 18 takes r[5] here because it lies between 15 and 20, while the same 18
        // takes r[4] in listVolShen.
        val listValZ = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 0.5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 5F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 15F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 20F,
                to = 15F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Runs the other way from the r-based lists. Entries go from the highest band down, so
        // values above 60 take rN[0], which the palette comment calls the neutral end, and values
        // below 10 take rN[6]. For example, sarForosh 25 lies between 20 and 30 and takes rN[4].
        // Because the last band reaches down to -Float.MAX_VALUE, negative values also land in
        // rN[6].
        val listSarForosh = listOf(
            ColorRange(
                color = rN[0],
                from = Float.MAX_VALUE,
                to = 60F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[1],
                from = 60F,
                to = 50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[2],
                from = 50F,
                to = 40F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[3],
                from = 40F,
                to = 30F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[4],
                from = 30F,
                to = 20F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[5],
                from = 20F,
                to = 10F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = rN[6],
                from = 10F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Uses the same bounds as listSarForosh, 10 to 60 in steps of 10, but with the r palette
        // and rising order. Values below 10 take r[0] and values above 60 take r[6]. For example,
        // sarkhar 25 lies between 20 and 30 and takes r[2] here, while the same 25 takes rN[4] in
        // listSarForosh.
        val listSarkhar = listOf(
            ColorRange(
                color = r[0],
                from = 10F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 20F,
                to = 10F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 30F,
                to = 20F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 40F,
                to = 30F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 50F,
                to = 40F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 60F,
                to = 50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 60F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Signed bounds are -5, -1, -0.2, 0.2, 1 and 5, so the neutral middle band is only 0.4
        // wide. For example, difOrderVal 0.1 takes redGreenRamp[3], and -3 lies between -5 and -1
        // and takes redGreenRamp[1]. listMms repeats these entries exactly as a separate list.
        val listDifOrderVal = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -5F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -1F,
                to = -5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.2F,
                to = -1F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.2F,
                to = -0.2F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 1F,
                to = 0.2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 5F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 5F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Bounds are -100, -50, -25, 25, 50 and 100, so everything from -25 to 25 falls in the
        // middle slot. For example, difOrderSar 60 lies between 50 and 100 and takes
        // redGreenRamp[5], and -30 lies between -50 and -25 and takes redGreenRamp[2].
        val listDifOrderSar = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -100F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -50F,
                to = -100F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -25F,
                to = -50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 25F,
                to = -25F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 50F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 100F,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 100F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Equal to listDifOrderVal in every bound, color and type, yet kept as its own list. For
        // example, mmsY 2 lies between 1 and 5 and takes redGreenRamp[5], and 6 exceeds 5 and
        // takes redGreenRamp[6].
        val listMms = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -5F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -1F,
                to = -5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.2F,
                to = -1F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.2F,
                to = -0.2F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 1F,
                to = 0.2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 5F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 5F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Keeps listPlp's neutral band of ±0.5 but sets the outer bounds at 2.5 and 5. For
        // example, difPlpPlc -3 lies between -5 and -2.5 and takes redGreenRamp[1], while the same
        // -3 in listPlp falls below -2.8 and takes redGreenRamp[0].
        val listDifPlpPlc = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -5F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -2.5F,
                to = -5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.5F,
                to = -2.5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.5F,
                to = -0.5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 2.5F,
                to = 0.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 5F,
                to = 2.5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 5F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Bounds are -4, -2, -1.1, 1.1, 2 and 4, so the middle slot covers -1.1 to 1.1. For
        // example, gNesbi 1.5 lies between 1.1 and 2 and takes redGreenRamp[4], and 1.0 stays in
        // redGreenRamp[3].
        val listGNesbi = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -4F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -2F,
                to = -4F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -1.1F,
                to = -2F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 1.1F,
                to = -1.1F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 2F,
                to = 1.1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 4F,
                to = 2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 4F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Same bounds and colors as listMms and listDifOrderVal. Its last entry is typed
        // EXCLUSIVE_INCLUSIVE where those two use EXCLUSIVE_EXCLUSIVE, so it is not an exact copy
        // of either. This is the list that preset category 1 colors by. For example, NHM 7 exceeds
        // 5 and takes redGreenRamp[6].
        val listBazarNhm = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -5F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -1F,
                to = -5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -0.2F,
                to = -1F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0.2F,
                to = -0.2F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 1F,
                to = 0.2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 5F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Uses the r palette with bounds 0, 5, 10, 20, 35 and 50, an exact zero alone in r[0], and
        // no entry below zero. For example, NHMPerTval 27 lies between 20 and 35 and takes r[4].
        // listHmbRatio holds the same entries as a separate list.
        val listNhmTval = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 35F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 50F,
                to = 35F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Identical entries to listNhmTval, kept separate so the two filters can be retuned on
        // their own. For example, hmbRatio 8 lies between 5 and 10 and takes r[2], and exactly 0
        // takes r[0].
        val listHmbRatio = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 35F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 50F,
                to = 35F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Same bounds and types as listHmbRatio, but with the rN palette. Unlike listSarForosh,
        // higher values take higher indices here. For example, hmsRatio 40 lies between 35 and 50
        // and takes rN[5], and a value above 50 takes rN[6].
        val listHmsRatio = listOf(
            ColorRange(
                color = rN[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[1],
                from = 5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[2],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[3],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[4],
                from = 35F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[5],
                from = 50F,
                to = 35F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = rN[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Signed bounds are -60, -25, -5, 5, 25 and 60, with -5..5 in the middle slot. For
        // example, THMPerTval -30 lies between -60 and -25 and takes redGreenRamp[1], and 70
        // exceeds 60 and takes redGreenRamp[6].
        val listThmTval = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -60F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -25F,
                to = -60F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -5F,
                to = -25F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 5F,
                to = -5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 25F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 60F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 60F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Bounds are -50, -25, -5, 5, 25 and 50, symmetric around zero. SELL_I_RATIO feeds this
        // list the negated difference, so a small difference such as -3 becomes 3 and stays in the
        // middle slot, redGreenRamp[3]. listSellNRatio and listMPN22 hold the same entries.
        val listSellIRatio = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -50F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -25F,
                to = -50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -5F,
                to = -25F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 5F,
                to = -5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 25F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 50F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Identical to listSellIRatio. Because SELL_I_RATIO is the negation of SELL_N_RATIO and
        // the bounds are symmetric, away from the bounds a stock taking index i here takes index 6
        // - i there. For example, buy 12 and sell 40.2 give sell 40 and a difference of -28. That
        // is redGreenRamp[1] here and 28, redGreenRamp[5], in listSellIRatio.
        val listSellNRatio = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -50F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -25F,
                to = -50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -5F,
                to = -25F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 5F,
                to = -5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 25F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 50F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Same bounds and r palette as listNhmTval. Only the last entry's type differs,
        // EXCLUSIVE_EXCLUSIVE instead of EXCLUSIVE_INCLUSIVE. For example, jumpHajm 3 lies between
        // 0 and 5 and takes r[1], and no entry covers negative values.
        val listJumpHajm = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 35F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 50F,
                to = 35F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Entries are not in value order. The first covers values below 0, the second covers
        // values above 40, and the rest step down through 20, 15, 10, 5 and 0, so a higher
        // positive P/E takes a lower index. For example, pe 12 lies between 10 and 15 and takes
        // redGreenRamp[4], pe 3 takes redGreenRamp[6], and pe -2 takes redGreenRamp[0]. Above 40
        // it is redGreenRamp[1].
        val listPE = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = 0F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = Float.MAX_VALUE,
                to = 40F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = 40F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 20F,
                to = 15F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 15F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 10F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = 5F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Bounds are 100, 90, 80, 60, 40, 20, 10 and 0, with no open-ended band, so this list has
        // no entry for values above 100 or below 0. Higher readings take lower indices. For
        // example, RSI14 70 lies between 60 and 80 and takes redGreenRamp[2], and 15 lies between
        // 10 and 20 and takes redGreenRamp[5].
        val listRSI14 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = 100F,
                to = 90F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = 90F,
                to = 80F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = 80F,
                to = 60F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 60F,
                to = 40F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 40F,
                to = 20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 20F,
                to = 10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = 10F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            )
        )

        // Listed from the top down, so positive values take low indices, the reverse of listPlp.
        // For example, bubbleEtf 10 lies between 7 and 15 and takes redGreenRamp[1], and -10 lies
        // between -15 and -7 and takes redGreenRamp[5]. The middle slot covers -2 to 2.
        val listBubbleETF = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = Float.MAX_VALUE,
                to = 15F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = 15F,
                to = 7F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = 7F,
                to = 2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 2F,
                to = -2F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = -2F,
                to = -7F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = -7F,
                to = -15F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = -15F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Covers a mostly negative scale: below -15, then -15, -12, -9, -6, -3 and 0, and anything
        // above 0 jumps straight to redGreenRamp[6]. Slots 4 and 5 of the ramp go unused. The
        // -9..-6 and -6..-3 bands use two string colors that appear again in listTop22, listTop360
        // and listTopAll, so changing either means editing all four lists. For example, top5 -7
        // takes the first of those two colors.
        val listTop5 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -15F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -12F,
                to = -15F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -9F,
                to = -12F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F7511E",
                from = -6F,
                to = -9F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F78A1E",
                from = -3F,
                to = -6F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0F,
                to = -3F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 0F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Same layout as listTop5 with wider bounds: -50, -35, -20, -10, -5 and 0. For example,
        // top22 -12 lies between -20 and -10 and takes the first string color, and -40 lies
        // between -50 and -35 and takes redGreenRamp[1].
        val listTop22 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -50F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -35F,
                to = -50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -20F,
                to = -35F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F7511E",
                from = -10F,
                to = -20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F78A1E",
                from = -5F,
                to = -10F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0F,
                to = -5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 0F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Bounds are -80, -60, -40, -20, -5 and 0. For example, top360 -30 lies between -40 and
        // -20 and takes the first string color, and -3 lies between -5 and 0 and takes
        // redGreenRamp[3]. listTopAll holds the same entries as a separate list.
        val listTop360 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -80F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -60F,
                to = -80F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -40F,
                to = -60F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F7511E",
                from = -20F,
                to = -40F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F78A1E",
                from = -5F,
                to = -20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0F,
                to = -5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 0F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Entry for entry the same as listTop360, kept separate so each scale can change alone.
        // For example, topAll -70 lies between -80 and -60 and takes redGreenRamp[1], and any
        // positive value takes redGreenRamp[6].
        val listTopAll = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -80F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -60F,
                to = -80F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -40F,
                to = -60F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F7511E",
                from = -20F,
                to = -40F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = "#F78A1E",
                from = -5F,
                to = -20F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 0F,
                to = -5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 0F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Uses the r palette with an exact-zero first band, then bounds 2, 4, 8, 15 and 30. No
        // entry covers negative values. For example, fiveDShe 10 lies between 8 and 15 and takes
        // r[4]. listFiveDZ holds the same entries separately.
        val listFiveDSH = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 2F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 4F,
                to = 2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 8F,
                to = 4F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 15F,
                to = 8F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 30F,
                to = 15F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 30F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Identical to listFiveDSH, but this one is read by FIVE_D_Z. For example, fiveDZ 1 lies
        // between 0 and 2 and takes r[1], exactly 0 takes r[0], and 40 exceeds 30 and takes r[6].
        val listFiveDZ = listOf(
            ColorRange(
                color = r[0],
                from = 0F,
                to = 0F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[1],
                from = 2F,
                to = 0F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[2],
                from = 4F,
                to = 2F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[3],
                from = 8F,
                to = 4F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[4],
                from = 15F,
                to = 8F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[5],
                from = 30F,
                to = 15F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = r[6],
                from = Float.MAX_VALUE,
                to = 30F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Mixes sources: values below 0 take redGreenRamp[0] and 0..3 takes r[0]. The bands 3..6,
        // 6..9 and 9..12 take three string colors shared with listKaf22 and listKaf360. Then
        // 12..15 takes redGreenRamp[5] and anything above takes redGreenRamp[6]. For example, kaf5
        // 7 lies between 6 and 9 and takes the second string color.
        val listKaf5 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = 0F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[0],
                from = 3F,
                to = 0F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#2A2E45",
                from = 6F,
                to = 3F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#3A3F63",
                from = 9F,
                to = 6F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#5C60A1",
                from = 12F,
                to = 9F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 15F,
                to = 12F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 15F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            )
        )

        // Same color order as listKaf5 with bounds 0, 5, 20, 40, 60 and 90. For example, kaf22 45
        // lies between 40 and 60 and takes the third string color, and 95 exceeds 90 and takes
        // redGreenRamp[6].
        val listKaf22 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = 0F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[0],
                from = 5F,
                to = 0F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#2A2E45",
                from = 20F,
                to = 5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#3A3F63",
                from = 40F,
                to = 20F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#5C60A1",
                from = 60F,
                to = 40F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 90F,
                to = 60F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 90F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            )
        )

        // Same colors as listKaf5 with bounds 0, 5, 20, 50, 100 and 200. For example, kaf360 45
        // lies between 20 and 50 and takes the second string color, while the same 45 takes the
        // third in listKaf22. A value of 150 lies between 100 and 200 and takes redGreenRamp[5].
        val listKaf360 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = 0F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = r[0],
                from = 5F,
                to = 0F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#2A2E45",
                from = 20F,
                to = 5F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#3A3F63",
                from = 50F,
                to = 20F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = "#5C60A1",
                from = 100F,
                to = 50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 200F,
                to = 100F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 200F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            )
        )

        // Symmetric bounds are -8, -4, -1, 1, 4 and 8. For example, mpi3 2 lies between 1 and 4
        // and takes redGreenRamp[4], and -9 falls below -8 and takes redGreenRamp[0]. listMPN3
        // holds the same entries.
        val listMPI3 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -8F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -4F,
                to = -8F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -1F,
                to = -4F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 1F,
                to = -1F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 4F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 8F,
                to = 4F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 8F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Bounds are -12, -7, -3, 3, 7 and 12. The last entry is typed EXCLUSIVE_INCLUSIVE, while
        // listMPN5, with the same bounds, ends with EXCLUSIVE_EXCLUSIVE. For example, mpi5 -5 lies
        // between -7 and -3 and takes redGreenRamp[2].
        val listMPI5 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -12F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -7F,
                to = -12F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -3F,
                to = -7F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 3F,
                to = -3F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 7F,
                to = 3F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 12F,
                to = 7F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 12F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Same bounds as listSellIRatio, -50 to 50. Its last entry is typed EXCLUSIVE_EXCLUSIVE
        // rather than EXCLUSIVE_INCLUSIVE. For example, mpi22 30 lies between 25 and 50 and takes
        // redGreenRamp[5], and -4 stays in the middle slot.
        val listMPI22 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -50F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -25F,
                to = -50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -5F,
                to = -25F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 5F,
                to = -5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 25F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 50F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Entry for entry the same as listMPI3, but read by MPN3. For example, mpn3 -2 lies
        // between -4 and -1 and takes redGreenRamp[2], and 9 exceeds 8 and takes redGreenRamp[6].
        val listMPN3 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -8F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -4F,
                to = -8F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -1F,
                to = -4F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 1F,
                to = -1F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 4F,
                to = 1F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 8F,
                to = 4F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 8F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Same bounds as listMPI5, ending with EXCLUSIVE_EXCLUSIVE. For example, mpn5 10 lies
        // between 7 and 12 and takes redGreenRamp[5], and 2 lies within -3..3 and takes
        // redGreenRamp[3].
        val listMPN5 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -12F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -7F,
                to = -12F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -3F,
                to = -7F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 3F,
                to = -3F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 7F,
                to = 3F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 12F,
                to = 7F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 12F,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            )
        )

        // Same entries as listSellIRatio and listSellNRatio, typed EXCLUSIVE_INCLUSIVE at the top
        // where listMPI22 uses EXCLUSIVE_EXCLUSIVE. For example, mpn22 4 lies within -5..5 and
        // takes redGreenRamp[3], and -60 falls below -50 and takes redGreenRamp[0].
        val listMPN22 = listOf(
            ColorRange(
                color = redGreenRamp[0],
                from = -50F,
                to = -Float.MAX_VALUE,
                type = RangeType.EXCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[1],
                from = -25F,
                to = -50F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[2],
                from = -5F,
                to = -25F,
                type = RangeType.INCLUSIVE_EXCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[3],
                from = 5F,
                to = -5F,
                type = RangeType.INCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[4],
                from = 25F,
                to = 5F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[5],
                from = 50F,
                to = 25F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            ),
            ColorRange(
                color = redGreenRamp[6],
                from = Float.MAX_VALUE,
                to = 50F,
                type = RangeType.EXCLUSIVE_INCLUSIVE
            )
        )

        // Each entry's name is the key stored in MapFilterCategory.colorFilterId, for example "PLP" in the
        // defaults above, so renaming one means updating those strings too. Every lambda returns
        // null when its source object or field is null. RSI_14, FIVE_D_SHE and FIVE_D_Z read
        // StaticData and ignore DynamicData; all the others do the reverse. G_NESBI, PE and RSI_14
        // pass no unit and take the constructor default. SELL_N_RATIO returns buyNRatio minus
        // sellNRatio, and SELL_I_RATIO returns the same difference negated. The sell side goes
        // through toInt() first, so any fraction there is cut toward zero before the subtraction.
        // For example, buy 45 and sell 30.7 give 15 for SELL_N_RATIO and -15 for SELL_I_RATIO,
        // which lands in the 5..25 band of listSellNRatio and the -25..-5 band of listSellIRatio.
        return listOf(

            MarketMapFilter.ColorFilter(
                name = "PLP",
                desc = "درصد آخرین قیمت",
                unit = "%",
                delimiter = listPlp,
                function = { data: DynamicData?, _: StaticData? -> data?.plp }
            ),

            MarketMapFilter.ColorFilter(
                name = "PLC",
                desc = "درصد قیمت پایانی",
                unit = "%",
                delimiter = listPlc,
                function = { data: DynamicData?, _: StaticData? -> data?.plc }
            ),

            MarketMapFilter.ColorFilter(
                name = "VOL_1MVOL",
                desc = "حجم امروز به میانگین ماه",
                unit = "%",
                delimiter = list1MVol,
                function = { data: DynamicData?, _: StaticData? -> data?.volPerOneMVol }
            ),

            MarketMapFilter.ColorFilter(
                name = "VOL_SHEN",
                desc = "حجم امروز به شناوری",
                unit = "%",
                delimiter = listVolShen,
                function = { data: DynamicData?, _: StaticData? -> data?.volShen }
            ),

            MarketMapFilter.ColorFilter(
                name = "VAL_Z",
                desc = "حجم امروز به کل شرکت",
                unit = "%",
                delimiter = listValZ,
                function = { data: DynamicData?, _: StaticData? -> data?.valPerZ }
            ),

            MarketMapFilter.ColorFilter(
                name = "SARFOROSH",
                desc = "سرانه فروش حقیقی",
                unit = "M",
                delimiter = listSarForosh,
                function = { data: DynamicData?, _: StaticData? -> data?.sarForosh }
            ),

            MarketMapFilter.ColorFilter(
                name = "SARKHAR",
                desc = "سرانه خرید حقیقی",
                unit = "M",
                delimiter = listSarkhar,
                function = { data: DynamicData?, _: StaticData? -> data?.sarkhar }
            ),

            MarketMapFilter.ColorFilter(
                name = "DIF_ORDER_VAL",
                desc = "اختلاف ارزش سفارش ها",
                unit = "B",
                delimiter = listDifOrderVal,
                function = { data: DynamicData?, _: StaticData? -> data?.difOrderVal }
            ),

            MarketMapFilter.ColorFilter(
                name = "DIF_ORDER_SAR",
                desc = "اختلاف سرانه سفارش ها",
                unit = "M",
                delimiter = listDifOrderSar,
                function = { data: DynamicData?, _: StaticData? -> data?.difOrderSar }
            ),

            MarketMapFilter.ColorFilter(
                name = "MMS",
                desc = "ارزش تحرک روز معاملاتی قبل سهامداران",
                unit = "B",
                delimiter = listMms,
                function = { data: DynamicData?, _: StaticData? -> data?.mmsY }
            ),

            MarketMapFilter.ColorFilter(
                name = "DIFF_PLP_PLC",
                desc = "اختلاف آخرین از پایانی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.difPlpPlc },
                delimiter = listDifPlpPlc
            ),

            MarketMapFilter.ColorFilter(
                name = "G_NESBI",
                desc = "قدرت نسبی خریدار حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.gNesbi },
                delimiter = listGNesbi
            ),

            MarketMapFilter.ColorFilter(
                name = "BAZAR_NHM",
                desc = "برآیند پول درشت حقیقی",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.NHM },
                delimiter = listBazarNhm
            ),

            MarketMapFilter.ColorFilter(
                name = "NHM_TVAL",
                desc = "برآیند پول درشت حقیقی به ارزش معاملات",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.NHMPerTval },
                delimiter = listNhmTval
            ),

            MarketMapFilter.ColorFilter(
                name = "HMB_RATIO",
                desc = "درصد خرید درشت حقیقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.hmbRatio },
                delimiter = listHmbRatio
            ),

            MarketMapFilter.ColorFilter(
                name = "HMS_RATIO",
                desc = "درصد فروش درشت حقیقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.hmsRatio },
                delimiter = listHmsRatio
            ),

            MarketMapFilter.ColorFilter(
                name = "THM_TVAL",
                desc = "کل پول درشت حقیقی به ارزش معاملات",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.THMPerTval },
                delimiter = listThmTval
            ),

            MarketMapFilter.ColorFilter(
                name = "SELL_I_RATIO",
                desc = "درصد ورود پول حقیقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? ->
                    data?.sellNRatio?.toInt()?.let { sell ->
                        data.buyNRatio?.let { buy -> (buy - sell) * -1 }
                    }
                },
                delimiter = listSellIRatio
            ),

            MarketMapFilter.ColorFilter(
                name = "SELL_N_RATIO",
                desc = "درصد ورود پول حقوقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? ->
                    data?.sellNRatio?.toInt()?.let { sell ->
                        data.buyNRatio?.let { buy -> buy - sell }
                    }
                },
                delimiter = listSellNRatio
            ),

            MarketMapFilter.ColorFilter(
                name = "JUMP_HAJM",
                desc = "جامپ حجمی معاملات",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.jumpHajm },
                delimiter = listJumpHajm
            ),

            MarketMapFilter.ColorFilter(
                name = "PE",
                desc = "P/E",
                function = { data: DynamicData?, _: StaticData? -> data?.pe },
                delimiter = listPE,
            ),

            MarketMapFilter.ColorFilter(
                name = "RSI_14",
                desc = "RSI 14",
                function = { _: DynamicData?, staticData: StaticData? -> staticData?.RSI14 },
                delimiter = listRSI14,
            ),

            MarketMapFilter.ColorFilter(
                name = "BUBBLE_ETF",
                desc = "حباب صندوق",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.bubbleEtf },
                delimiter = listBubbleETF
            ),

            MarketMapFilter.ColorFilter(
                name = "TOP_5",
                desc = "فاصله از سقف هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top5 },
                delimiter = listTop5
            ),

            MarketMapFilter.ColorFilter(
                name = "TOP_22",
                desc = "فاصله از سقف ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top22 },
                delimiter = listTop22
            ),

            MarketMapFilter.ColorFilter(
                name = "TOP_360",
                desc = "فاصله از سقف سالانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top360 },
                delimiter = listTop360
            ),

            MarketMapFilter.ColorFilter(
                name = "TOP_ALL",
                desc = "فاصله از سقف تاریخی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.topAll },
                delimiter = listTopAll
            ),

            MarketMapFilter.ColorFilter(
                name = "FIVE_D_SHE",
                desc = "حجم هفتگی به شناوری",
                unit = "%",
                function = { _: DynamicData?, staticData: StaticData? -> staticData?.fiveDShe },
                delimiter = listFiveDSH
            ),

            MarketMapFilter.ColorFilter(
                name = "FIVE_D_Z",
                desc = "حجم هفتگی به کل شرکت",
                unit = "%",
                function = { _: DynamicData?, staticData: StaticData? -> staticData?.fiveDZ },
                delimiter = listFiveDZ
            ),

            MarketMapFilter.ColorFilter(
                name = "KAF_5",
                desc = "فاصله از کف هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf5 },
                delimiter = listKaf5
            ),

            MarketMapFilter.ColorFilter(
                name = "KAF_22",
                desc = "فاصله از کف ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf22 },
                delimiter = listKaf22
            ),

            MarketMapFilter.ColorFilter(
                name = "KAF_360",
                desc = "فاصله از کف سالانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf360 },
                delimiter = listKaf360
            ),

            MarketMapFilter.ColorFilter(
                name = "MPI3",
                desc = "درصد سود حقیقی ۳ روزه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi3 },
                delimiter = listMPI3
            ),

            MarketMapFilter.ColorFilter(
                name = "MPI5",
                desc = "درصد سود حقیقی هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi5 },
                delimiter = listMPI5
            ),

            MarketMapFilter.ColorFilter(
                name = "MPI22",
                desc = "درصد سود حقیقی ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi22 },
                delimiter = listMPI22
            ),

            MarketMapFilter.ColorFilter(
                name = "MPN3",
                desc = "درصد سود حقوقی ۳ روزه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn3 },
                delimiter = listMPN3
            ),

            MarketMapFilter.ColorFilter(
                name = "MPN5",
                desc = "درصد سود حقوقی هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn5 },
                delimiter = listMPN5
            ),

            MarketMapFilter.ColorFilter(
                name = "MPN22",
                desc = "درصد سود حقوقی ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn22 },
                delimiter = listMPN22
            )

        )
    }

    /**
     * Size filters carry no bands: each lambda returns a magnitude for one tile. Many names match
     * a color filter that reads the same field, such as SARKHAR. TVAL, Z, HMB_COUNT, HMB, HMS,
     * HMS_COUNT, VPOL_REAL, VPOL and SAME_SIZE have no color filter of the same name. HMS reads
     * hmsCount and HMS_COUNT reads hms, so a category that uses either key gets that field.
     * HMB_COUNT, HMS and SAME_SIZE pass no unit and take the constructor default.
     */
    fun createMapSizeFilters(): List<MarketMapFilter.SizeFilter>{
        // Every size lambda wraps its value in abs(), so a negative reading gives the same tile
        // size as a positive one of the same magnitude. For example, NHM of -3 sizes like 3. A
        // null source or field gives null instead of a size. Z, HMB_COUNT, HMS and JUMP_HAJM call
        // toInt() before abs(), so any fraction is dropped and 7.9 sizes as 7. VPOL_REAL and VPOL
        // both read the vpol field, and VPOL_REAL also sets typeName to "VPOL". SELL_I_RATIO and
        // SELL_N_RATIO share one formula, abs(buyNRatio - sellNRatio.toInt()). For example, buy 20
        // and sell 32.4 give 12. SAME_SIZE returns 1.0F even when both arguments are null, so
        // every tile gets equal weight. The name strings are what MapFilterCategory.sizeFilterId and
        // .labelValueFilterId hold in the defaults above.
        return listOf(
            //Filters with Size
            MarketMapFilter.SizeFilter(
                name = "TVAL",
                desc = "ارزش معاملات",
                function = { data: DynamicData?, _: StaticData? -> data?.tval?.let { abs(it) } },
                unit = "B"
            ),
            MarketMapFilter.SizeFilter(
                name = "VOL_1MVOL",
                desc = "حجم امروز به میانگین ماه",
                function = { data: DynamicData?, _: StaticData? -> data?.volPerOneMVol?.let { abs(it) } },
                unit = "%",
            ),
            MarketMapFilter.SizeFilter(
                name = "VOL_SHEN",
                desc = "حجم امروز به شناوری",
                function = { data: DynamicData?, _: StaticData? -> data?.volShen?.let { abs(it) } },
                unit = "%",
            ),
            MarketMapFilter.SizeFilter(
                name = "VAL_Z",
                desc = "حجم امروز به کل شرکت",
                function = { data: DynamicData?, _: StaticData? -> data?.valPerZ?.let { abs(it) } },
                unit = "%",
            ),
            MarketMapFilter.SizeFilter(
                name = "Z",
                desc = "ارزش بازار",
                function = { _: DynamicData?, staticData: StaticData? -> staticData?.Z?.let { abs(it.toInt()) } },
                unit = "T",
            ),
            MarketMapFilter.SizeFilter(
                name = "SARKHAR",
                desc = "سرانه خرید حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.sarkhar?.let { abs(it) } },
                unit = "M",
            ),
            MarketMapFilter.SizeFilter(
                name = "SARFOROSH",
                desc = "سرانه فروش حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.sarForosh?.let { abs(it) } },
                unit = "M",
            ),
            MarketMapFilter.SizeFilter(
                name = "BAZAR_NHM",
                desc = "برآیند پول درشت حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.NHM?.let { abs(it) } },
                unit = "B",
            ),
            MarketMapFilter.SizeFilter(
                name = "HMB_COUNT",
                desc = "تعداد خرید درشت حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.hmbCount?.let { abs(it.toInt()) } },
            ),
            MarketMapFilter.SizeFilter(
                name = "HMB",
                desc = "ارزش خرید درشت حقیقی",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.hmb?.let { abs(it) } }
            ),
            MarketMapFilter.SizeFilter(
                name = "HMS",
                desc = "تعداد فروش درشت حقیقی",
                function = { data: DynamicData?, _: StaticData? -> data?.hmsCount?.let { abs(it.toInt()) } }
            ),
            MarketMapFilter.SizeFilter(
                name = "HMS_COUNT",
                desc = "ارزش فروش درشت حقیقی",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.hms?.let { abs(it) } }
            ),
            MarketMapFilter.SizeFilter(
                name = "VPOL_REAL",
                desc = "ارزش ورود پول حقیقی",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.vpol?.let { abs(it) } },
                typeName = "VPOL",
            ),
            MarketMapFilter.SizeFilter(
                name = "VPOL",
                desc = "ارزش ورود پول حقوقی",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.vpol?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "DIF_ORDER_VAL",
                desc = "اختلاف ارزش سفارش ها",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.difOrderVal?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "DIF_ORDER_SAR",
                desc = "اختلاف سرانه سفارش ها",
                unit = "M",
                function = { data: DynamicData?, _: StaticData? -> data?.difOrderSar?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MMS",
                desc = "ارزش تحرک روز معاملاتی قبل سهامداران",
                unit = "B",
                function = { data: DynamicData?, _: StaticData? -> data?.mmsY?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "SELL_I_RATIO",
                desc = "درصد ورود پول حقیقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? ->
                    data?.sellNRatio?.toInt()?.let { sell ->
                        data.buyNRatio?.let { buy -> buy - sell }?.let { abs(it) }
                    }
                },
            ),

            MarketMapFilter.SizeFilter(
                name = "SELL_N_RATIO",
                desc = "درصد ورود پول حقوقی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? ->
                    data?.sellNRatio?.toInt()?.let { sell ->
                        data.buyNRatio?.let { buy -> buy - sell }?.let { abs(it) }
                    }
                },
            ),

            MarketMapFilter.SizeFilter(
                name = "THM_TVAL",
                desc = "کل پول درشت حقیقی به ارزش معاملات",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.THMPerTval?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "JUMP_HAJM",
                desc = "جامپ حجمی معاملات",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.jumpHajm?.let { abs(it.toInt()) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "BUBBLE_ETF",
                desc = "حباب صندوق",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.bubbleEtf?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "TOP_5",
                desc = "فاصله از سقف هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top5?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "TOP_22",
                desc = "فاصله از سقف ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top22?.let { abs(it) } },
            ),


            MarketMapFilter.SizeFilter(
                name = "TOP_360",
                desc = "فاصله از سقف سالانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.top360?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "TOP_ALL",
                desc = "فاصله از سقف تاریخی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.topAll?.let { abs(it) } },
            ),


            MarketMapFilter.SizeFilter(
                name = "KAF_5",
                desc = "فاصله از کف هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf5?.let { abs(it) } },
            ),


            MarketMapFilter.SizeFilter(
                name = "KAF_22",
                desc = "فاصله از کف ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf22?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "KAF_360",
                desc = "فاصله از کف سالانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.kaf360?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPI3",
                desc = "درصد سود حقیقی ۳ روزه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi3?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPI5",
                desc = "درصد سود حقیقی هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi5?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPI22",
                desc = "درصد سود حقیقی ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpi22?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPN3",
                desc = "درصد سود حقوقی ۳ روزه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn3?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPN5",
                desc = "درصد سود حقوقی هفتگی",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn5?.let { abs(it) } },
            ),

            MarketMapFilter.SizeFilter(
                name = "MPN22",
                desc = "درصد سود حقوقی ماهانه",
                unit = "%",
                function = { data: DynamicData?, _: StaticData? -> data?.mpn22?.let { abs(it) } },
            ),

            // Every item gets the same size
            MarketMapFilter.SizeFilter(
                name = "SAME_SIZE",
                desc = "هم اندازه",
                function = { _: DynamicData?, _: StaticData? -> 1.0F },
            ),
        )
    }
}
