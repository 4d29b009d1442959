/*
 * Converts a Gson JSON object into a Notification.Content by reading each field under its wire
 * key. It first copies only the non-null entries into a new object, so a key that is missing or
 * explicitly null falls back to a zero default (0.0, 0L, 0 or an empty list). The tech_st field
 * becomes a list of strategies through TechnicalStrategy.fromString, and unrecognised entries are
 * dropped.
 */
package ir.telmeVan.notification.data.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.TechnicalStrategy
import java.lang.reflect.Type

class ContentDeserializer : JsonDeserializer<Notification.Content> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Notification.Content {
        // Dropping JsonNull values here lets get() return null for both absent and null keys, so
        // one ?: default covers both cases. Calling asDouble or asLong on a JsonNull would throw.
        // The input must be a JSON object, or asJsonObject throws.
        val jsonObject = JsonObject().also { copy ->
            json.asJsonObject.entrySet().forEach { (key, value) ->
                if (!value.isJsonNull) copy.add(key, value)
            }
        }

        // Keys containing '-' or '/' are matched literally.
        return Notification.Content(
            gNesbi = jsonObject.get("g_nesbi")?.asDouble ?: 0.0,
            gNesbi10 = jsonObject.get("g_nesbi_10")?.asDouble ?: 0.0,
            gNesbi22 = jsonObject.get("g_nesbi_22")?.asDouble ?: 0.0,
            sarkhar10 = jsonObject.get("sarkhar_10")?.asDouble ?: 0.0,
            sarkhar22 = jsonObject.get("sarkhar_22")?.asDouble ?: 0.0,
            techStList = jsonObject.get("tech_st")?.let {
                // A tech_st that is a string or number rather than an array gives an empty list
                // instead of an error.
                if (it is JsonArray) {
                    // Each element is read as a string, and elements that fromString maps to null
                    // are skipped. For example, ["a","b"] where only "a" is recognised gives a
                    // one-element list.
                    it.mapNotNull { element -> TechnicalStrategy.fromString(element.asString) }
                } else {
                    // This covers a present but non-array value. The outer ?: handles the key
                    // being absent.
                    emptyList()
                }
            } ?: emptyList(),
            tval = jsonObject.get("tval")?.asLong ?: 0L,
            hmb = jsonObject.get("hmb")?.asLong ?: 0L,
            hms = jsonObject.get("hms")?.asLong ?: 0L,
            hmbCount = jsonObject.get("hmb-count")?.asInt ?: 0,
            hmsCount = jsonObject.get("hms-count")?.asInt ?: 0,
            nhm0 = jsonObject.get("nhm_0")?.asLong ?: 0L,
            nhm3 = jsonObject.get("nhm_3")?.asLong ?: 0L,
            nhm5 = jsonObject.get("nhm_5")?.asLong ?: 0L,
            nhm10 = jsonObject.get("nhm_10")?.asLong ?: 0L,
            nhm22 = jsonObject.get("nhm_22")?.asLong ?: 0L,
            vol1mvol = jsonObject.get("vol/1mvol")?.asDouble ?: 0.0,
            valZ = jsonObject.get("val/Z")?.asDouble ?: 0.0,
            volShen = jsonObject.get("vol/shen")?.asDouble ?: 0.0,
            plp = jsonObject.get("plp")?.asDouble ?: 0.0,
            txp = jsonObject.get("txp")?.asDouble ?: 0.0,
            tip = jsonObject.get("tip")?.asDouble ?: 0.0,
            pip = jsonObject.get("pip")?.asDouble ?: 0.0,
            pxp = jsonObject.get("pxp")?.asDouble ?: 0.0,
            pfp = jsonObject.get("pfp")?.asDouble ?: 0.0,
            plc = jsonObject.get("plc")?.asDouble ?: 0.0,
            vpol = jsonObject.get("vpol")?.asLong ?: 0L,
            sarkhar = jsonObject.get("sarkhar")?.asDouble ?: 0.0,
            sarforosh = jsonObject.get("sarforosh")?.asDouble ?: 0.0,
            sarkhar3 = jsonObject.get("sarkhar_3")?.asDouble ?: 0.0,
            sarkhar5 = jsonObject.get("sarkhar_5")?.asDouble ?: 0.0,
            gNesbi3 = jsonObject.get("g_nesbi_3")?.asDouble ?: 0.0,
            gNesbi5 = jsonObject.get("g_nesbi_5")?.asDouble ?: 0.0,
            kaf360 = jsonObject.get("kaf_360")?.asDouble ?: 0.0,
            kaf22 = jsonObject.get("kaf_22")?.asDouble ?: 0.0,
            kaf5 = jsonObject.get("kaf_5")?.asDouble ?: 0.0,
            top360 = jsonObject.get("top_360")?.asDouble ?: 0.0,
            top22 = jsonObject.get("top_22")?.asDouble ?: 0.0,
            top5 = jsonObject.get("top_5")?.asDouble ?: 0.0
        )
    }
}
