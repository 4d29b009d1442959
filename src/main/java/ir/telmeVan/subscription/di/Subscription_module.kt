package ir.telmeVan.subscription.di

import android.app.Application
import androidx.lifecycle.L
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
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val subscriptionModule = module {
    // Factory, so each injection gets a new view model, while the service and repositories below
    // are singles shared by all of them.
    factory {
        SubscriptionViewModel(
            get<SubscriptionPlanRepository>(),
            get<SessionManager>()
        )
    }

    // Resolved by qualifier: a Retrofit registered under exactly "AUTHENTICATED_RETROFIT" must be
    // in a loaded module, or the first lookup fails at runtime.
    single<SubscriptionService> {
        get<Retrofit>(named("AUTHENTICATED_RETROFIT")).create(SubscriptionService::class.java)
    }

    single<SubscriptionRepository> {
        SubscriptionRepositoryImpl(
            get<SubscriptionService>()
        )
    }

    // Built on the same single SubscriptionRepository instance that the view models also receive
    // directly.
    single<SubscriptionPlanRepository> {
        SubscriptionPlanRepository(
            repo = get<SubscriptionRepository>()
        )
    }

    factory {
        ConfirmSubscriptionViewModel(
            app = get<Application>(),
            context = get<L>(),
            sessionManager = get<SessionManager>(),
            repo = get<SubscriptionRepository>(),
            repo_plan = get<SubscriptionPlanRepository>()
        )
    }

    factory {
        OrderConfirmationViewModel(
            context = get<L>(),
            repo = get<SubscriptionRepository>(),
            sessionManager = get<SessionManager>()
        )
    }

    factory {
        PurchasedSubscriptionViewModel(
            context = get<L>(),
            app = get<Application>(),
            sessionManager = get<SessionManager>(),
            EventRepo = get<SubscriptionRepository>()
        )
    }

    // Gets both repositories, and the plan repository is itself built on the shared
    // SubscriptionRepository.
    factory {
        UpgradeSubscriptionViewModel(
            repo = get<SubscriptionPlanRepository>(),
            sessionManager = get<SessionManager>(),
            EventRepo = get<SubscriptionRepository>()
        )
    }
}
