/*
 * Registers notification dependencies with Koin: a new repository on each request, one shared room
 * handler, and the notification ViewModel built from both plus application, session and watch-list
 * dependencies. The Scope extension functions below do the construction, so each get() is resolved
 * against the matching parameter type.
 */
package ir.telmeVan.notification.di

import android.app.Application
import ir.telmeVan.core.network.WatchListRepository
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.repository.NotificationRepository
import ir.telmeVan.notification.data.repository.NotificationRepositoryImpl
import ir.telmeVan.notification.data.socket.NotificationRoomHandler
import ir.telmeVan.notification.presentation.ui.NotificationViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

val notificationModule = module {
    // factory: each request for NotificationRepository builds a new NotificationRepositoryImpl
    // over the resolved NotificationDao.
    factory<NotificationRepository> { createNotificationRepository(get()) }
    // single: one handler is created on first request and reused by every later consumer,
    // including the ViewModel.
    single<NotificationRoomHandler> { createNotificationRoomHandler(get(), get(), get()) }
    viewModel<NotificationViewModel> {  createNotificationViewModel(get(), get(), get(), get(), get())}

}



/**
 * Arguments pass straight through in the same order; namadF receives the repository and
 * watchListHandler the room handler.
 */
internal fun Scope.createNotificationViewModel(
    application: Application,
    watchListHandler: NotificationRoomHandler,
    sessionHandler: SessionManager, namadF: NotificationRepository,
    watchListRepository: WatchListRepository ):
NotificationViewModel = NotificationViewModel(
    application,watchListHandler, sessionHandler,namadF,watchListRepository)



internal fun Scope.createNotificationRoomHandler(
    retrofit:Gson, publicRetrofit: CoroutineScope, socketHandler: SocketHandler
):NotificationRoomHandler = NotificationRoomHandler(retrofit, publicRetrofit,socketHandler)


internal fun Scope.createNotificationRepository(dao: NotificationDao):NotificationRepository =
    NotificationRepositoryImpl(dao)
