/*
 * Bundles a payment product with a referral id string and a device type string.
 */
package ir.telmeVan.subscription.model

data class OrdersConfirmation(
    val orderProduct: PaymentProduct,
    val paymentReferralId: String,
    val deviceType: String
)
