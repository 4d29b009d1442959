/*
 * Groups the edit-profile screen's contract types: Event carries user input and button actions in,
 * State holds the editable fields, the loaded profile and per-field validation results, and
 * SideEffect carries one-off navigation or messages out.
 */
package ir.telmeVan.profile.presentation.editProfile

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.profile.model.UserProfile

class EditProfileContract {
    sealed class Event : ViewEvent {
        data object Refresh : Event()
        data class FistNameChanged(val firstname: String) : Event()
        data class LastNameChanged(val lastname: String) : Event()
        data class NationalCodeChanged(val nationalCode: String) : Event()
        data object OnConfirmClicked : Event()
        data object OnBackClicked : Event()
    }

    /**
     * Name and code fields start as null, so a field the user never touched stays distinct from
     * one set to an empty string.
     */
    data class State(
        val firstname: String? = null,
        val lastname: String? = null,
        val nationalCode: String? = null,
        val userProfile: UiState<UserProfile> = UiState.Idle(),
        val firstnameValidation: ValidationResult = ValidationResult(),
        val lastnameValidation: ValidationResult = ValidationResult(),
        val nationalCodeValidation: ValidationResult = ValidationResult(true),
    ) : ViewState


    /**
     * One-off outputs kept out of State; nesting Navigation lets navigation targets be matched
     * apart from messages.
     */
    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
        }
        data class ShowMessage(val message: UiText) : SideEffect()
    }
}
