/*
 * Looks up Throwable.addSuppressed(Throwable) once, through reflection, when the object is first
 * initialised. addSuppressedMethod is null when no such public method exists.
 */
package reflect.suppressed

import java.lang.reflect.Method

internal object SuppressedMethodHolder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var addSuppressed: Method? = null
        for (throwableMethod in throwableMethods) {
            if (throwableMethod.name == "addSuppressed") {
                val parameterTypes = throwableMethod.parameterTypes
                // A candidate matches only with exactly one parameter of type Throwable. Any other
                // count yields null, so it never matches.
                val firstParameterType = if (parameterTypes.size == 1) parameterTypes[0] else null
                if (firstParameterType == Throwable::class.java) {
                    addSuppressed = throwableMethod
                    break
                }
            }
        }
        addSuppressedMethod = addSuppressed
        for (throwableMethod in throwableMethods) {
            if (throwableMethod.name == "getSuppressed") {
                break
            }
        }
    }
}
