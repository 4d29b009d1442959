/*
 * Reads a JSON value as a nullable Double for Gson. It accepts JSON numbers and numeric strings,
 * and gives null for JSON null, a lone "-", text that won't parse, arrays and objects.
 */
package ir.telmeVan.dideban.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringToDoubleAdapter : JsonDeserializer<Double?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Double? {
        return when {
            json == null -> null
            json.isJsonNull -> null
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isString -> {
                        val value = primitive.asString
                        // A dash returns null from deserialize at once. Otherwise every comma is
                        // stripped before parsing, so "1,234.5" gives 1234.5 and "12a" gives null.
                        if (value == "-") return null
                        // Handle numbers that might have commas
                        value.replace(",", "").toDoubleOrNull()
                    }

                    primitive.isNumber -> primitive.asDouble
                    else -> null
                }
            }

            else -> null
        }
    }
}
