/*
 * Orders map entries by string key, largest first.
 */
package ir.telmeVan.notification.data.socket

import java.util.Comparator

/**
 * Keys compare as strings, not numbers, so "9" sorts before "10".
 */
class SortedByKeyDescending<T> : Comparator<MutableMap.MutableEntry<String, *>> {
    override fun compare(
        o1: MutableMap.MutableEntry<String, *>,
        o2: MutableMap.MutableEntry<String, *>,
    ) = compareValues(o2.key, o1.key)
}
