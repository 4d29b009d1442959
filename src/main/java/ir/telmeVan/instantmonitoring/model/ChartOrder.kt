/*
 * Room row that stores one chart's position and visibility; id is the key that replace-on-insert
 * and update match on.
 */
package ir.telmeVan.instantmonitoring.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_order")
data class ChartOrder(
    @PrimaryKey
    val id: String,
    val title: String,
    var order: Int,
    val category: ViewCategory = ViewCategory.BAZAR,
    var isVisible: Boolean = true
)
