package ir.telmeVan.core.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.telmeVan.core.models.user.UserType
import java.lang.reflect.Type

class UserTypeDeserializer : JsonDeserializer<UserType> {
    /**
     * The server names the tier ("GOLD"); a number is read as UserType.type. Anything else is
     * STANDARD, the lowest tier.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserType {
        val primitive = json.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return UserType.STANDARD
        return if (primitive.isNumber)
            UserType.entries.find { it.type == primitive.asInt } ?: UserType.STANDARD
        else
            UserType.entries.find { it.name.equals(primitive.asString, ignoreCase = true) } ?: UserType.STANDARD
    }
}
