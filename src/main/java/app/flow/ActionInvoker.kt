/*
 * Wraps a suspending block; invoking the instance runs it and returns its result.
 */
package app.flow

internal class ActionInvoker<out R>(
    private val block: suspend () -> R,
) {

    suspend operator fun invoke(): R = block()
}
