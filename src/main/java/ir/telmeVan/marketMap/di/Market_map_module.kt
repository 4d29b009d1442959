/*
 * Koin bindings in which each injection gets a new repository built around a DAO from the graph,
 * and the view model's five constructor arguments are each resolved by type.
 */
package ir.telmeVan.marketMap.di

import ir.telmeVan.marketMap.data.repository.MarketMapRepository
import ir.telmeVan.marketMap.data.repository.MarketMapRepositoryImpl
import ir.telmeVan.marketMap.presentation.ui.MarketMapViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val marketMapModule = module {
    factory<MarketMapRepository> {
        MarketMapRepositoryImpl(
            dao = get()
        )
    }
    viewModel {
        MarketMapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
