/*
 * Wraps the settings sheet in a BottomSheetDialog by handing it two content lambdas and the
 * dismiss callback. Each lambda forwards the constructor values unchanged, so the selection and
 * option states live wholly in the caller. Nothing here reads or writes them. Calling invoke
 * composes the dialog once; repeated composition reuses the same state objects.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.marketMap.model.MapFilterCategory

/**
 * Showcase content of the settings bottom sheet: a bottom sheet dialog whose header and body
 * share the settings state held by the enclosing screen.
 */
internal class SettingsBottomSheet1(
    private val onDismiss: () -> Unit,
    private val orientation: Int,
    private val user: User?,
    private val onApplySettingOptions: Function6<*, *, *, *, *, *, *>,
    private val selectedCategory: MutableState<*>,
    private val selectedSizeFilter: MutableState<*>,
    private val selectedColorFilter: MutableState<*>,
    private val selectedLabelValueFilter: MutableState<*>,
    private val sizeMinAccess: UserType?,
    private val colorMinAccess: UserType?,
    private val valueMinAccess: UserType?,
    private val onShowMessage: (String) -> Unit,
    private val selectedWatchList: MutableState<*>,
    private val currentSettingOption: MutableState<*>,
    private val currentHasShowInfoOnChartEnable: MutableState<*>,
    private val categories: List<MapFilterCategory>,
    private val showAddCategoryDialog: MutableState<*>,
    private val showEditCategoryDialog: MutableState<*>,
    private val showSizeDialog: MutableState<*>,
    private val showColorGuideDialog: MutableState<*>,
    private val showColorDialog: MutableState<*>,
    private val showValueDialog: MutableState<*>,
    private val showBazarsDialog: MutableState<*>,
    private val showIndustriesDialog: MutableState<*>,
    private val showWatchListsDialog: MutableState<*>
) {

    /**
     * The showcaseScope is forwarded only to the second lambda. The isShowcasing and showcaseIndex
     * parameters are not passed to either content.
     */
    @Composable
    fun invoke(
        showcaseScope: ShowcaseScope,
        isShowcasing: Boolean,
        showcaseIndex: Int
    ) {
        // Both lambdas receive the same MutableState instances, such as selectedCategory and
        // currentSettingOption. A value written through one content is therefore read by the other
        // when it recomposes, without any copying between them.
        BottomSheetDialog(
            {
                // This first content gets the selection states, the access thresholds and the
                // callbacks. It does not get the category list or any of the show*Dialog flags, so
                // it cannot open those dialogs directly.
                SettingsBottomSheetContent(
                    orientation,
                    user,
                    onApplySettingOptions,
                    selectedCategory,
                    selectedSizeFilter,
                    selectedColorFilter,
                    selectedLabelValueFilter,
                    sizeMinAccess,
                    colorMinAccess,
                    valueMinAccess,
                    onDismiss,
                    onShowMessage,
                    selectedWatchList,
                    currentSettingOption,
                    currentHasShowInfoOnChartEnable
                )
            },
            onDismiss,
            {
                // Only this content receives categories and the nine show*Dialog states, such as
                // showSizeDialog and showWatchListsDialog. Opening any of those dialogs must
                // therefore go through it or through the caller holding the same states.
                SettingsBottomSheetDialogContent(
                    showcaseScope,
                    user,
                    sizeMinAccess,
                    colorMinAccess,
                    valueMinAccess,
                    orientation,
                    onApplySettingOptions,
                    selectedCategory,
                    selectedSizeFilter,
                    selectedColorFilter,
                    selectedLabelValueFilter,
                    onDismiss,
                    onShowMessage,
                    categories,
                    showAddCategoryDialog,
                    showEditCategoryDialog,
                    showSizeDialog,
                    showColorGuideDialog,
                    showColorDialog,
                    showValueDialog,
                    showBazarsDialog,
                    showIndustriesDialog,
                    selectedWatchList,
                    showWatchListsDialog,
                    currentSettingOption,
                    currentHasShowInfoOnChartEnable
                )
            }
        )
    }
}
