/*
 * Registers the login feature's Koin bindings. A Retrofit service is created from the qualified
 * public Retrofit instance, and a repository is built from a dependency that Koin resolves. The
 * login view model receives that repository along with session and validation helpers.
 */
package ir.telmeVan.login.di

import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.usecase.ValidatePasswordUseCase
import ir.telmeVan.core.usecase.ValidatePhoneNumberUseCase
import ir.telmeVan.login.data.repository.LoginRepository
import ir.telmeVan.login.data.repository.LoginRepositoryImpl
import ir.telmeVan.login.data.service.LoginService
import ir.telmeVan.login.presentation.ui.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val loginModule = module {
    // Factory scope builds a new service on each injection. It needs a Retrofit bound under this
    // qualifier in a loaded module, or Koin throws when it resolves this.
    factory { get<Retrofit>(named("PUBLIC_RETROFIT")).create(LoginService::class.java) }
    factory<LoginRepository> { LoginRepositoryImpl(get()) }
    viewModel {
        LoginViewModel(
            get(),
            get<LoginRepository>(),
            get<SessionManager>(),
            get<ValidatePhoneNumberUseCase>(),
            get<ValidatePasswordUseCase>()
        )
    }
}
