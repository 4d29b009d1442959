/*
 * Id and title pair; as a data class, two instances are equal when both fields match.
 */
package ir.telmeVan.instantmonitoring.model

data class SanayeAutomaticOption(
    val id: Int,
    val title: String
)
