/*
 * Holds composable item lambdas for a lazy transaction list (spacers and a shimmer row) as values,
 * so list item calls can reuse them.
 */
package ir.telmeVan.profile.presentation.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.profile.presentation.components.TransactionShimmerItem

// Item contents used by the transaction list.
internal val defaultSpacerItem: @Composable LazyItemScope.() -> Unit =
    {
        VerticalSpacer()
    }

/**
 * Takes an item index, as indexed item calls supply one, but ignores it, so every shimmer row is
 * the same.
 */
internal val transactionShimmerItem: @Composable LazyItemScope.(Int) -> Unit =
    { _ ->
        TransactionShimmerItem()
    }

internal val largeSpacerItem: @Composable LazyItemScope.() -> Unit =
    {
        VerticalSpacer(AppTheme.dimensions.marginLarge)
    }
