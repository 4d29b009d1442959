package ir.telmeVan.lightweightcharts.api.series.enums

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * Line types of the page's chart library (4.x), which adds CURVED to the served wrapper's two.
 * Sent as the library's numbers.
 */
@JsonAdapter(LineType.LineTypeAdapter::class)
enum class LineType(val value: Int) {
    SIMPLE(0),
    WITH_STEPS(1),
    CURVED(2);

    class LineTypeAdapter : JsonSerializer<LineType> {
        override fun serialize(src: LineType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(src.value)
    }
}
