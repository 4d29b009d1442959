/*
 * Wires the subscription feature into Koin. One SubscriptionService is built from the
 * authenticated Retrofit, one SubscriptionRepositoryImpl wraps it, and one
 * SubscriptionPlanRepository wraps that repository. Five view models take those plus
 * SessionManager, Application and SavedStateHandle from the graph. Koin resolves definitions
 * lazily on the first get, so their order in the block does not matter, and SubscriptionViewModel
 * can appear before the singles it uses.
 */
package ir.telmeVan.subscription.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.subscription.data.repository.SubscriptionPlanRepository
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.data.repository.SubscriptionRepositoryImpl
import ir.telmeVan.subscription.data.service.SubscriptionService
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionViewModel
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationViewModel
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionViewModel
import ir.telmeVan.subscription.presentation.subscription.SubscriptionViewModel
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val subscriptionModule = module {
    // The service and repositories below are singles shared by all the view models.
    viewModel {
        SubscriptionViewModel(
            get<SubscriptionPlanRepository>(),
            get<SessionManager>()
        )
    }

    single<SubscriptionService> {
        // Koin fails when this single is first requested if no Retrofit is bound under this
        // qualifier.
        get<Retrofit>(named("AUTHENTICATED_RETROFIT")).create(SubscriptionService::class.java)
    }

    single<SubscriptionRepository> {
        SubscriptionRepositoryImpl(
            get<SubscriptionService>()
        )
    }

    single<SubscriptionPlanRepository> {
        // The plan repository wraps the same SubscriptionRepository instance the view models also
        // receive directly, so both paths reach one service.
        SubscriptionPlanRepository(
            subscriptionRepository = get<SubscriptionRepository>()
        )
    }

    // Each viewModel definition yields a new instance for each owner scope, unlike the singles, so
    // view model state is not shared across screens.
    viewModel {
        ConfirmSubscriptionViewModel(
            application = get<Application>(),
            savedStateHandle = get<SavedStateHandle>(),
            sessionManager = get<SessionManager>(),
            subscriptionRepository = get<SubscriptionRepository>(),
            planRepository = get<SubscriptionPlanRepository>()
        )
    }

    viewModel {
        OrderConfirmationViewModel(
            savedStateHandle = get<SavedStateHandle>(),
            subscriptionRepository = get<SubscriptionRepository>(),
            sessionManager = get<SessionManager>()
        )
    }

    viewModel {
        PurchasedSubscriptionViewModel(
            savedStateHandle = get<SavedStateHandle>(),
            application = get<Application>(),
            sessionManager = get<SessionManager>(),
            subscriptionRepository = get<SubscriptionRepository>()
        )
    }

    viewModel {
        UpgradeSubscriptionViewModel(
            planRepository = get<SubscriptionPlanRepository>(),
            sessionManager = get<SessionManager>(),
            subscriptionRepository = get<SubscriptionRepository>()
        )
    }
}
