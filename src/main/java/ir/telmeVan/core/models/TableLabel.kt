package ir.telmeVan.core.models

import N0.f_2

import f0.l_2
import f0.o

/**
 * When no modifier is passed, it defaults to l_2.a.
 */
data class TableLabel(
    val title: f_2,
    val modifier: o = l_2.a
)
