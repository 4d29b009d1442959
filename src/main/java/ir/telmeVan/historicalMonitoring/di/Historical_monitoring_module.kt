/*
 * Registers the historical monitoring parts with Koin for constructor injection; each get() is
 * resolved by type from the loaded modules. Factories build a new instance on every request, and
 * viewModel keeps one per ViewModel owner.
 */
package ir.telmeVan.historicalmonitoring.di

import ir.telmeVan.historicalmonitoring.data.repository.HistoricalMonitoringRepository
import ir.telmeVan.historicalmonitoring.data.repository.HistoricalMonitoringRepositoryImpl
import ir.telmeVan.historicalmonitoring.data.socket.HistoricalRoomHandler
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val historicalMonitoringModule = module {
    // Bound to the interface type, so injection asks for HistoricalMonitoringRepository, not the
    // implementation.
    factory<HistoricalMonitoringRepository> { HistoricalMonitoringRepositoryImpl(get()) }
    factory { HistoricalRoomHandler(get(), get()) }
    viewModel { HistoricalMonitoringViewModel(get(), get(), get(), get()) }
}
