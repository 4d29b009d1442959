/*
 * Describes the entries of a bottom navigation bar: each item pairs a string resource label and a
 * drawable icon with the Route it opens, and the companion builds the fixed list of four
 * destinations.
 */
package ir.telmeVan.application.model

import ir.telmeVan.core.R
import ir.telmeVan.core.navigation.Route

data class BottomNavigationItem(
    val label: Int,
    val icon: Int,
    val route: Route,
) {

    companion object {
        /**
         * Returns a new list on each call, ordered instant monitoring, historical monitoring,
         * notifications, then market map.
         */
        fun bottomNavigationItems() = listOf(
            BottomNavigationItem(
                label = R.string.instant_monitoring,
                icon = R.drawable.instant_monitoring_icon,
                route = Route.InstantMonitoring,
            ),

            BottomNavigationItem(
                label = R.string.historical_monitoring,
                icon = R.drawable.historical_moitoring_icon,
                route = Route.HistoricalMonitoring,
            ),

            BottomNavigationItem(
                label = R.string.notifications,
                icon = R.drawable.notif_icon,
                route = Route.Notification,
            ),

            BottomNavigationItem(
                label = R.string.stock_market,
                icon = R.drawable.stock_map_icon,
                route = Route.MarketMap,
            ),

            )
    }


}
