/*
 * Models drawer entries as a closed set: plain items with an optional description and icon, groups
 * of plain items with an expanded flag defaulting to true, and a data-free LineItem.
 */
package ir.telmeVan.application.model

sealed class DrawerItems {


    data class SimpleDrawerItem(
        val title: Int,
        val description: Int? = null,
        val icon: Int? = null,
        val click: () -> Unit = {},
    ) : DrawerItems()

    data class DropDownDrawerItem(
        val title: Int,
        val icon: Int? = null,
        val expanded: Boolean = true,
        val list: List<SimpleDrawerItem> = listOf(),
        val click: () -> Unit = {},
    ) : DrawerItems()

    data object LineItem : DrawerItems()

}
