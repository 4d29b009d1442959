/*
 * Adds one interval's items to the scope. It builds a per-interval object from the interval,
 * spanSpec, pixel sizes and spacing, wraps a GridItemContent under a fixed key, and registers
 * interval.b entries carrying the ItemMapper key.
 */
package app.gridlayout

import R5.y_2

class GridMeasureFunction(
    val scope: a5.p_2,
    val spanSpec: GridCells,
    val gridSizes: LazyTablePxDimensions,
    val itemSpacing: Float,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val interval = value as B.h_2
        val itemMapper = Y4.m_2(interval, spanSpec, gridSizes, itemSpacing)
        val content = interval.c as ItemMapper
        val itemContent = b0.b_2(-274168141, GridItemContent(interval, spanSpec), true)
        val builder = scope
        val item = a5.c_2(itemMapper, content.key, itemContent)
        builder.a.a(interval.b, item)
        return y_2.a
    }
}
