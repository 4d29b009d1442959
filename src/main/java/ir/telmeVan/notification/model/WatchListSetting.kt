package ir.telmeVan.notification.model

import f6.a_2
import m0.v_2
import s0.g_2

/**
 * title is an Int, not text; only color has a default.
 */
data class WatchListSetting(
    val title: Int,
    val color: v_2 = v_2.j,
    val icon: g_2,
    val onClick: a_2
)
