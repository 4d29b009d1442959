/*
 * Models how a showcase message animates: FadeInOut has an adjustable duration defaulting to
 * DEFAULT_DURATION, and None fixes it at zero.
 */
package ir.telmeVan.core.models.showcase

sealed class MsgAnimation(open val duration: Int = DEFAULT_DURATION) {

    data class FadeInOut(override val duration: Int = DEFAULT_DURATION) : MsgAnimation(duration)
    object None : MsgAnimation(0)

    companion object {
        const val DEFAULT_DURATION = 250
        const val RESET_DELAY = 250
    }

}
