/*
 * Immutable category record holding an id, code and name, plus creation and update timestamps.
 */
package ir.telmeVan.subscription.model

import java.util.Date

data class Category(
    val _id: String,
    val code: String,
    val created_at: Date,
    val name: String,
    val updated_at: Date
)
