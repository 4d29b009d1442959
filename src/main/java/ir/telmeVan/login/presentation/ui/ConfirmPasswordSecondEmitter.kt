/*
 * Hands each emitted sign-in Resource unchanged to LoginViewModel.handleSignResponse, the same
 * path ConfirmPasswordFirstEmitter takes, so both flows reach one handler.
 */
package ir.telmeVan.login.presentation.ui

import retrofit2.Response
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPasswordSecondEmitter<T>(
    private val viewModel: LoginViewModel
) : FlowCollector<Resource<Response<UserResponse>>> {
    
    override suspend fun emit(value: Resource<Response<UserResponse>>) {
        viewModel.handleSignResponse(value)
    }
}
