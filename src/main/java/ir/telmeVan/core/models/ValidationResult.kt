/*
 * Holds a validation outcome; by default it is invalid with no message.
 */
package ir.telmeVan.core.models

data class ValidationResult(
    val isValid: Boolean = false,
    val errorMessage: UiText? = null
)
