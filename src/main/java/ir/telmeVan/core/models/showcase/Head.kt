/*
 * Lists four head shapes for showcase code: circle, triangle, square and ROUND_SQUARE.
 */
package ir.telmeVan.core.models.showcase

enum class Head {
    CIRCLE,
    TRIANGLE,
    SQUARE,
    ROUND_SQUARE
}
