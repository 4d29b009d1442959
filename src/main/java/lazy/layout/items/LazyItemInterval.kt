/*
 * Per-interval lambdas, each called with an index local to its interval.
 */
package lazy.layout.items

import androidx.compose.runtime.Composable

class LazyItemInterval(
    val keyProvider: (index: Int) -> ItemPosition,
    val contentTypeProvider: (index: Int) -> Any?,
    val itemContent: @Composable (index: Int) -> Unit
)
