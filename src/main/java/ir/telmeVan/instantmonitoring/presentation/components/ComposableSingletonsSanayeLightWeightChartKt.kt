/*
 * Holds two cached lambdas for SanayeAutomaticOption items. lambda-1 builds a row that holds an
 * icon picked by the selected flag, followed by the option title. lambda-2 shows only the title.
 * Each lambda first fills in unset bits of its change mask by asking the composer about each
 * parameter. It then decides from the mask and composer.y() whether to run its body or call
 * composer.L().
 */
package ir.telmeVan.instantmonitoring.presentation.components

import Q.a3_2
import Q.p0_2
import T.m_2
import T.q_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import i5.L
import i5.M
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption
import y.k0_2

public object `ComposableSingletons$SanayeLightWeightChartKt` {
    internal val `lambda-1`: (Boolean, SanayeAutomaticOption, m_2, Int) -> Unit =
        b0.b_2(-1116052392, { selected: Boolean, option: SanayeAutomaticOption, composer: m_2, `$changed1`: Int ->
            var `$changed1` = `$changed1`
            // If neither low bit is set, h(selected) adds 4 when true or 2 otherwise; for example,
            // a mask of 0 becomes 4 or 2.
            if ((`$changed1` and 14) == 0) {
                `$changed1` = `$changed1` or (if (((composer as q_2).h(selected))) 4 else 2)
            }
            // Bits 16 and 32, under mask 112, record option in the same way through g(option).
            if ((`$changed1` and 112) == 0) {
                `$changed1` = `$changed1` or (if ((composer as q_2).g(option)) 32 else 16)
            }
            // 731 covers both parameter fields plus bit 1. The body is bypassed only when the
            // masked value is exactly 146, which is 2 + 16 + 128, and y() is true.
            if (((`$changed1` and 731) != 146 || !(composer as q_2).y())) {
                val row =
                    a_2.l(d_2.a, 0.0F, AppTheme.getDimensions(composer, AppTheme.`$stable`).paddingSmall_D9Ej5fM, 1)
                val rowPolicy = k0_2.b(y.i.a, f0.b_2.z, composer, 48)
                val composerImpl = composer as q_2
                val groupKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = f0.a_2.c(composer, row)
                val nodeFactory = E0.j_2.b
                val applier = composerImpl.a_3
                // Emits the row node, then sets its policy, locals, key and modifier.
                composerImpl.V()
                // O chooses between m(nodeFactory) and e0(). Both paths then run the same V calls
                // for policy, locals and modifier.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                T.d_2.V(composer, E0.j_2.f, rowPolicy)
                T.d_2.V(composer, E0.j_2.e, localMap)
                val keySetter = E0.j_2.g
                // The key setter runs when O is set or when H() differs from the key read earlier
                // from P.
                if (composerImpl.O || composerImpl.H() != groupKey) {
                    g7.a_2.t(groupKey, composerImpl, groupKey, keySetter)
                }
                T.d_2.V(composer, E0.j_2.d, materialized)
                // The icon comes from M.t() when selected and from L.q() otherwise, with an empty
                // string as the second argument.
                p0_2.b((if (selected) M.t() else L.q()), "", null, 0L, composer, 48, 12)
                a3_2.b(option.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                // q(true) follows both children and ends the sequence that V() began.
                composerImpl.q(true)
            } else {
                (composer as q_2).L()
            }
        }, false)
    internal val `lambda-2`: (SanayeAutomaticOption, m_2, Int) -> Unit =
        b0.b_2(-1700924005, { option: SanayeAutomaticOption, composer: m_2, `$changed`: Int ->
            var `$changed` = `$changed`
            if ((`$changed` and 14) == 0) {
                `$changed` = `$changed` or (if ((composer as q_2).g(option)) 4 else 2)
            }
            // 91 masks option's field together with bits 1, 8 and 64. Only 18, which is 2 + 16,
            // together with y() true leads to L() instead of the title.
            if (((`$changed` and 91) != 18 || !(composer as q_2).y())) {
                a3_2.b(option.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            } else {
                (composer as q_2).L()
            }
        }, false)
}
