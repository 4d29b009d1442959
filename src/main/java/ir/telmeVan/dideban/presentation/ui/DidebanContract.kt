/*
 * Defines the screen contract: an immutable State that the screen renders, the Event inputs it
 * accepts, and the one-off SideEffect outputs it can emit. State pairs a list of column
 * definitions with rows, and each column derives its cell from a row's static and dynamic data
 * through lambdas.
 */
package ir.telmeVan.dideban.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.theme.darkPrimary
import ir.telmeVan.dideban.model.DidebanColumn
import ir.telmeVan.dideban.model.DynamicData
import ir.telmeVan.dideban.model.StaticData

class DidebanContract {
    /**
     * Each default column reads nullable dynamic and static data, so a missing part yields null
     * instead of failing. The links column always yields an empty string, and the symbol column
     * also supplies display text and a fixed darkPrimary color. A row's DynamicData is nullable,
     * so a row can exist with static data only.
     */
    data class State(
        val user: User? = null,
        val columns: List<DidebanColumn> = listOf(
            DidebanColumn(
                name = "links",
                title = "links",
                valueProvider = { dynamicData, staticData -> "" },
            ),
            DidebanColumn(
                name = "symbol_name",
                title = "نام نماد",
                valueProvider = { dynamicData, staticData -> staticData?.stkName },
                textProvider = { dynamicData, staticData -> staticData?.stkName },
                valueColorProvider = { dynamicData, staticData -> darkPrimary }
            ),
            DidebanColumn(
                name = "tval",
                title = "ارزش",
                valueProvider = { dynamicData, staticData -> dynamicData?.tval },
            ),
            DidebanColumn(
                name = "plp",
                title = "plp",
                valueProvider = { dynamicData, staticData -> dynamicData?.plp },
            ),
            DidebanColumn(
                name = "pfp",
                title = "pfp",
                valueProvider = { dynamicData, staticData -> dynamicData?.pfp },
            ),
            DidebanColumn(
                name = "pminp",
                title = "pminp",
                valueProvider = { dynamicData, staticData -> dynamicData?.pminp },
            ),
        ),
        val items: List<Triple<String, StaticData, DynamicData?>> = listOf(),
    ) : ViewState

    /**
     * Inputs are a search query, a sort request for a column, and a refresh.
     */
    sealed class Event : ViewEvent {
        data class SearchSymbol(val query: String) : Event()

        data class SortBy(val column: DidebanColumn) : Event()

        data object Refresh : Event()
    }


    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect()

        data class ShowMessage(val message: UiText) : SideEffect()
    }

}
