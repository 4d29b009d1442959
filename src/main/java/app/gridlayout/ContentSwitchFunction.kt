/*
 * Dispatches one call argument to one of eight handlers chosen by kind, with itemsPerLine and
 * content as two captured arguments whose real types depend on that kind. Kinds 0 and 1 loop over
 * the b items of a B.h_2 interval, and the other kinds cast their arguments and forward them to
 * functions defined elsewhere. Any kind above 6 or below 0 goes to invoke7. A wrong argument type
 * for the chosen kind fails with ClassCastException at the cast.
 */
package app.gridlayout

import R5.y_2
import T.G_2
import T.c0_2
import ir.telmeVan.application.presentation.intro.addIntroItemsToRow
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.d3android.view.StockTreeMapVew
import ir.telmeVan.instantmonitoring.utils.onCrosshairMoveHandler
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.marketMap.presentation.components.createWindowFlagsDisposable
import ir.telmeVan.marketMap.presentation.components.handleFullscreenChange
import ir.telmeVan.marketMap.presentation.components.renameCategory
import ir.telmeVan.profile.presentation.profile.ProfileContract
import ir.telmeVan.profile.presentation.profile.populateProfileList
import kotlin.jvm.internal.Ref

class ContentSwitchFunction(
    val kind: Int,
    val itemsPerLine: Any?,
    val content: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> invoke0(value)
            1 -> invoke1(value)
            2 -> invoke2(value)
            3 -> invoke3(value)
            4 -> invoke4(value)
            5 -> invoke5(value)
            6 -> invoke6(value)
            else -> invoke7(value)
        }
    }

    private fun invoke7(value: Any?): Any? {
        val scope = value as z.p_2
        return populateProfileList(itemsPerLine as List<*>, content as ProfileContract.State, scope)
    }

    private fun invoke6(value: Any?): Any? {
        val isFullscreen = value as Boolean
        return handleFullscreenChange(itemsPerLine as f6.a_2, content as BaseActivity, isFullscreen)
    }

    private fun invoke5(value: Any?): Any? {
        val scope = value as G_2
        return createWindowFlagsDisposable(itemsPerLine as BaseActivity, content as StockTreeMapVew, scope)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke4(value: Any?): Any? {
        val text = value as String
        return renameCategory(itemsPerLine as Function1<Any?, Any?>, content as c0_2<*>, text)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(value: Any?): Any? {
        val series = content as List<*>
        val params = value as MouseEventParams
        return onCrosshairMoveHandler(itemsPerLine as Function1<Any?, Any?>, series, params)
    }

    private fun invoke2(value: Any?): Any? {
        val scope = value as z.p_2
        return addIntroItemsToRow(itemsPerLine as List<*>, content as C.e_2, scope)
    }

    // Maps every item of the interval and collects the results
    @Suppress("UNCHECKED_CAST")
    private fun invoke1(value: Any?): Any? {
        val interval = value as B.h_2
        for (i in 0 until interval.b) {
            // The first argument is the absolute index, interval start a plus offset i. With a =
            // 10 and b = 3 the calls get 10, 11 and 12 paired with 0, 1 and 2, and the results are
            // appended to itemsPerLine in that order.
            val item = (content as a5.d_2).invoke(interval.a + i, i, interval.c)
            (itemsPerLine as T5.b_2<Any?>).add(item)
        }
        return y_2.a
    }

    // Counts columns and rows from the highest cell indices of the interval
    private fun invoke0(value: Any?): Any? {
        val interval = value as B.h_2
        for (i in 0 until interval.b) {
            val span = (interval.c as ItemMapper).position.invoke(i) as LazySpan
            val columns = itemsPerLine as Ref.IntRef
            // Both refs are shared across calls and only ever raised, so they keep a running
            // maximum. Cells at (column 0, row 0) and (column 2, row 1) give 3 columns and 2 rows.
            columns.element = Math.max(columns.element, span.column + 1)
            val rows = content as Ref.IntRef
            rows.element = Math.max(rows.element, span.row + 1)
        }
        return y_2.a
    }
}
