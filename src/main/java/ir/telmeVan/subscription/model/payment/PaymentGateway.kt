/*
 * Pairs a gateway id and type with an Int-typed imageUrl value.
 */
package ir.telmeVan.subscription.model.payment

data class PaymentGateway(
    val id : Int,
    val type:PaymentGatewayType,
    val imageUrl:Int
)
