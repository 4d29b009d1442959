/*
 * Implements a function object whose invoke dispatches on mode, reading three untyped slots plus
 * the call argument as types that differ per mode. Mode 0 passes an ItemList's count, optional
 * key, type and content to a list scope. Mode 1 takes an Int index and builds a cell placement
 * from offsets, sizes and two boundary flags. The remaining modes forward the three slots and arg
 * to named UI handlers. The secondary constructor always yields mode 1.
 */
package ui.chart

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import ir.telmeVan.application.presentation.components.onToggleAnimationEnd
import ir.telmeVan.application.presentation.main.MainContract
import ir.telmeVan.application.presentation.main.copyShareLink
import ir.telmeVan.application.presentation.main.handleNavigationEffect
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.onSaveApprovalResult
import ir.telmeVan.login.presentation.ui.createSmsReceiverEffect

class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : (Any?) -> Any? {

    // The float argument is not used; this form always selects the table item mode.
    constructor(holder: B.h_2, limits: Z4.j_2, dimensions: Z4.m_2, ignored: Float) :
        this(holder, limits, dimensions, 1)

    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0 -> run {
                val scope = arg as z.p_2
                val list = first as ItemList<*>
                val items = list.items
                val count = items.size
                // When second is null no key is built and itemKey stays null.
                val key = second as f6.m_2?
                val itemKey = if (key != null) S0.j_2(10, key, items) else null
                val itemType = L6.b_2(items, 12)
                val content = third as b0.b_2
                val itemContent = X2.z_2(items, list, content, 1)
                val composable = b0.b_2(-1091073711, itemContent, true)
                (scope as z.g_2).d0(count, itemKey, itemType, composable)
                Unit
            }
            1 -> run {
                // arg must be an Int index, or the cast throws ClassCastException.
                val it: Int = arg as Int
                val itemRange = ((first as B.h_2).c as Z4.d_2).a.invoke(it) as Z4.c_2
                val limits = second as Z4.j_2
                val dimensions = third as Z4.m_2
                val startColumnOffset = itemRange.a
                // dimensions.b and c are queried with the ranges before the start column and row,
                // then with the one-element range at the start, so start column 3 uses 0 until 3
                // and then 3 until 4.
                val xOffsetPx = dimensions.b(0 until startColumnOffset)
                val startRowOffset = itemRange.b
                val yOffsetPx = dimensions.c(0 until startRowOffset)
                val startWidth = dimensions.b(startColumnOffset until startColumnOffset + 1)
                val endHeight = dimensions.c(startRowOffset until startRowOffset + 1)
                // True when the start column is below the limit limits.a gives for the start row,
                // so limit 5 with column 3 gives true; hasNext applies the same test with row and
                // column swapped.
                val hasPrevious = startColumnOffset < (limits.a.invoke(startRowOffset) as Number).toInt()
                val hasNext = startRowOffset < (limits.b.invoke(startColumnOffset) as Number).toInt()
                a5.b_2(xOffsetPx, yOffsetPx, startWidth, endHeight, hasPrevious, hasNext)
            }
            2 -> run {
                onToggleAnimationEnd(first as T.Z_2, second as T.c0_2, third as T.c0_2, arg as Float)
            }
            3 -> run {
                copyShareLink(first as F0.v0_2, second as Function1<Any?, Unit>, third as T.c0_2, arg as String)
            }
            4 -> run {
                handleNavigationEffect(first as BaseActivity, second as W2.H_2, third as W2.t_2, arg as MainContract.SideEffect.Navigation)
            }
            5 -> run {
                onSaveApprovalResult(first as f6.a_2, second as f6.a_2, third as BaseActivity, arg as Boolean)
            }
            else -> createSmsReceiverEffect(first as SmsRetrieverClient, second as Context, third as Function1<Any?, Unit>, arg as T.G_2)
        }
}
