/*
 * Accepts a phone number only when it is non-blank, at least eleven characters and matches
 * CoreUtils' pattern, which itself demands exactly eleven digits starting with 0.
 */
package ir.telmeVan.core.usecase

import ir.telmeVan.core.R
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.core.utils.CoreUtils

class ValidatePhoneNumberUseCase {
    operator fun invoke(phoneNumber: String): ValidationResult {
        return if (phoneNumber.isNotBlank() && phoneNumber.length >= 11 && CoreUtils.isValidPhoneNumber(phoneNumber)) {
            ValidationResult(true)
        } else {
            ValidationResult(false, UiText.StringResource(R.string.invalid_phoneNumber_length))
        }
    }
}
