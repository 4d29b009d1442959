/*
 * Groups exactly three Plan values as the standard, silver and gold properties.
 */
package ir.telmeVan.subscription.model

data class Plans(
    val standard: Plan,
    val silver: Plan,
    val gold: Plan
)
