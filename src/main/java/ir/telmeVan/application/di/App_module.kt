/*
 * Wires the app's Koin dependency graph: one Room database whose DAOs are handed out on request,
 * one Gson configured with custom deserializers, the app-level view models, and a MainService
 * built from a qualified Retrofit. The top-level list bundles this module with the feature modules
 * so they can be loaded together. appModule declares no Retrofit, so the qualified Retrofit must
 * come from one of the other listed modules, or resolving MainService fails.
 */
package ir.telmeVan.application.di

import android.app.Application

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ir.telmeVan.application.data.local.AppDatabase
import ir.telmeVan.application.data.remote.MainRepository
import ir.telmeVan.application.data.remote.MainRepositoryImpl
import ir.telmeVan.application.data.remote.MainService
import ir.telmeVan.application.presentation.auth.AuthViewModel
import ir.telmeVan.application.presentation.main.MainViewModel
import ir.telmeVan.application.presentation.main.extension.ExtensionViewModel
import ir.telmeVan.application.presentation.splash.SplashViewModel
import ir.telmeVan.core.di.coreModule
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.gson.DateDeserializer
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.dideban.di.didebanModule
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.di.historicalMonitoringModule
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.di.instantMonitoringModule
import ir.telmeVan.login.di.loginModule
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.di.marketMapModule
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.utils.ContentDeserializer
import ir.telmeVan.notification.data.utils.NotificationTitleDeserializer
import ir.telmeVan.notification.di.notificationModule
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.profile.di.profileModule
import ir.telmeVan.subscription.data.GatewayResponseDeserializer
import ir.telmeVan.subscription.di.subscriptionModule
import ir.telmeVan.subscription.model.payment.GatewayResponse

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

import retrofit2.Retrofit

import java.util.Date

val appModule = module {
    // A single, so every DAO factory below reads from the same database instance; get() needs an
    // Application registered in the graph.
    single { createAppDatabase(get()) }
    // Factories call the DAO accessor again on each injection, but every call goes through the one
    // shared database.
    factory { get<AppDatabase>().notificationDao() }
    factory { get<AppDatabase>().instanceMonitoringDao() }
    factory { get<AppDatabase>().marketMapDao() }
    factory { get<AppDatabase>().historicalMonitoringDao() }
    // Registers the finished Gson object, not a builder, as a singleton, so any get<Gson>()
    // receives the adapters registered in createGsonBuilder.
    single { createGsonBuilder() }
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { ExtensionViewModel(get()) }
    viewModel { SplashViewModel(get(), get(), get()) }
    viewModel { AuthViewModel(get()) }
    // The qualifier selects the Retrofit variant named "AUTHENTICATED_RETROFIT", and each
    // injection creates a new service proxy from it.
    factory { get<Retrofit>(qualifier("AUTHENTICATED_RETROFIT")).create(MainService::class.java) }
    // Binds the interface type, so consumers asking for MainRepository receive a
    // MainRepositoryImpl.
    factory<MainRepository> { MainRepositoryImpl(get()) }
}

/**
 * Pass this whole list to Koin at startup so cross-module get() calls can resolve.
 */
val telmeVanModule = listOf(
    appModule,
    coreModule,
    loginModule,
    notificationModule,
    profileModule,
    subscriptionModule,
    instantMonitoringModule,
    historicalMonitoringModule,
    marketMapModule,
    didebanModule
)

/**
 * Each call builds a new database object, so code that calls this directly instead of injecting
 * gets a separate instance.
 */
fun createAppDatabase(app: Application): AppDatabase {
    return Room.databaseBuilder(app, AppDatabase::class.java, "ir.telmeVan.application.db")
        .build()
}

/**
 * Gson applies each registered deserializer wherever that exact type appears while parsing,
 * including nested fields.
 */
private fun createGsonBuilder(): Gson {
    return GsonBuilder().apply {
        registerTypeAdapter(
            FeaturePermissions::class.java,
            RemoteFeaturePermissionsDeserializer()
        )
        registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
        // This adapter governs every Date field parsed through this Gson, across all feature
        // modules.
        registerTypeAdapter(Date::class.java, DateDeserializer())
        registerTypeAdapter(GatewayResponse::class.java, GatewayResponseDeserializer())
        registerTypeAdapter(Notification.Content::class.java, ContentDeserializer())
        registerTypeAdapter(NotificationTitle::class.java, NotificationTitleDeserializer())
        registerTypeAdapter(
            RasaPermissions::class.java,
            RasadPermissionsDeserializer()
        )
    }.create()
}
