/*
 * A table view of TableInfo items, visible in BAZAR by default, with an empty permission.
 */
package ir.telmeVan.instantmonitoring.model

data class Table(
    override val id: String,
    override val isVisible: Boolean = true,
    override val title: String,
    override val category: ViewCategory = ViewCategory.BAZAR,
    val items: List<TableInfo>,
    override val permission: String = ""
) : RasadViewData
