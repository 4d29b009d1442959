/*
 * Turns a JSON value into a nullable String for Gson, keeping text as it is and writing numbers
 * and booleans out as text, so a String field accepts any JSON primitive.
 */
package ir.telmeVan.dideban.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class LenientStringAdapter : JsonDeserializer<String?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): String? {
        return when {
            json == null -> null
            json.isJsonNull -> null
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    // A lone "-" reads as null, and any other string passes through unchanged.
                    primitive.isString -> primitive.asString.takeIf { it != "-" }
                    primitive.isNumber -> {
                        // Handle numbers: convert to string
                        primitive.asString
                    }

                    // For example, true becomes "true". Arrays and objects fall through to the
                    // outer else and give null.
                    primitive.isBoolean -> primitive.asString
                    else -> null
                }
            }

            else -> null
        }
    }
}
