/*
 * Builds a settings sheet for a market map where the user picks a category, its size, color and
 * value filters, bazars, industries, a watch list and a switch value, then applies them all at
 * once. SettingsBottomSheet keeps every pending choice in local remembered state, so nothing
 * reaches the caller until the confirm button runs onApplySettingOptions. Boolean flags decide
 * which single dialog is shown; each dialog writes its result back into that local state and
 * clears its own flag on dismiss. Before applying, rememberMapFilterMinAccess computes the minimum
 * user type for each chosen filter, and ConfirmButton checks the user against all three.
 */
package ir.telmeVan.marketMap.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.AddItemDialog
import ir.telmeVan.core.components.EditCategoryDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.core.utils.orientation
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.MarketMapFilter
import ir.telmeVan.marketMap.model.SettingOptions

/**
 * Confirm action that applies the settings only when user passes hasAccess for all three given
 * user types; otherwise it reports a message through onShowMessage and leaves the sheet open.
 */
@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    user: User?,
    onDismiss: () -> Unit,
    type: UserType,
    accessLevel: UserType,
    type1: UserType,
    onConfirm: () -> Unit,
    onShowMessage: (UiText) -> Unit
) {
    FilledTextButton(
        text = stringResource(R.string.confirm),
        modifier = modifier,
        onClick = {
            if (user.hasAccess(type) &&
                user.hasAccess(accessLevel) &&
                user.hasAccess(type1)
            ) {
                // The sheet is dismissed before onConfirm runs, so in one click onDismiss is
                // called first and the apply callback second.
                onDismiss()
                onConfirm()
            } else {
                // On denial onDismiss is not called, so the user can change the filters and press
                // confirm again.
                onShowMessage(UiText.DynamicString("دسترسی لازم به آیتم های انتخاب شده را ندارید."))
            }
        },
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Renders the settings sheet and its dialogs. Each category's sizeFilterId, colorFilterId and
 * labelValueFilterId must name an entry in the matching filter list, because the lookups below use
 * first and throw NoSuchElementException when nothing matches.
 */
@Composable
fun SettingsBottomSheet(
    onDismiss: () -> Unit,
    type: ErrorType?,
    isSyncTypeAvailable: Boolean,
    isSyncTimedTypeAvailable: Boolean,
    selectedWatchList: WatchListItem,
    watchLists: List<WatchListItem>,
    categories: List<MapFilterCategory>,
    user: User?,
    settingOptions: SettingOptions,
    showChooseTSE: Boolean,
    onApplySettingOptions: (SettingOptions, WatchListItem, Boolean) -> Unit,
    industries: List<String>,
    bazars: List<String>,
    onAddCategory: (String) -> Unit,
    onEditCategory: (MapFilterCategory) -> Unit,
    onDeleteCategory: (Int) -> Unit,
    onShowMessage: (UiText) -> Unit,
    onRefreshWatchLists: () -> Unit,
) {
    val orientation = localContext().orientation

    // Working copy of the options; the bazar and industry dialogs write into it, and it reaches
    // the caller only on confirm. The remember has no key, so a new settingOptions argument does
    // not replace it while the sheet stays in composition.
    var currentSettingOption by remember { mutableStateOf(settingOptions) }
    var addCategoryFlag by remember {
        mutableStateOf(false)
    }
    var editCategoryFlag by remember {
        mutableStateOf(false)
    }
    // Starts from showChooseTSE and afterwards changes only through the Switch; its value becomes
    // the third argument of onApplySettingOptions.
    var chooseTSEFlag by remember { mutableStateOf(showChooseTSE) }
    var chooseValueFilterFlag by remember {
        mutableStateOf(false)
    }
    var chooseColorFilterFlag by remember {
        mutableStateOf(false)
    }
    var chooseSizeFilterFlag by remember {
        mutableStateOf(false)
    }
    var chooseIndustriesFlag by remember {
        mutableStateOf(false)
    }
    var chooseWatchListFlag by remember {
        mutableStateOf(false)
    }
    var chooseBazarFlag by remember {
        mutableStateOf(false)
    }
    var colorGuideFlag by remember {
        mutableStateOf(false)
    }
    // Pending watch list choice; WatchListDialog updates it on click, and it is passed on only
    // when confirm succeeds.
    var chooseWatchListState by remember {
        mutableStateOf(selectedWatchList)
    }

    // region Settings | دسته های فعلی
    val cat = settingOptions.selectedCategoryItem
    // Keyed on the incoming selectedCategoryItem, so a different selected category from the caller
    // resets it; tapping a category button also replaces it.
    var editedCategory by remember(cat) { mutableStateOf(settingOptions.selectedCategoryItem) }

    // دسترسی فیلتر انتخابی دسته
    var selectedFilter by remember(editedCategory) {
        // Re-created whenever editedCategory changes, so switching category drops a size filter
        // picked for the previous one and starts from the new category's sizeFilterId.
        mutableStateOf(
            currentSettingOption.sizeFilters.first { it.name == editedCategory.sizeFilterId }
        )
    }
    // Minimum user type for the chosen size filter, recomputed when user or the filter changes.
    val sizeFilterAccess = rememberMapFilterMinAccess(user, selectedFilter)

    // دسترسی فیلتر رنگ انتخابی دسته
    var selectedColorFilter by remember(editedCategory) {
        // Same reset rule as the size filter: a category change restores the filter named by that
        // category's colorFilterId.
        mutableStateOf(
            currentSettingOption.colorFilters.first { it.name == editedCategory.colorFilterId }
        )
    }
    val colorFilterAccess = rememberMapFilterMinAccess(user, selectedColorFilter)

    // دسترسی فیلتر عدد انتخابی دسته
    var selectedLabelFilter by remember(editedCategory) {
        // Same reset rule, using the category's labelValueFilterId.
        mutableStateOf(
            currentSettingOption.labelValueFilters.first { it.name == editedCategory.labelValueFilterId }
        )
    }
    val labelFilterAccess = rememberMapFilterMinAccess(user, selectedLabelFilter)

    // endregion

    ShowcaseLayout(
        key = PreferencesHelper.Keys.MARKET_MAP_SETTINGS_SHOWCASE_KEY,
        lastIndex = 1,
    ) { _, _ ->
        // In landscape the sheet may not fit the screen height, so it scrolls
        val scrollModifier =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) Modifier.verticalScroll(rememberScrollState())
            else Modifier
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(scrollModifier)
                .padding(AppTheme.dimensions.paddingSmall)
        ) {
            LazyRow {
                // Tapping a category only makes it the edited one; the three filter selections
                // reset to its ids, and nothing is applied until confirm.
                items(categories) { category ->
                    TextButton(onClick = { editedCategory = category }) {
                        Text(text = category.title)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { addCategoryFlag = true }) {
                    Text(text = stringResource(R.string.add_category))
                }
                // Opens the rename and delete dialog for the current category; a category with id
                // -1 gets no dialog.
                TextButton(onClick = { editCategoryFlag = true }) {
                    Text(text = editedCategory.title)
                }
            }
            TextButton(onClick = { chooseSizeFilterFlag = true }) {
                Text(text = stringResource(R.string.size) + ": " + createFilterLabel(selectedFilter))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { chooseColorFilterFlag = true }) {
                    Text(text = stringResource(R.string.color) + ": " + createFilterLabel(selectedColorFilter))
                }
                IconButton(onClick = { colorGuideFlag = true }) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
            TextButton(onClick = { chooseValueFilterFlag = true }) {
                Text(text = stringResource(R.string.value) + ": " + createFilterLabel(selectedLabelFilter))
            }
            TextButton(onClick = { chooseBazarFlag = true }) {
                Text(text = stringResource(R.string.choose_bazar))
            }
            TextButton(onClick = { chooseIndustriesFlag = true }) {
                Text(text = stringResource(R.string.choose_industries))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(
                    onClick = { chooseWatchListFlag = true },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = chooseWatchListState.title)
                }
                // Toggles the pending value later sent with the other settings.
                Switch(
                    checked = chooseTSEFlag,
                    onCheckedChange = { chooseTSEFlag = it }
                )
            }
            // On success the edited category is copied with the names of the chosen size, color
            // and value filters as its filter ids, and sent together with the pending watch list
            // and switch value.
            ConfirmButton(
                modifier = Modifier.fillMaxWidth(),
                user = user,
                onDismiss = onDismiss,
                type = sizeFilterAccess,
                accessLevel = colorFilterAccess,
                type1 = labelFilterAccess,
                onConfirm = {
                    onApplySettingOptions(
                        currentSettingOption.copy(
                            selectedCategoryItem = editedCategory.copy(
                                sizeFilterId = selectedFilter.name,
                                colorFilterId = selectedColorFilter.name,
                                labelValueFilterId = selectedLabelFilter.name
                            )
                        ),
                        chooseWatchListState,
                        chooseTSEFlag
                    )
                },
                onShowMessage = onShowMessage
            )
        }
    }

    // The else-if chain shows at most one dialog; if several flags are set, the earlier branch
    // wins. For example, with chooseValueFilterFlag and chooseBazarFlag both true only the value
    // dialog appears, and the bazar dialog follows once the value dialog clears its flag.
    if (chooseValueFilterFlag) {
        FilterDialog(
            user = user,
            title = stringResource(R.string.value),
            onDismiss = { chooseValueFilterFlag = false },
            items = currentSettingOption.labelValueFilters,
            onClick = { selectedLabelFilter = it },
            selectedItem = selectedLabelFilter
        )
    } else if (chooseColorFilterFlag) {
        FilterDialog(
            user = user,
            title = stringResource(R.string.color),
            onDismiss = { chooseColorFilterFlag = false },
            items = currentSettingOption.colorFilters,
            onClick = { selectedColorFilter = it },
            selectedItem = selectedColorFilter
        )
    } else if (colorGuideFlag) {
        ColorGuideDialog(
            onDismiss = { colorGuideFlag = false },
            selectedColorFilter = selectedColorFilter
        )
    } else if (chooseSizeFilterFlag) {
        FilterDialog(
            user = user,
            title = stringResource(R.string.size),
            onDismiss = { chooseSizeFilterFlag = false },
            items = settingOptions.sizeFilters,
            onClick = { appliedSize -> selectedFilter = appliedSize },
            selectedItem = selectedFilter
        )
    } else if (chooseBazarFlag) {
        // Bazar names are shown as they are; applying replaces the whole selectedBazars list in
        // the working copy.
        SelectDialog(
            title = stringResource(R.string.choose_bazar),
            onDismiss = { chooseBazarFlag = false },
            selectedItems = currentSettingOption.selectedBazars,
            items = bazars,
            label = { it },
            onApplyClicked = { selected ->
                currentSettingOption = currentSettingOption.copy(selectedBazars = selected.toList())
            }
        )
    } else if (chooseIndustriesFlag) {
        // Industry titles of the available industries and of the currently selected ones
        val (industryItems, selectedIndustryItems) = remember {
            // This branch leaves composition when the dialog closes, so the lists are rebuilt each
            // time the dialog reopens. They are not rebuilt while it stays open. Order follows
            // CoreUtils.getIndustries(), not the industries parameter. For example, if industries holds
            // only two of its keys, only those two entries are offered, in CoreUtils order.
            val industryTitles = CoreUtils.getIndustries()
            industryTitles.filter { industries.contains(it.key) }.entries.toList() to
                industryTitles.filter { currentSettingOption.selectedIndustries.contains(it.key) }.entries.toList()
        }
        // Items are industry entries shown by their value; applying stores only their keys as
        // selectedIndustries.
        SelectDialog(
            title = stringResource(R.string.choose_industries),
            onDismiss = { chooseIndustriesFlag = false },
            selectedItems = selectedIndustryItems,
            items = industryItems,
            label = { it.value },
            onApplyClicked = { selected ->
                currentSettingOption = currentSettingOption.copy(selectedIndustries = selected.map { it.key })
            }
        )
    } else if (addCategoryFlag) {
        // The new title goes straight to onAddCategory; the categories row changes only when the
        // caller passes a new list.
        AddItemDialog(
            pageTitle = stringResource(R.string.add_category),
            onDismiss = { addCategoryFlag = false },
            onAddItem = onAddCategory
        )
    } else if (editCategoryFlag) {
        if (editedCategory.id != -1) {
            // Renaming updates the local category first and then sends the updated copy to
            // onEditCategory. Deleting reports the id and then selects categories.first() from the
            // list of this composition, which throws NoSuchElementException when that list is
            // empty.
            EditCategoryDialog(
                onDismiss = { editCategoryFlag = false },
                onEditCategory = { title ->
                    editedCategory = editedCategory.copy(title = title)
                    onEditCategory(editedCategory)
                },
                onDeleteCategory = {
                    onDeleteCategory(editedCategory.id)
                    editedCategory = categories.first()
                },
                title = editedCategory.title
            )
        } else {
            // A category with id -1 cannot be edited, so the flag is cleared at once and the tap
            // has no visible effect beyond a recomposition.
            editCategoryFlag = false
        }
    } else if (chooseWatchListFlag) {
        // Choosing a watch list only updates the pending choice; refreshing is forwarded to the
        // caller.
        WatchListDialog(
            watchLists = watchLists,
            selectedWatchList = chooseWatchListState,
            isWatchListError = isSyncTypeAvailable,
            isWatchListLoading = isSyncTimedTypeAvailable,
            errorType = type,
            onWatchListClicked = { chooseWatchListState = it },
            onRefreshWatchLists = onRefreshWatchLists,
            onDismiss = { chooseWatchListFlag = false }
        )
    }
}

/**
 * Minimum user type needed to use a filter, remembered per user and filter. For example, a null
 * user, or a filter whose typeName has no entry in the user's accessLevels, gives GOLD.
 */
@Composable
private fun rememberMapFilterMinAccess(
    user: User?,
    filter: MarketMapFilter
): UserType {
    return remember(user, filter) {
        // The filter named SAME_SIZE needs only STANDARD, whatever permissions the user has.
        if (filter.name == "SAME_SIZE") {
            UserType.STANDARD
        } else {
            // Filters without a configured access level require GOLD
            user?.permissions?.DIDEBAN?.accessLevels?.get(filter.typeName)?.minimumUserType
                ?: UserType.GOLD
        }
    }
}

/**
 * Builds the text shown after each filter heading from desc and an optional unit. For example,
 * desc "Volume" with unit "M" gives "Volume (M)", and a null unit gives just "Volume".
 */
@Composable
fun createFilterLabel(marketMapFilter: MarketMapFilter): String {
    return buildString {
        append(marketMapFilter.desc)
        marketMapFilter.unit?.let { unit -> append(" ($unit)") }
    }
}
