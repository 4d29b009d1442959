/*
 * Collects a flow of Retrofit user responses wrapped in Resource. It passes each emitted value
 * straight to the view model's handleSignResponse, so the view model does all result handling.
 */
package ir.telmeVan.login.presentation.ui

import retrofit2.Response
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPasswordFirstEmitter<T>(
    private val viewModel: LoginViewModel
) : FlowCollector<Resource<Response<UserResponse>>> {
    
    override suspend fun emit(value: Resource<Response<UserResponse>>) {
        viewModel.handleSignResponse(value)
    }
}
