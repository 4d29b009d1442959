/*
 * Shows a modal dialog for renaming or deleting a category. The text field edits local state
 * seeded from title, and a derived validity flag drives both the field's error state and the
 * confirm button. The buttons report back through onEditCategory and onDeleteCategory, and every
 * button path ends by calling onDismiss.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditCategoryDialog(
    onDismiss: () -> Unit,
    onEditCategory: (
        titleText:String
    ) -> Unit,
    onDeleteCategory: () -> Unit,
    title: String
) {


    // Seeded from title only on first composition, so later changes to title are not picked up
    // while the dialog stays composed.
    var titleText by remember { mutableStateOf(title) }
    // Recomputed whenever titleText changes, and a title needs at least two characters: "A" is
    // invalid (error shown, confirm disabled) while "AB" passes.
    val isValid = remember(titleText) {
        titleText.length > 0 && titleText.length >= 2
    }

    val focusManager = LocalFocusManager.current

    // Tapping outside or pressing back clears focus from the text field before the caller is
    // notified.
    Dialog(onDismissRequest = {
        focusManager.clearFocus()
        onDismiss()
    }) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            // Remembered inside the dialog content so it lives as long as the dialog and can be
            // attached to the text field below.
            val focusRequester = remember { FocusRequester() }

            SimpleAppBar(
                title = "ویرایش",
                icon = Icons.Default.Close,
                onBack = {
                    onDismiss()
                })

            HorizontalDivider()
            CustomOutlinedTextField(
                value = titleText,
                onValueChange = {
                    titleText = it
                },

                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                label = stringResource(id = R.string.title),
                imeAction = ImeAction.Done,
                leadingIcon = Icons.Default.Edit,
                maxLine = 1,
                isError = !isValid,
                errorMessage = stringResource(id = R.string.invalid_title)
            )

            FlowRow(verticalArrangement = Arrangement.Bottom) {
                // Deletion happens at once with no confirmation step, and the dialog is dismissed
                // right after.
                IconButton(onClick = {
                    onDeleteCategory()
                    onDismiss()
                }) {
                    DeleteCategoryIcon()
                }
                FillSpacer()
                // Cancel discards the edited text by dismissing without calling onEditCategory.
                FilledTextButton(
                    text = stringResource(id = R.string.cancel),
                    modifier = Modifier.height(40.dp),
                    onClick = {
                        onDismiss()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant)
                )
                HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                // Enabled only while isValid holds, and its click goes through
                // rememberDebounceClick.
                FilledTextButton(
                    text = stringResource(id = R.string.confirm),
                    modifier = Modifier.height(40.dp),
                    enabled = isValid,
                    onClick = rememberDebounceClick {
                        // Focus is cleared first, then the current titleText is passed out, and
                        // only then is the dialog dismissed.
                        focusManager.clearFocus()
                        onEditCategory(titleText)
                        onDismiss()
                    }
                )
            }

            // Focus the title field as soon as the dialog is shown.
            LaunchedEffect(Unit) {
                // LaunchedEffect runs after this composition is applied, so the requester is
                // already attached to the field. The Unit key keeps it from running again on
                // recomposition.
                focusRequester.requestFocus()
            }
        }
    }
}
