package ir.telmeVan.core.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.telmeVan.core.utils.CoreUtils
import java.lang.reflect.Type
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {
    /**
     * Dates come as "yyyy-MM-dd'T'HH:mm:ss" (or with a space for the 'T'), in the market's local
     * time; a number is read as epoch milliseconds. An unreadable value gives null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        if (!json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        return if (primitive.isNumber)
            Date(primitive.asLong)
        else
            try {
                CoreUtils.parseDateTime(primitive.asString)
            } catch (e: Exception) {
                null
            }
    }
}
