/*
 * Contract for a guided tour: content is tagged by index and message through the showcase modifier
 * or the Showcase wrapper, and suspend calls show a greeting or one indexed item.
 */
package ir.telmeVan.core.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.models.showcase.ShowcaseMsg

interface ShowcaseScope {
    suspend fun showGreeting(message: ShowcaseMsg)
    fun Modifier.showcase(
        index: Int,
        message: ShowcaseMsg,
    ): Modifier

    suspend fun showcaseItem(index: Int)

    @Composable
    fun Showcase(
        index: Int,
        message: ShowcaseMsg,
        content: @Composable () -> Unit,
    )
}
