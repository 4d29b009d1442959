package ir.telmeVan.login.presentation.ui

import d9.S_2
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same forwarding as ConfirmPasswordFirstEmitter: each value goes to handleSignResponse unchanged.
 */
class ConfirmPasswordSecondEmitter<T>(
    private val viewModel: LoginViewModel
) : FlowCollector<Resource<S_2<UserResponse>>> {
    
    override suspend fun emit(value: Resource<S_2<UserResponse>>) {
        viewModel.handleSignResponse(value)
    }
}
