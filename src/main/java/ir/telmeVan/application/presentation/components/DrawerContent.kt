/*
 * Builds the navigation drawer body inside a ShowcaseLayout that gets the visible flag, the main
 * showcase preference key and a lastIndex of 1. DrawerContent stacks a profile header above a
 * scrollable list and passes the header, theme and logout callbacks through. buildLazyColumn turns
 * each DrawerItems variant into its composable and then appends a logout row and a closing spacer.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.geometry.Offset

import ir.telmeVan.application.model.DrawerItems
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme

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
    onThemeIconGloballyPositioned: (Offset) -> Unit
) = ShowcaseLayout(
    visible = visible,
    key = PreferencesHelper.Keys.MAIN_SHOWCASE_KEY,
    lastIndex = 1
) { _, _ ->
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label picks the ShowcaseLayout lambda's receiver, because inside Column the nearest
        // implicit receiver is ColumnScope and DrawerProfileContent is called as an extension of
        // the outer scope.
        this@ShowcaseLayout.DrawerProfileContent(
            phoneNumber = phoneNumber,
            userType = userType,
            onHeaderClicked = onHeaderClicked,
            onThemeChangeClicked = onThemeChangeClicked,
            onThemeIconGloballyPositioned = onThemeIconGloballyPositioned
        )

        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingSmall,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A LazyColumn inside a Column needs a bounded height, and weight(1f) gives it the
            // space left in the inner Column instead of an unbounded measure.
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
    // Keys are list positions, so two equal items never collide, but saved item state follows the
    // position and not the item when the list changes order. The index is also passed to
    // SimpleDrawerItem as mode.
    itemsIndexed(
        items = list,
        key = { index, _ -> index }
    ) { index, item ->
        when (item) {
            is DrawerItems.SimpleDrawerItem -> SimpleDrawerItem(item = item, mode = index)
            // LineItem is matched by equality with no `is` check, and the divider is drawn at half
            // the default color alpha.
            DrawerItems.LineItem -> HorizontalDivider(color = DividerDefaults.color.copy(alpha = 0.5f))
            is DrawerItems.DropDownDrawerItem -> DropdownDrawerItem(item = item)
        }
    }
    // The logout row and the spacer are always added after the list items, so with an empty list
    // these two rows still appear.
    item {
        LogoutButton(onLogoutClicked)
    }
    item {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
    }
}
