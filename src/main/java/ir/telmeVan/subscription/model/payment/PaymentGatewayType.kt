/*
 * Names three gateways, used as the type field of GatewayResponse and PaymentGateway.
 */
package ir.telmeVan.subscription.model.payment

enum class PaymentGatewayType {
    SEPEHR,
    ZARINPAL,
    ZERO_PAYMENT
}
