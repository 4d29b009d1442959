/*
 * Gson deserializer that turns a title string into a NotificationTitle. Seven Navasan_N codes are
 * redirected to existing titles, and any other string is matched against an enum name. MARKET_DATA
 * is never produced, and an unknown string returns null.
 */
package ir.telmeVan.notification.data.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.telmeVan.notification.model.notification.NotificationTitle
import java.lang.reflect.Type

class NotificationTitleDeserializer : JsonDeserializer<NotificationTitle> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NotificationTitle? {
        val value = json.asString

        // Special cases that map to a different title
        val alternateMaps = when (value) {
            "Navasan_1" -> NotificationTitle.UP_TREND
            "Navasan_2" -> NotificationTitle.tablo_movment
            "Navasan_3" -> NotificationTitle.NAVASAN
            "Navasan_4" -> NotificationTitle.tablo_movment
            "Navasan_5" -> NotificationTitle.tablo_movment
            "Navasan_6" -> NotificationTitle.UP_TREND
            "Navasan_7" -> NotificationTitle.tablo_movment
            else -> null
        }

        // If there's an alternate mapping, return it
        if (alternateMaps != null) {
            // The redirect wins even if an enum constant with the same name exists.
            return alternateMaps
        }

        // Matching is exact and case-sensitive, so "up_trend" finds nothing and the result is
        // null.
        return NotificationTitle.entries.find { it.name == value && it != NotificationTitle.MARKET_DATA }
    }
}
