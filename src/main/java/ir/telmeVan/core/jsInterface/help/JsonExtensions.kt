package ir.telmeVan.core.jsInterface.help

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

// True when the element is a primitive holding a number.
val JsonElement?.isNumber: Boolean
    get() = this is JsonPrimitive && this.isNumber

// True when the element is a primitive holding a string.
val JsonElement?.isString: Boolean
    get() = this is JsonPrimitive && this.isString

/**
 * Both require functions throw NullPointerException on a null receiver.
 */
fun JsonElement?.requireInt(): Int {
    return this!!.asInt
}

fun JsonElement?.requireString(): String {
    return this!!.asString
}
