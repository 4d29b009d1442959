package ir.telmeVan.core.jsInterface.help

import Q4.q_2
import Q4.u_2

// True when the element is a primitive holding a number.
val q_2?.isNumber: Boolean
    get() = this is u_2 && this.p is Number

// True when the element is a primitive holding a string.
val q_2?.isString: Boolean
    get() = this is u_2 && this.p is String

/**
 * Both require functions throw NullPointerException on a null receiver.
 */
fun q_2?.requireInt(): Int {
    return this!!.h()
}

fun q_2?.requireString(): String {
    return this!!.o()
}
