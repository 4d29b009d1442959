package ir.telmeVan.core.utils.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ir.telmeVan.core.models.user.AccessLevel
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.UserType
import java.lang.reflect.Type

class RemoteFeaturePermissionsDeserializer : JsonDeserializer<FeaturePermissions> {
    /**
     * {"accessLevels": {"KEY": {"minimumUserType": "GOLD", "groups": []}}}. A missing map gives no
     * levels, so every key falls back to the caller's default requirement.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeaturePermissions {
        val levels = json.takeIf { it.isJsonObject }?.asJsonObject?.get("accessLevels")
        return FeaturePermissions(accessLevels = levels.toAccessLevels(context))
    }
}

/**
 * Reads a map of access levels. An entry without a tier is left out, so its key falls back to the
 * caller's default requirement; one without groups has none.
 */
internal fun JsonElement?.toAccessLevels(context: JsonDeserializationContext): Map<String, AccessLevel> {
    if (this == null || !isJsonObject) return emptyMap()
    return asJsonObject.entrySet().mapNotNull { (key, value) ->
        val level = value as? JsonObject ?: return@mapNotNull null
        val type = level.get("minimumUserType")?.let { context.deserialize<UserType>(it, UserType::class.java) }
            ?: return@mapNotNull null
        val groups = (level.get("groups") as? JsonArray)?.map { it.asString } ?: emptyList()
        key to AccessLevel(minimumUserType = type, groups = groups)
    }.toMap()
}
