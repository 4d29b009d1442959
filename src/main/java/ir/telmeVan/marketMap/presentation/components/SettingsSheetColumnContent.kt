/*
 * Draws the settings sheet header: a title, a spacer pushing content to the end, and, only in
 * landscape orientation, a confirm button. On confirm it reads the shared states and passes them
 * to onApplySettingOptions. It sends the selected category with its size, colour and value filter
 * ids copied in, plus the watch list, industries, bazars, the isSanSelected flag and the
 * chart-info flag. The user, the three minimum-access user types and the dismiss and message
 * callbacks are handed to ConfirmButton.
 */
package ir.telmeVan.marketMap.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.SettingOptions
import resources.getStringResourceByResId

class SettingsSheetColumnContent(
	private val orientation: Int,
	private val user: User,
	private val onApplySettingOptions: (
			MapFilterCategory,
			String,
			List<String>,
			List<String>,
			Boolean,
			Boolean
		) -> Unit,
	private val selectedCategory: MutableState<MapFilterCategory>,
	private val selectedSizeFilter: MutableState<SizeFilter>,
	private val selectedColorFilter: MutableState<ColorFilter>,
	private val selectedLabelValueFilter: MutableState<LabelValueFilter>,
	private val sizeMinAccess: UserType,
	private val colorMinAccess: UserType,
	private val valueMinAccess: UserType,
	private val onDismiss: () -> Unit,
	private val onShowMessage: (UiText) -> Unit,
	private val selectedWatchList: MutableState<String>,
	private val currentSettingOption: MutableState<SettingOptions>,
	private val currentHasShowInfoOnChartEnable: MutableState<Boolean>
) {
	@Composable
	operator fun invoke() {
		Row(verticalAlignment = Alignment.CenterVertically) {
			Text(getStringResourceByResId(R.string.settings))
			FillSpacer()
			// In portrait nothing follows the spacer, so the row shows only the title.
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				// The states are read inside the lambda at click time, so the values applied are
				// those current when the user confirms, not when the header was composed.
				ConfirmButton(
					user = user,
					onConfirm = {
						onApplySettingOptions(
							selectedCategory.value.copy(
								sizeFilter = selectedSizeFilter.value.id,
								colorFilter = selectedColorFilter.value.id,
								valueFilter = selectedLabelValueFilter.value.id,
							),
							selectedWatchList.value,
							currentSettingOption.value.selectedIndustries,
							currentSettingOption.value.selectedBazars,
							currentSettingOption.value.isSanSelected,
							currentHasShowInfoOnChartEnable.value
						)
					},
					minimumSizeAccess = sizeMinAccess,
					minimumColorAccess = colorMinAccess,
					minimumValueAccess = valueMinAccess,
					onDismiss = onDismiss,
					onShowMessage = onShowMessage
				)
		}
	}
}
