/*
 * Keeps up to 40 ChartsView instances in one process-wide LRU cache keyed by string id, each entry
 * counting as one. Removal helpers scan a snapshot of keys, then remove the matches from the live
 * cache.
 */
package ir.telmeVan.lightweightcharts.utils

import android.util.LruCache

import ir.telmeVan.core.utils.Logger
import ir.telmeVan.lightweightcharts.view.ChartsView

object ChartCacheManager {
    private val charts = object : LruCache<String, ChartsView>(40) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: ChartsView,
            newValue: ChartsView?
        ) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            // LruCache calls this on eviction, on remove and on a put that replaces a key, so
            // every chart leaving the cache is destroyed.
            oldValue.destroy()
        }
    }

    fun getCharts(tag: String): List<ChartsView> {
        // Case-sensitive substring match; each get also refreshes the match as recently used.
        return charts.snapshot().keys.filter {
            it.contains(other = tag, ignoreCase = false)
        }.map {
            charts.get(it)
        }
    }

    fun add(id: String, chart: ChartsView) {
        charts.put(id, chart)
    }

    fun get(id: String): ChartsView? {
        return charts.get(id)
    }

    fun removeId(id: String) {
        charts.snapshot().keys.filter {
            it == id
        }.let { removeCharts(it) }
        Logger.d(message = "removeCharts: ${charts.snapshot().keys.filter { it == id }} ${charts.snapshot().keys} $id")
    }

    fun removeTag(tag: String) {
        charts.snapshot().keys.filter {
            it.contains(other = tag, ignoreCase = false)
        }.let { removeCharts(it) }
    }

    fun removeLandScapeCache() {
        charts.snapshot().keys.filter {
            // Matches keys whose last character is 2, e.g. "price2" but not "price20".
            it.endsWith(suffix = "2", ignoreCase = false)
        }.let { removeCharts(it) }
    }

    private fun removeCharts(keysToRemove: List<String>) {
        keysToRemove.forEach {
            charts.remove(it)
        }
    }
}
