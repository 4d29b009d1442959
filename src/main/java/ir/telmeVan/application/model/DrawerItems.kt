package ir.telmeVan.application.model

sealed class DrawerItems {


    data class SimpleDrawerItem(
        val title: Int,
        val suffix: Int? = null,
        val icon: Int? = null,
        val onClick: () -> Unit = {},
    ) : DrawerItems()

    /**
     * Starts expanded by default. Children can only be SimpleDrawerItem, so dropdowns cannot nest.
     */
    data class DropDownDrawerItem(
        val title: Int,
        val icon: Int? = null,
        val isExpanded: Boolean = true,
        val children: List<SimpleDrawerItem> = listOf(),
        val onClick: () -> Unit = {},
    ) : DrawerItems()

    data object LineItem : DrawerItems()

}
