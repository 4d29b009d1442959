/*
 * Holds one cached lambda, made by b0.b_2 with a fixed integer key, that shows a fixed Persian
 * hint about chart order and visibility. The hint is padded with theme dimensions and drawn with
 * the style read from c3_2.a.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import Q.a3_2
import Q.b3_2
import Q.c3_2
import T.m_2
import T.q_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import ir.telmeVan.core.theme.AppTheme

public object `ComposableSingletons$ChartListKt` {
    internal val `lambda-1`: (z.b_2, m_2, Int) -> Unit =
        b0.b_2(-473171009, { it: z.b_2, composer: m_2, `$changed`: Int ->
            if ((`$changed` and 0x51) != 16 || !(composer as q_2).y()) {
                val style = (composer as q_2).l(c3_2.a)
                val textStyle = (style as b3_2).n
                val paddingSmall = AppTheme.getDimensions(composer, AppTheme.`$stable`).paddingSmall_D9Ej5fM
                // paddingMedium and then paddingSmall from AppTheme are passed to a_2.k on d_2.c,
                // and the result is the text's modifier.
                val n =
                    a_2.k(d_2.c, AppTheme.getDimensions(composer, AppTheme.`$stable`).paddingMedium_D9Ej5fM, paddingSmall)
                a3_2.b("میتوانید در بخش تنظیمات ترتیب و نمایش چارت ها را تنظیم کنید.", n, 0L, 0L, null, 0L, Y0.i(3), 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65020)
            } else {
                (composer as q_2).L()
            }
        }, false)
}
