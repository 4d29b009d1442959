package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomOutlinedTextField
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

/**
 * Renames a watch list: the field starts with its title, and saving passes the item with the new
 * title (at least two characters) and closes the dialog.
 */
@Composable
fun EditWatchListDialog(
    onDismissRequest: () -> Unit,
    onSaveClicked: (WatchListItem) -> Unit,
    selectedWatchListItemName: WatchListItem,
) {
    var title by remember(selectedWatchListItemName) { mutableStateOf(selectedWatchListItemName.title) }
    val isValid = title.length >= 2
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            SimpleAppBar(title = stringResource(R.string.edit_title), icon = Icons.AutoMirrored.Filled.ArrowBack, onBack = onDismissRequest)
            HorizontalDivider()
            CustomOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = title,
                onValueChange = { title = it },
                label = stringResource(R.string.title),
                isError = !isValid,
                errorMessage = stringResource(R.string.invalid_title),
                imeAction = ImeAction.Done,
                leadingIcon = Icons.Default.Edit,
                maxLine = 1
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                FillSpacer()
                FilledTextButton(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.height(40.dp),
                    onClick = onDismissRequest,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant)
                )
                HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                FilledTextButton(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier.height(40.dp),
                    enabled = isValid,
                    onClick = rememberDebounceClick {
                        onSaveClicked(selectedWatchListItemName.copy(title = title))
                        onDismissRequest()
                    }
                )
            }
        }
    }
}
