/*
 * Reads a JSON value as a nullable Int for Gson. It takes JSON numbers directly and parses strings
 * once their commas are dropped, while null, "-", arrays and objects give null.
 */
package ir.telmeVan.dideban.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringToIntAdapter : JsonDeserializer<Int?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Int? {
        return when {
            json == null -> null
            json.isJsonNull -> null
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isString -> {
                        val value = primitive.asString
                        // "1,234" becomes 1234, but a decimal string such as "12.5" fails
                        // toIntOrNull and gives null, as a lone "-" does.
                        if (value == "-") return null
                        // Handle numbers that might have commas
                        value.replace(",", "").toIntOrNull()
                    }

                    primitive.isNumber -> primitive.asInt
                    else -> null
                }
            }

            else -> null
        }
    }
}
