/*
 * Koin module that builds the shared networking and session graph: two OkHttp clients, each
 * wrapped by its own Retrofit, from which the API services are created. Koin resolves each get()
 * by type when an instance is first requested, so declaration order does not matter, but every
 * requested type must be declared somewhere. A single is built once per container and reused,
 * while a factory builds a new instance on every request.
 */
package ir.telmeVan.core.di

import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.network.AuthInterceptor
import ir.telmeVan.core.network.CrashService
import ir.telmeVan.core.network.NetworkConnectivityListener
import ir.telmeVan.core.network.RefreshTokenService
import ir.telmeVan.core.network.TokenAuthenticator
import ir.telmeVan.core.network.WatchListRepository
import ir.telmeVan.core.network.WatchListService
import ir.telmeVan.core.network.createAuthenticatedOkHttpClient
import ir.telmeVan.core.network.createPublicOkHttpClient
import ir.telmeVan.core.network.createRetrofit
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.core.socket.SocketHandlerImpl
import ir.telmeVan.core.usecase.ValidatePasswordUseCase
import ir.telmeVan.core.usecase.ValidatePhoneNumberUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val coreModule = module {
    factory {
        HttpLoggingInterceptor().apply {
            // HEADERS logs request and response lines and headers but no bodies, and only the two
            // headers below are masked.
            level = HttpLoggingInterceptor.Level.HEADERS
            // Keep session tokens out of the logs
            redactHeader(Constants.X_AUTH_TOKEN)
            redactHeader(Constants.X_REFRESH_TOKEN)
        }
    }
    single<WatchListRepository> { WatchListRepository(get()) }
    // Every unqualified CoroutineScope request receives this one scope, so all holders share it
    // and its Job on the IO dispatcher.
    single<CoroutineScope> { CoroutineScope(Dispatchers.IO)
    }
    single<SocketHandler> { SocketHandlerImpl(get(),get()) }
    single<SessionManager> { SessionManager(get(), get(), get()) }

    // Both clients and both Retrofits are registered only under names, so each lookup must pass
    // named(...) with the matching constant.
    single<OkHttpClient>(named(Constants.PUBLIC_OKHTTP_CLIENT)) {
        createPublicOkHttpClient(get())
    }

    single<OkHttpClient>(named(Constants.AUTHENTICATED_OKHTTP_CLIENT)) {
        createAuthenticatedOkHttpClient(get(), get(), get())
    }

    single<Retrofit>(named(Constants.PUBLIC_RETROFIT)) {
        createRetrofit(get(named(Constants.PUBLIC_OKHTTP_CLIENT)), get())
    }

    single<Retrofit>(named(Constants.AUTHENTICATED_RETROFIT)) {
        createRetrofit(get(named(Constants.AUTHENTICATED_OKHTTP_CLIENT)), get())
    }

    factory { ValidatePhoneNumberUseCase() }
    factory { ValidatePasswordUseCase() }
    factory { NetworkConnectivityListener(get()) }
    // Refresh and crash calls go through the public Retrofit, while the watch list service uses
    // the authenticated one.
    factory { get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(RefreshTokenService::class.java) }
    factory { get<Retrofit>(named(Constants.PUBLIC_RETROFIT)).create(CrashService::class.java) }
    factory { get<Retrofit>(named(Constants.AUTHENTICATED_RETROFIT)).create(WatchListService::class.java) }
    // Each injection gets a new interceptor or authenticator, but they all share the single
    // SessionManager.
    factory { AuthInterceptor(sessionManager = get()) }
    factory { TokenAuthenticator(sessionManager = get()) }
}
