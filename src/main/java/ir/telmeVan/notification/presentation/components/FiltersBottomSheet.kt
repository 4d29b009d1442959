/*
 * Renders a bottom sheet for filtering notifications, with a header switch that toggles all
 * filters, a horizontal row of category chips led by an add chip, and a vertical list of the
 * selected category's notification types, each with a lockable switch and an optional count.
 * Everything runs inside a ShowcaseLayout whose current step drives the guide highlights: step 1
 * is the switch, step 2 is the chip row, and step 3 onward are the list items, with the list
 * scrolled to follow. Changes leave only through callbacks, and this composable holds just two
 * dialog flags and scroll states, so the selections shown always come from the categories passed
 * in. The add and edit dialogs are composed after the sheet and are held back while the guide is
 * showing.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.AddItemDialog
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.Chip
import ir.telmeVan.core.components.EditCategoryDialog
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SwitchLockTextButton
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.ShowcaseMsg
import ir.telmeVan.core.models.showcase.Side
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import ir.telmeVan.notification.model.notification.NotificationTitle
import androidx.compose.ui.res.stringResource

/**
 * Selection state lives in the caller: a switch or chip tap only reports the change, and the sheet
 * redraws once new categories or isAllSelected arrive.
 */
@Composable
fun FiltersBottomSheet(
    notificationCounts: Map<NotificationTitle, Int>,
    userType: UserType,
    notificationPermissions: FeaturePermissions?,
    categories: List<NotificationCategoryWithItems>,
    isAllSelected: Boolean,
    onDismiss: () -> Unit,
    onSelectAll: () -> Unit,
    onEditCategory: (NotificationCategoryEntity) -> Unit,
    onDeleteCategory: (Long) -> Unit,
    onAddCategory: (String) -> Unit,
    onCategoryItemSelect: (NotificationCategoryItemEntity) -> Unit,
    onCategorySelect: (NotificationCategoryEntity) -> Unit,
    onShowMessage: (UiText) -> Unit,
) {
    // These two flags are set by taps inside the sheet but read only after BottomSheetDialog, so
    // the dialogs appear once the guide is not showing.
    var showAddCategoryDialog by remember { mutableStateOf(false) }
    var showEditCategoryDialog by remember { mutableStateOf(false) }
    // Held outside ShowcaseLayout because both the chip row and the one-time scroll effect after
    // the sheet use it.
    val categoriesListState = rememberLazyListState()
    ShowcaseLayout(
        key = PreferencesHelper.Keys.NOTIFICATION_FILTER_SHOWCASE_KEY,
        lastIndex = 19
    ) { isShowing, currentIndex ->
        val (selectedCategory, selectedCategoryItems) = remember(categories) {
            // Takes the first category flagged selected. If none is flagged, the category is null
            // and the items are empty, so the list below shows only its trailing guide item. This
            // is recomputed whenever categories changes.
            val information =
                categories.firstOrNull { it.category.isSelected }
            val category = information?.category
            val items = information?.items ?: emptyList()
            category to items
        }
        BottomSheetDialog(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.filter))
                    FillSpacer()
                    val selectAllModifier = Modifier.showcase(
                        1,
                        defaultShowCaseMessage(stringResource(R.string.notification_all_filters_guide))
                    )
                    //select All
                    Switch(
                        checked = isAllSelected,
                        onCheckedChange = { onSelectAll() },
                        modifier = selectAllModifier
                    )


                }
            },
            onDismiss = { onDismiss() },
            {
                // This state belongs to the item list, and the effect at the end of this block
                // uses it to follow the guide steps.
                val listState = rememberLazyListState()
                Column {
                    // This includes the category with id 1, so it counts toward the size limit
                    // checked by the add chip.
                    val categoryEntities = remember(categories) { categories.map { it.category } }
                    val showcaseMessage =
                        defaultShowCaseMessage(stringResource(R.string.notification_categories_filters_guide))
                    LazyRow(
                        modifier = Modifier.showcase(2, showcaseMessage),
                        state = categoriesListState,
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingExtraSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The add chip takes row position 0, so the category at list index i sits
                        // at row position i + 1.
                        item {
                            Chip(
                                onClick = {
                                    if (categories.size < 5) {
                                        // With 4 categories the dialog opens. With 5 or more, the
                                        // limit message is shown instead.
                                        showAddCategoryDialog = true
                                    } else {
                                        // Clearing the flag here keeps a dialog from staying
                                        // pending after the limit is reached.
                                        showAddCategoryDialog = false
                                        onShowMessage(
                                            UiText.StringResource(
                                                R.string.categories_size_limit_error, arrayOf<Any>("\u06f5")
                                            )
                                        )
                                    }
                                },
                                content = FiltersBottomSheetComposables.lambda1
                            )
                        }
                        // Keyed by category id. Compose rejects duplicate keys in a lazy list, so
                        // ids must be unique.
                        items(
                            categoryEntities,
                            key = { it.id }) { categoryEntity ->
                            if (categoryEntity.id != 1L) {
                                Chip(
                                    isSelect = categoryEntity.isSelected,
                                    onClick = {
                                        if (!categoryEntity.isSelected) {
                                            // A tap on a chip that is already selected does
                                            // nothing. Editing that category goes through its edit
                                            // icon instead.
                                            onCategorySelect(categoryEntity)
                                        }
                                    },
                                    content = {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Text(
                                                text = categoryEntity.title,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.labelMedium
                                            )
                                            if (categoryEntity.isSelected) {
                                                HorizontalSpacer()
                                                // The edit icon appears only on the selected chip.
                                                // The dialog it opens acts on selectedCategory,
                                                // which is the first selected category.
                                                Icon(imageVector = Icons.Default.Edit,
                                                    contentDescription = stringResource(R.string.edit),
                                                    modifier = Modifier
                                                        .size(20.dp)
                                                        .clickable {
                                                            // This only raises the flag. The edit dialog is
                                                            // composed after the sheet, and only while the guide
                                                            // is not showing.
                                                            showEditCategoryDialog = true
                                                        })
                                            }
                                        }
                                    }
                                )
                            } else {
                                // The category with id 1 gets a star instead of a title, and no edit
                                // icon.
                                Chip(
                                    isSelect = categoryEntity.isSelected,
                                    onClick = {
                                        if (!categoryEntity.isSelected) {
                                            // This follows the same rule as the other chips: only
                                            // a chip that is not yet selected reports a selection.
                                            onCategorySelect(categoryEntity)
                                        }
                                    },
                                    content = FiltersBottomSheetComposables.lambda2
                                )
                            }
                        }
                    }
                    VerticalSpacer()
                    LazyColumn(
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingExtraSmall)
                    ) {
                        // Keyed by the title's name, so the same title must not appear twice
                        // within one category.
                        itemsIndexed(
                            selectedCategoryItems,
                            key = { _, item -> item.notificationTitle.name }) { index, item ->
                            val minimumUserType = notificationPermissions?.accessLevels?.get(item.notificationTitle.permission)?.minimumUserType ?: UserType.STANDARD
                            Row(verticalAlignment = Alignment.CenterVertically,
                                modifier = getShowcaseMessageByTitle(notificationTitle = item.notificationTitle)
                                    ?.let { Modifier.showcase(index + 3, it) } ?: Modifier) {
                                NotificationIndicator(color = item.notificationTitle.color, 32f)
                                HorizontalSpacer()
                                val buttonModifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = AppTheme.dimensions.paddingExtraSmall)
                                // Builds the label from the title text. With a count of 4 the
                                // label is "Title (4)"; with a count of 0 or no entry, only the
                                // text is shown.
                                val title = buildString {
                                    append(stringResource(item.notificationTitle.text))
                                    val count = notificationCounts[item.notificationTitle]
                                    if ((count ?: 0) > 0) {
                                        append(" ($count)")
                                    }
                                }
                                // The toggle sends a copy with the new isSelected value and leaves
                                // the item unchanged, so the switch changes only when the caller's
                                // updated categories flow back in.
                                SwitchLockTextButton(
                                    modifier = buttonModifier,
                                    label = title,
                                    checked = item.isSelected,
                                    { isSelected ->
                                        onCategoryItemSelect(item.copy(isSelected = isSelected))
                                    },
                                    minAccess = minimumUserType,
                                    userAccess = userType
                                )
                            }
                        }
                        // This trailing item appears only during the guide, fading in and out over
                        // 100 ms.
                        item {
                            androidx.compose.animation.AnimatedVisibility(
                                visible = isShowing,
                                enter = fadeIn(animationSpec = tween(100)),
                                exit = fadeOut(animationSpec = tween(100)),
                                content = FiltersBottomSheetComposables.lambda3
                            )
                        }
                    }
                }
                // Keyed on the guide step, so it runs again each time the step changes.
                LaunchedEffect(currentIndex) {
                    if (isShowing && currentIndex >= 3) {
                        // Turns the step back into a list position. Step 3 scrolls to item 0 and
                        // step 5 to item 2. Steps 1 and 2 cause no scroll.
                        listState.scrollToItem(currentIndex - 3)
                    }

                }
            }
        )
        // Runs once, on first composition. Later changes to categories or to the selection do not
        // scroll the row again.
        LaunchedEffect(Unit) {
            val scrollIndex = categories.indexOfFirst { it.category.isSelected }
            if (scrollIndex != -1) {
                // Because the add chip comes first, scrolling to the category's list index puts
                // the chip before the selected one at the start of the row, and the selected chip
                // shows next to it.
                categoriesListState.scrollToItem(scrollIndex)
            }
        }

        // The early return skips the edit check, so if both flags are set the add dialog is shown
        // first.
        if (!isShowing && showAddCategoryDialog) {
            AddItemDialog(
                pageTitle = stringResource(R.string.add_category),
                onDismiss = {
                    showAddCategoryDialog = false
                },
                onAddItem = onAddCategory
            )
            return@ShowcaseLayout
        }

        if (!isShowing && showEditCategoryDialog) {
            // The category with id 1 has no edit icon, and it is excluded here as well.
            if (selectedCategory != null && selectedCategory.id != 1L) {
                EditCategoryDialog(
                    onDismiss = {
                        showEditCategoryDialog = false
                    },
                    onEditCategory = {
                        onEditCategory(
                            selectedCategory.copy(
                                title = it
                            )
                        )
                    },
                    onDeleteCategory = {
                        onDeleteCategory(selectedCategory.id)
                    },
                    title = selectedCategory.title
                )
            } else {
                // When nothing can be edited, the flag is cleared so no dialog is left pending.
                showEditCategoryDialog = false
            }
            return@ShowcaseLayout
        }
    }
}

/**
 * Gives the guide message for each notification title. A null result means the title's row gets no
 * showcase step. The when has no else branch, so it must cover every NotificationTitle value for
 * this to compile.
 */
@Composable
private fun ShowcaseScope.getShowcaseMessageByTitle(notificationTitle: NotificationTitle): ShowcaseMsg? {
    return when (notificationTitle) {
        NotificationTitle.HOTMONYBUY -> defaultShowCaseMessage(stringResource(R.string.notification_hot_money_buy_guide))
        NotificationTitle.HOTMONYSELL -> defaultShowCaseMessage(stringResource(R.string.notification_hot_money_sell_guide))
        NotificationTitle.descending_hot_mony_buy -> defaultShowCaseMessage(stringResource(R.string.notification_descending_hot_mony_buy_guide))
        NotificationTitle.descending_hot_mony_sell -> defaultShowCaseMessage(stringResource(R.string.notification_descending_hot_mony_sell_guide))
        // MARKET_DATA rows are not highlighted by the guide, and the row keeps a plain Modifier.
        NotificationTitle.MARKET_DATA -> null
        NotificationTitle.hajmmashkok -> defaultShowCaseMessage(stringResource(R.string.hajmmashkok))
        NotificationTitle.safarz -> defaultShowCaseMessage(stringResource(R.string.notification_safarz_guide))
        NotificationTitle.safjam -> defaultShowCaseMessage(stringResource(R.string.notification_safjam_guide))
        NotificationTitle.crossSar -> defaultShowCaseMessage(stringResource(R.string.notification_crossSar_guide))
        NotificationTitle.codebecode -> defaultShowCaseMessage(stringResource(R.string.notification_codebecode_guide))
        NotificationTitle.jumpSar -> defaultShowCaseMessage(stringResource(R.string.notification_jumpSar_guide))
        NotificationTitle.jumphajm -> defaultShowCaseMessage(stringResource(R.string.notification_jumphajm_guide))
        NotificationTitle.UP_TREND -> defaultShowCaseMessage(stringResource(R.string.notification_up_trend_guide))
        NotificationTitle.NAVASAN -> defaultShowCaseMessage(stringResource(R.string.notification_navasan_guide))
        // The last four titles pass Top gravity and side to defaultShowCaseMessage, while the
        // others use its defaults.
        NotificationTitle.tablo_movment -> defaultShowCaseMessage(
            text = stringResource(R.string.notification_tablo_movment_guide),
            gravity = Gravity.Top,
            side = Side.Top
        )
        NotificationTitle.premarket -> defaultShowCaseMessage(
            text = stringResource(R.string.notification_premarket_guide),
            gravity = Gravity.Top,
            side = Side.Top
        )
        NotificationTitle.postmarket -> defaultShowCaseMessage(
            text = stringResource(R.string.notification_postmarket_guide),
            gravity = Gravity.Top,
            side = Side.Top
        )
        NotificationTitle.historical -> defaultShowCaseMessage(
            text = stringResource(R.string.notification_historical_guide),
            gravity = Gravity.Top,
            side = Side.Top
        )
    }
}
