package ir.telmeVan.login.presentation.ui

import d9.S_2
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value from the collected flow is passed to handleSignResponse unchanged.
 */
class ConfirmPasswordFirstEmitter<T>(
    private val viewModel: LoginViewModel
) : FlowCollector<Resource<S_2<UserResponse>>> {
    
    override suspend fun emit(value: Resource<S_2<UserResponse>>) {
        viewModel.handleSignResponse(value)
    }
}
