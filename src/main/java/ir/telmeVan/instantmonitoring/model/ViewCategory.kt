/*
 * Lists three fixed view categories: BAZAR, FIXED_INCOME and KALA.
 */
package ir.telmeVan.instantmonitoring.model

enum class ViewCategory {
    BAZAR,
    FIXED_INCOME,
    KALA
}
