/*
 * Room row for a saved filter category, where an id of 0 lets Room generate the key.
 */
package ir.telmeVan.marketMap.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MapFilterCategory(
    @PrimaryKey(true) val id: Int = 0,
    val title: String,
    val sizeFilterId: String,
    val colorFilterId: String,
    val labelValueFilterId: String
)
