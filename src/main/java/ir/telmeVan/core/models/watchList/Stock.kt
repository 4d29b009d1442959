package ir.telmeVan.core.models.watchList

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Equality and hashing cover both id and name. Also the row of the notification block list.
 */
@Entity(tableName = "blockeed_stock")
data class Stock(@PrimaryKey val id: String, val name: String)
