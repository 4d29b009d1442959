/*
 * Holds one cached lambda, keyed by a fixed integer, that emits nothing and calls composer.L()
 * only when ($changed and 11) is 2 and y() is true.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import T.m_2
import T.q_2

public object `ComposableSingletons$RasadTabRowKt` {
    internal val `lambda-1`: (m_2, Int) -> Unit =
        b0.b_2(2025753139, { composer: m_2, `$changed`: Int ->
            if ((`$changed` and 11) == 2 && (composer as q_2).y()) {
                composer.L()
            }
        }, false)
}
