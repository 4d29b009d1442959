/*
 * Lists the four sides as constants: top, bottom, left and right.
 */
package ir.telmeVan.core.models.showcase

enum class Side {
    Top,
    Bottom,
    Left,
    Right
}
