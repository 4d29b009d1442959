/*
 * Accepts a password only when it is non-blank and at least eight characters long, and otherwise
 * returns a failure carrying the invalid-password string resource.
 */
package ir.telmeVan.core.usecase

import ir.telmeVan.core.R
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult

class ValidatePasswordUseCase {
    operator fun invoke(password: String): ValidationResult {
        return if (password.isNotBlank() && password.length >= 8) {
            ValidationResult(true)
        } else {
            ValidationResult(false, UiText.StringResource(R.string.invalid_password))
        }
    }
}
