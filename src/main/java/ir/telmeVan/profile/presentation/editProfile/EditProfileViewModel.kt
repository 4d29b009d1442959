/*
 * Loads the user's profile as soon as the view model is created and keeps an editable copy of the
 * first name, last name and national code in state, revalidating each field whenever it changes.
 * Fetching and saving both collect a repository flow on the IO dispatcher. Each emitted Resource
 * goes to collectUser, which maps it onto the profile UiState; a success also overwrites the
 * edited fields with the returned data. Both operations share one job slot, so starting either
 * cancels whichever is still running, and onCleared cancels it.
 */
package ir.telmeVan.profile.presentation.editProfile

import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.profile.data.repository.ProfileRepository
import ir.telmeVan.profile.model.UserProfile
import ir.telmeVan.profile.presentation.editProfile.EditProfileContract.Event
import ir.telmeVan.profile.presentation.editProfile.EditProfileContract.SideEffect
import ir.telmeVan.profile.presentation.editProfile.EditProfileContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileViewModel(
    private val profileRepository: ProfileRepository,
) : BaseViewModel<Event, State, SideEffect>() {

    /**
     * Holds the latest fetch or update coroutine, so only one repository flow is collected at a
     * time.
     */
    private var fetchUserProfileJob: Job? = null

    init {
        // Runs after the property initializers, so the job field already exists when the first
        // load is launched.
        fetchUserProfile()
    }

    override fun setInitialState() = State()

    override fun onTriggerEvent(event: Event) {
        when (event) {
            Event.Refresh -> {
                fetchUserProfile()
            }

            Event.OnConfirmClicked -> {
                updateUserProfile()
            }

            Event.OnBackClicked -> {
                setEffect {
                    SideEffect.Navigation.Back
                }
            }

            is Event.FistNameChanged -> {
                // The value and its validation result are stored in one state copy, so the shown
                // error always matches the text; nothing is saved until confirm.
                setState { copy(
                    firstname = event.firstname,
                    firstnameValidation = validateFirstName(event.firstname)
                )
                }
            }

            is Event.LastNameChanged -> {
                setState { copy(
                    lastname = event.lastname,
                    lastnameValidation = validateLastName(event.lastname)
                )
                }
            }

            is Event.NationalCodeChanged -> {
                setState { copy(
                    nationalCode = event.nationalCode,
                    nationalCodeValidation = validateNationalCode(event.nationalCode)
                )
                }
            }
        }
    }

    /**
     * Moves state updates from the IO collector onto the main dispatcher. On Success the three
     * fields are replaced with the returned values, so unsaved typing is overwritten whenever a
     * refresh or an update finishes.
     */
    private suspend fun collectUser(response: Resource<UserProfile>) = withContext(Dispatchers.Main) {
        setState {
            when (response) {
                is Resource.Error -> {
                    copy(
                        userProfile = UiState.Error(error = response.error)
                    )
                }

                is Resource.Loading -> {
                    copy(
                        userProfile = UiState.Loading()
                    )
                }

                is Resource.Success -> {
                    val data = response.data
                    copy(
                        userProfile = UiState.Success(data),
                        firstname = response.data.firstName,
                        firstnameValidation = validateFirstName(response.data.firstName),
                        lastname = data.lastName,
                        lastnameValidation = validateLastName(data.lastName),
                        nationalCode = data.nationalCode,
                        nationalCodeValidation = validateNationalCode(data.nationalCode)
                    )
                }
            }
        }
    }

//====================================================================================================================== API
    private fun fetchUserProfile() {
        // Cancelling first means a Refresh during a pending update stops collecting that update's
        // results.
        fetchUserProfileJob?.cancel()
        fetchUserProfileJob = viewModelScope.launch(Dispatchers.IO) {
            profileRepository.getUserProfile().collect { response ->
                collectUser(response)
            }
        }
    }

    private fun updateUserProfile() {
        fetchUserProfileJob?.cancel()
        // Confirm likewise cancels an in-flight fetch, so a late fetch result cannot replace the
        // fields being sent.
        fetchUserProfileJob = viewModelScope.launch(Dispatchers.IO) {
            // The values are read from state once, when the coroutine starts; edits made after
            // that are not part of this request.
            val payload = UserProfile(
                firstName = state.value.firstname,
                lastName = state.value.lastname,
                nationalCode = state.value.nationalCode
            )
            profileRepository.updateUserProfile(payload).collect { response ->
                collectUser(response)
            }
        }
    }
//====================================================================================================================== /API

//====================================================================================================================== VALIDATION
    private fun validateFirstName(firstname: String?): ValidationResult{
        // Null or empty fails before the length check, and any shorter text fails too: "Al" (2
        // characters) is rejected, while "Ali" (3) passes.
        if (firstname.isNullOrEmpty() || firstname.length < 3){
            return ValidationResult(
                isValid = false,
                errorMessage = UiText.StringResource(R.string.invalid_firstname)
            )
        }
        return ValidationResult(isValid = true)
    }

    private fun validateLastName(lastname: String?): ValidationResult{
        if (lastname.isNullOrEmpty()  || lastname.length < 3){
            return ValidationResult(
                isValid = false,
                errorMessage = UiText.StringResource(R.string.invalid_lastname)
            )
        }
        return ValidationResult(isValid = true)
    }

    private fun validateNationalCode(nationalCode: String?): ValidationResult{
        // Unlike the names, a null or empty national code counts as valid, so leaving the field
        // blank passes. Any other value is accepted only if CoreUtils.isValidNationalCode returns
        // true.
        if (nationalCode.isNullOrEmpty() || CoreUtils.isValidNationalCode(nationalCode)){
            return ValidationResult(isValid = true)
        }
        return ValidationResult(
            isValid = false,
            errorMessage = UiText.StringResource(R.string.invalid_national_code)
        )
    }
//====================================================================================================================== /VALIDATION

    override fun onCleared() {
        // Cancels any pending fetch or update and drops the reference before the base class
        // finishes clearing.
        fetchUserProfileJob?.cancel()
        fetchUserProfileJob = null
        super.onCleared()
    }


}
