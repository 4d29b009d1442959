/*
 * Koin wiring for the profile feature: the service is built from the Retrofit registered as
 * AUTHENTICATED_RETROFIT, and the repository wraps that service. The edit and transaction view
 * models share that repository, while the profile view model needs only SessionManager.
 */
package ir.telmeVan.profile.di

import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.profile.data.repository.ProfileRepository
import ir.telmeVan.profile.data.repository.ProfileRepositoryImpl
import ir.telmeVan.profile.data.service.ProfileService
import ir.telmeVan.profile.presentation.editProfile.EditProfileViewModel
import ir.telmeVan.profile.presentation.profile.ProfileViewModel
import ir.telmeVan.profile.presentation.transaction.TransactionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val profileModule = module {
    // As a factory, each resolution creates a new service proxy; if no Retrofit is registered
    // under this exact qualifier, Koin fails when resolving it.
    factory<ProfileService> { get<Retrofit>(named("AUTHENTICATED_RETROFIT")).create(ProfileService::class.java) }
    factory<ProfileRepository> { ProfileRepositoryImpl(get<ProfileService>()) }
    viewModel { ProfileViewModel(get<SessionManager>()) }
    viewModel { EditProfileViewModel(get<ProfileRepository>()) }
    viewModel { TransactionViewModel(get<ProfileRepository>()) }
}
