/*
 * Koin bindings: each injection of DidebanRoomHandler builds a new instance, and DidebanViewModel
 * gets its three dependencies resolved by type.
 */
package ir.telmeVan.dideban.di

import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.dideban.presentation.ui.DidebanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val didebanModule = module {
    factory { DidebanRoomHandler(get(), get()) }

    viewModel {
        DidebanViewModel(
            get(),
            get(),
            get()
            )
    }
}
