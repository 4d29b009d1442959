/*
 * Fields shared by screen items; being sealed, its implementations must stay in this module and
 * package.
 */
package ir.telmeVan.instantmonitoring.model

sealed interface RasadViewData {
    val id: String
    val isVisible: Boolean
    val category: ViewCategory
    val title: String
    val permission: String
}
