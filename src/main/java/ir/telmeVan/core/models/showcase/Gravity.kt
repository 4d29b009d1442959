/*
 * Lists the three placement choices available to showcase code: Top, Bottom or Auto.
 */
package ir.telmeVan.core.models.showcase

enum class Gravity {
    Top,
    Bottom,
    Auto
}
