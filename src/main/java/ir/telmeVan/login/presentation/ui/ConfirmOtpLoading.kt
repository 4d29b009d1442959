package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

internal object ConfirmOtpLoading {
    /**
     * Only otpState changes; the other fields are kept.
     */
    fun run(model: LoginViewModel) {
        model.setState {
            copy(otpState = UiState.Loading())
        }
    }
}
