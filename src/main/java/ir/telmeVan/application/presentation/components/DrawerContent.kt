package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

import Q.S_2
import Q.Y_2
import Q.y0_2

import ir.telmeVan.application.model.DrawerItems
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme

import y.b_2

/**
 * The showcase runs a single step.
 */
@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    phoneNumber: String,
    userType: UserType,
    onHeaderClicked: () -> Unit,
    onThemeChangeClicked: () -> Unit,
    items: List<DrawerItems>,
    onLogoutClicked: () -> Unit,
    onThemeIconGloballyPositioned: (LayoutCoordinates) -> Unit
) = ShowcaseLayout(
    visible = visible,
    key = PreferencesHelper.Keys.MAIN_SHOWCASE_KEY,
    stepsCount = 1
) { _, _ ->
    Column(
        modifier = modifier
            .then(d_2.b)
            .background(S_2.a.current.p),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DrawerProfileContent(
            showcaseScope = this@ShowcaseLayout,
            phoneNumber = phoneNumber,
            userType = userType,
            onHeaderClicked = onHeaderClicked,
            onThemeChangeClicked = onThemeChangeClicked,
            onThemeIconGloballyPositioned = onThemeIconGloballyPositioned
        )

        Column(
            modifier = b_2.k(
                Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingSmall,
                    vertical = AppTheme.dimensions.paddingExtraSmall
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight gives the list only the height left in this column, so it scrolls there
            // instead of measuring without a height limit.
            LazyColumn(modifier = Modifier.weight(1f)) {
                buildLazyColumn(
                    items,
                    onLogoutClicked
                )
            }
        }
    }
}

private fun LazyListScope.buildLazyColumn(
    list: List<DrawerItems>,
    onLogoutClicked: () -> Unit
) {
    // Keys are list positions, so any two entries always get distinct keys, but after a reorder
    // per-item state stays with the position rather than the entry.
    itemsIndexed(
        items = list,
        key = { index, _ -> index }
    ) { index, item ->
        when (item) {
            is DrawerItems.SimpleDrawerItem -> SimpleDrawerItem(item = item, index = index)
            // LineItem is matched by equality rather than a type check, and its divider is drawn
            // at half opacity.
            DrawerItems.LineItem -> y0_2.e(color = Y_2.a().copy(alpha = 0.5f))
            is DrawerItems.DropDownDrawerItem -> DropdownDrawerItem(item = item)
        }
    }
    // Logout and the spacer come after every entry, so they always end the list, even when it is
    // empty.
    item {
        LogoutButton(onLogoutClicked)
    }
    item {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
    }
}
