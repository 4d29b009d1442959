/*
 * Two device kinds, mobile or desktop, carried by every gateway response.
 */
package ir.telmeVan.subscription.model.payment

enum class DeviceType {
    MOBILE,
    DESKTOP
}
