/*
 * Five content lambdas for the upgrade subscription screen, each keyed by its own integer passed
 * to b_2. All take an item, a composer and an int flag word, and run one guard on the flags and
 * the composer's y(). The guard either calls L() or emits the content. The contents are two
 * identical y0_2.e calls, a ThreeDottedLoading, a call on the no_upgrade string, and a
 * VerticalSpacer of the theme's medium margin.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription

import A.t_2
import Q.a3_2
import Q.y0_2
import T.m_2
import T.q_2
import androidx.compose.foundation.layout.d_2
import b0.b_2
import i5.M
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ThreeDottedLoading
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

/**
 * Item lambdas of the upgrade subscription list, each created once and shared.
 */
object `ComposableSingletons$UpgradeSubscriptionScreenKt` {
    internal val lambda_1: Function3<t_2, m_2, Int, Unit> = b_2(-1076049287, { item: t_2, composer: m_2, i: Int ->
        if ((i and 0x51) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            y0_2.e(null, 0f, 0L, composer, 0, 7)
        }
    }, false)

    /**
     * Same body as lambda_1; only the key passed to b_2 differs.
     */
    internal val lambda_2: Function3<t_2, m_2, Int, Unit> = b_2(-26437065, { item: t_2, composer: m_2, i: Int ->
        if ((i and 0x51) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            y0_2.e(null, 0f, 0L, composer, 0, 7)
        }
    }, false)

    internal val lambda_3: Function3<t_2, m_2, Int, Unit> = b_2(-81102416, { item: t_2, composer: m_2, i: Int ->
        if ((i and 0x51) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            ThreeDottedLoading(0f, 0L, 0L, composer, 0, 7)
        }
    }, false)

    internal val lambda_4: Function3<t_2, m_2, Int, Unit> = b_2(-1353655956, { item: t_2, composer: m_2, i: Int ->
        if ((i and 0x51) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            a3_2.b(M.H(composer, R.string.no_upgrade), d_2.a, 0L, 0L, null, 0L, Y0.i(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 130556)
        }
    }, false)

    internal val lambda_5: Function3<t_2, m_2, Int, Unit> = b_2(498369046, { item: t_2, composer: m_2, i: Int ->
        if ((i and 0x51) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            VerticalSpacer(AppTheme.getDimensions(composer, AppTheme.`$stable`).marginMedium, composer, 0, 0)
        }
    }, false)
}
