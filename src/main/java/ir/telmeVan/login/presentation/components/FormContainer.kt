/*
 * Lays out a form screen: a fixed top bar and divider, then a scrolling, horizontally padded
 * column that centers its children and spaces them by the small margin.
 */
package ir.telmeVan.login.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme

@Composable
fun FormContainer(
    topBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The top bar and divider sit outside the scrolling column, so they stay fixed while only the
    // content scrolls.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        topBar()
        HorizontalDivider()
        VerticalSpacer()
        // Padding comes after verticalScroll, so the horizontal inset belongs to the scrolled
        // content rather than the viewport. Children are separated by marginSmall gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content runs in this inner ColumnScope, so a caller's weight or align modifiers
            // apply to the scrolling column, not to the outer one.
            content()
        }
    }
}
