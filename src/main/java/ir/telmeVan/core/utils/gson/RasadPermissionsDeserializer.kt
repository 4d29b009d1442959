/*
 * Builds RasaPermissions from a JSON object by reading two sibling maps with the shared
 * toAccessLevels helper.
 */
package ir.telmeVan.core.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.telmeVan.core.models.user.RasaPermissions
import java.lang.reflect.Type

class RasadPermissionsDeserializer : JsonDeserializer<RasaPermissions> {
    /**
     * Like the other features' permissions, with the table permissions beside accessLevels:
     * {"accessLevels": {...}, "CHART_RASAD_JADVAL": {...}}.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RasaPermissions {
        // Input that is not an object leaves permissions null, so both maps come out empty rather
        // than throwing; a missing key likewise gives an empty map.
        val permissions = json.takeIf { it.isJsonObject }?.asJsonObject
        return RasaPermissions(
            accessLevels = permissions?.get("accessLevels").toAccessLevels(context),
            CHART_RASAD_JADVAL = permissions?.get("CHART_RASAD_JADVAL").toAccessLevels(context)
        )
    }
}
