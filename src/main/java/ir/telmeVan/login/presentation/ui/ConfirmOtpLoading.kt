package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

internal object ConfirmOtpLoading {
    /**
     * Only confirmOtpState changes; submitState and the other fields are kept.
     */
    fun run(model: LoginViewModel) {
        model.setState { s ->
            s.copy(confirmOtpState = UiState.Loading())
        }
    }
}
