/*
 * Pairs a DidebanState with SettingOptions unchanged, matching the input ObserveMarketMapData
 * takes.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.dideban.model.DidebanState
import ir.telmeVan.marketMap.model.SettingOptions

internal class CombineStateAndOptions {
    suspend operator fun invoke(state: DidebanState, options: SettingOptions) =
        Pair(state, options)
}
