/*
 * Holds three reusable item bodies for lazy lists: two draw a horizontal divider and one inserts a
 * vertical gap.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
}

internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
}

/**
 * The gap height comes from the theme's medium margin, so it follows the app's dimension settings.
 */
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(AppTheme.dimensions.marginMedium)
}
