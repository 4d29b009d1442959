/*
 * Koin wiring for the instant-monitoring feature. The repository and room handler are factories,
 * so each injection builds a new instance. The view model is declared through Koin's viewModel
 * DSL, and every constructor argument is resolved by type with get().
 */
package ir.telmeVan.instantmonitoring.di

import ir.telmeVan.instantmonitoring.data.repository.InstanceMonitoringRepository
import ir.telmeVan.instantmonitoring.data.repository.InstanceMonitoringRepositoryImpl
import ir.telmeVan.instantmonitoring.data.socket.InstantMonitoringRoomHandler
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val instantMonitoringModule = module {
    factory<InstanceMonitoringRepository> {
        InstanceMonitoringRepositoryImpl(get())
    }

    factory<InstantMonitoringRoomHandler> {
        InstantMonitoringRoomHandler(get(), get(), get())
    }

    viewModel<InstantMonitoringViewModel> {
        InstantMonitoringViewModel(get(), get(), get(), get())
    }
}
