/*
 * Wraps UI text either as a string resource id with format arguments or as a ready-made string, so
 * it can be held before a Context exists. Both asString overloads resolve it the same way.
 */
package ir.telmeVan.core.models

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import ir.telmeVan.core.utils.localContext

sealed class UiText {
    /**
     * String that is coming from string.xml resources
     */
    class StringResource(
        @StringRes val id: Int,
        val args: Array<Any> = arrayOf()
    ) : UiText()

    /**
     * String that is dynamic
     */
    data class DynamicString(val value: String) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is StringResource -> localContext().getString(id, *args)
            is DynamicString -> value
        }
    }

    fun asString(context: Context): String {
        return when (this) {
            is StringResource -> context.getString(id, *args)
            is DynamicString -> value
        }
    }
}
