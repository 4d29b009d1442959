/*
 * Holds a titled feature group whose nested sub-features each carry a minimum user type; the list
 * defaults empty.
 */
package ir.telmeVan.subscription.model

import ir.telmeVan.core.models.user.UserType

data class SubscriptionFeature(
    val id:Int,
    val title:String,
    val features: List<SubscriptionSubFeature> = listOf()
) {
    data class SubscriptionSubFeature(
        val id:String,
        val title:String,
        val minimumUserType: UserType
    )
}
