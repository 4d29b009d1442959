/*
 * Destinations are declared as serializable subtypes of one sealed interface, so each screen is
 * identified by its class and any argument travels as a serialized field of the route. Objects
 * name screens with no arguments, while data classes carry a role, a uri or a tab index. The
 * companion keeps the class names of the screens listed as full screen.
 */
package ir.telmeVan.core.navigation

import ir.telmeVan.core.models.user.UserType
import kotlinx.serialization.Serializable

/**
 * Being sealed, every Route subtype must sit in this module and package, so a when over Route can
 * be exhaustive.
 */
sealed interface Route {
    @Serializable
    data object Auth : Route

    @Serializable
    data object UpgradeSubscription : Route

    @Serializable
    data class ConfirmSubscription(val role: UserType) : Route

    @Serializable
    data object BuySubscription : Route

    @Serializable
    data object PhoneNumber : Route

    @Serializable
    data object Password : Route

    @Serializable
    data object Otp : Route

    @Serializable
    data object Main : Route

    @Serializable
    data object InstantMonitoring : Route

    @Serializable
    data object HistoricalMonitoring : Route

    @Serializable
    data object Transaction : Route

    @Serializable
    data object Extension : Route

    @Serializable
    data object SymbolMonitoring : Route

    @Serializable
    data object RasadFullChart : Route

    @Serializable
    data object RasadGridView : Route

    @Serializable
    data object HistoricalFullChart : Route

    @Serializable
    data object Dideban : Route

    @Serializable
    data object Profile : Route

    @Serializable
    data object EditProfile : Route

    @Serializable
    data object Notification : Route

    @Serializable
    data object Splash: Route

    @Serializable
    data object Intro: Route

    @Serializable
    data object Technical: Route

    /**
     * uri travels as a plain String field of the serialized route.
     */
    @Serializable
    data class OrderConfirmation(val uri: String) : Route

    @Serializable
    data object ForgetPassword : Route

    /* Map */
    @Serializable
    data object MarketMap : Route

    /**
     * tabIndex defaults to 0, so PurchasedSubscription() can be built without an argument.
     */
    @Serializable
    data class PurchasedSubscription(val tabIndex: Int = 0) : Route


    companion object {
        /**
         * Stores Java canonical names such as ir.telmeVan.core.navigation.Route.MarketMap, not
         * route objects, so lookups must use that same name form. Each class with arguments
         * appears once and covers every argument value.
         */
        val fullScreens = listOf(
            RasadFullChart::class.java.canonicalName,
            RasadGridView::class.java.canonicalName,
            OrderConfirmation::class.java.canonicalName,
            HistoricalFullChart::class.java.canonicalName,
            MarketMap::class.java.canonicalName
        )
    }
}
