/*
 * Returns the held context from a two-argument definition function: cast to Application when type
 * is 0, otherwise unchanged.
 */
package app.di

import android.app.Application
import android.content.Context

class ContextProvider(
    val context: Context,
    val type: Int
) : (a9.a_2, X8.a_2) -> Any {
    override fun invoke(_module: a9.a_2, _param: X8.a_2): Any {
        return when (type) {
            0 -> context as Application
            else -> context
        }
    }
}
