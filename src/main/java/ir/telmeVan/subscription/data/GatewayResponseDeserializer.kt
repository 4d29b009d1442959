package ir.telmeVan.subscription.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.telmeVan.subscription.model.payment.GatewayResponse
import java.lang.reflect.Type

class GatewayResponseDeserializer : JsonDeserializer<GatewayResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GatewayResponse? {
        // The "gateway" field picks the concrete subtype. If that field is absent, null or holds any
        // other value, the result is null. A non-object element throws here.
        return when (json.asJsonObject.get("gateway")?.takeUnless { it.isJsonNull }?.asString) {
            "ZARINPAL" -> context.deserialize<GatewayResponse>(json, GatewayResponse.ZarinpalResponse::class.java)
            "SEPEHR" -> context.deserialize<GatewayResponse>(json, GatewayResponse.SepehrResponse::class.java)
            "ZERO_PAYMENT" -> context.deserialize<GatewayResponse>(json, GatewayResponse.ZeroGatewayResponse::class.java)
            else -> null
        }
    }

}
