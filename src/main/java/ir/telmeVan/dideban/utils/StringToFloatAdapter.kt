/*
 * Reads a JSON value as a nullable Float for Gson. JSON numbers convert directly, strings are
 * parsed after their commas are removed, and anything else comes back null.
 */
package ir.telmeVan.dideban.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringToFloatAdapter : JsonDeserializer<Float?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Float? {
        return when {
            json == null -> null
            json.isJsonNull -> null
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isString -> {
                        val value = primitive.asString
                        // For example, "2,500.75" becomes "2500.75" and then 2500.75f. A lone "-"
                        // and any text that fails toFloatOrNull both give null.
                        if (value == "-") return null
                        // Handle numbers that might have commas
                        value.replace(",", "").toFloatOrNull()
                    }

                    primitive.isNumber -> primitive.asFloat
                    else -> null
                }
            }

            else -> null
        }
    }
}
