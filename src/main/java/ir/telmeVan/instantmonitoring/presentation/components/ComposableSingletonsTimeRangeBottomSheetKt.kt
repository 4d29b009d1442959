/*
 * Holds two cached lambdas for a time range sheet. lambda-1 shows the time_range string resource
 * as a title. lambda-2 shows one TimeRange as two formatted dates. Both use the same change-mask
 * test as the other cached lambdas, so each either runs its body or calls composer.L().
 */
package ir.telmeVan.instantmonitoring.presentation.components

import Q.a3_2
import Q.b3_2
import Q.c3_2
import T.m_2
import T.q_2
import T0.p_2
import androidx.compose.foundation.layout.d_2
import i5.M
import ir.telmeVan.core.R
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange

public object `ComposableSingletons$TimeRangeBottomSheetKt` {
    internal val `lambda-1`: (m_2, Int) -> Unit =
        b0.b_2(1264270848, { composer: m_2, `$changed`: Int ->
            if (((`$changed` and 11) != 2 || !(composer as q_2).y())) {
                a3_2.b(M.H(composer, R.string.time_range), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            } else {
                (composer as q_2).L()
            }
        }, false)
    internal val `lambda-2`: (TimeRange, m_2, Int) -> Unit =
        b0.b_2(276542675, { timeRange: TimeRange, composer: m_2, `$changed`: Int ->
            var `$changed`: Int = `$changed`
            // Only when neither low bit is set does g(timeRange) add 4 when true or 2 otherwise.
            if ((`$changed` and 14) == 0) {
                `$changed` = `$changed` or (if ((composer as q_2).g(timeRange)) 4 else 2)
            }
            if ((`$changed` and 91) != 18 || !(composer as q_2).y()) {
                val n = d_2.a
                // Both dates are formatted at the fixed offset "GMT+03:30" and joined with " - ",
                // with the to date first.
                val concat = p_2.i(toTimeFormat(timeRange.to.date, "GMT+03:30"), " - ", toTimeFormat(timeRange.from.date, "GMT+03:30"))
                val style = (composer as q_2).l(c3_2.a)
                a3_2.b(concat, n, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (style as b3_2).n, composer, 48, 0, 65532)
            } else {
                (composer as q_2).L()
            }
        }, false)
}
