/*
 * Models a payment gateway reply as a sealed hierarchy: the base class carries id, product name,
 * price, gateway type and device type, and each of the three subclasses adds its own data record.
 * Because the class is sealed, a when over a GatewayResponse can cover all three subclasses
 * without an else branch. The gateway type is passed in as its own argument, apart from the
 * subclass chosen.
 */
package ir.telmeVan.subscription.model.payment

sealed class GatewayResponse(
    open val id:String,
    open val productName: String,
    open val price:Double,
    open val gateway:PaymentGatewayType,
    open val deviceType: DeviceType
) {
    class SepehrResponse(
        id:String,
        productName:String,
        price:Double,
        gateway: PaymentGatewayType,
        deviceType : DeviceType,
        val data:SepehrData
    ) : GatewayResponse(
        id,
        productName,
        price,
        gateway,
        deviceType
    )

    class ZarinpalResponse(
        id:String,
        productName:String,
        price:Double,
        gateway: PaymentGatewayType,
        deviceType : DeviceType,
        val data:ZarinpalData
    ) : GatewayResponse(
        id,
        productName,
        price,
        gateway,
        deviceType
    )

    /**
     * Takes no product name and always passes an empty string to the base instead.
     */
    class ZeroGatewayResponse(
        id:String,
        price:Double,
        gateway: PaymentGatewayType,
        deviceType : DeviceType,
        val data:ZeroGatewayData
    ) : GatewayResponse(
        id,
        "",
        price,
        gateway,
        deviceType
    )

    data class SepehrData(
        val paymentUrl:String,
        val terminalId:String,
        val accessToken:String)

    data class ZarinpalData(
        val authority:String,
        val url:String
    )

    data class ZeroGatewayData(
        val invoiceid:String,
        val url:String)
}
