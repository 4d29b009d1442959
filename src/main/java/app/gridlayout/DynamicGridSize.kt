/*
 * A grid size whose column and row sizes come from per-index functions.
 */
package app.gridlayout

data class DynamicGridSize(
    val columnSize: (Int) -> a1.e_2,
    val rowSize: (Int) -> a1.e_2,
) : GridSize {
    override fun toString(): String = "Dynamic(columnSize=$columnSize, rowSize=$rowSize)"
}
