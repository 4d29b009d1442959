/*
 * A Compose dialog that collects a one-line title, validates it and passes it to a callback. The
 * title lives in local state, and the derived isValid flag drives both the field's error display
 * and whether the confirm button is enabled. A back press or outside tap clears focus, then calls
 * onDismiss. The back icon and Cancel call onDismiss directly. Confirm clears focus, hands the
 * title to onAddItem, then dismisses. Once the dialog content is composed, focus is requested on
 * the text field.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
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

@Composable
fun AddItemDialog(
    pageTitle: String = "افزودن واچ لیست",
    initialTitle: String = "",
    onDismiss: () -> Unit,
    onAddItem: (String) -> Unit
) {

    // Starts from initialTitle (empty unless given) each time the dialog enters composition.
    var title by remember { mutableStateOf(initialTitle) }

    // Recomputed only when title changes and needs at least two characters, so "a" is invalid and
    // "ab" is valid. With the default empty initialTitle, the dialog opens in the invalid state.
    val isValid = remember(title) {
        title.isNotEmpty() && title.length >= 2
    }

    // Read outside the Dialog block and captured by both the dismiss lambda and the confirm click,
    // so either path can clear focus.
    val focusManager = LocalFocusManager.current


    Dialog(
        onDismissRequest = {
            focusManager.clearFocus()
            onDismiss()
        }) {
        // Remembered inside the Dialog content so it belongs to the dialog's own composition,
        // alongside the field that attaches it.
        val focusRequester = remember { FocusRequester() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            SimpleAppBar(title = pageTitle, icon = Icons.Default.ArrowBack, onBack = onDismiss)
            HorizontalDivider()

            // Because isError is simply !isValid, the error message shows as soon as the field is
            // empty, before the user has typed anything.
            CustomOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = title,
                onValueChange = { title = it },
                label = stringResource(R.string.title),
                isError = !isValid,
                errorMessage = stringResource(R.string.invalid_title),
                imeAction = ImeAction.Done,
                leadingIcon = Icons.Default.Edit,
                maxLine = 1
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FillSpacer()

                FilledTextButton(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.height(40.dp),
                    onClick = {
                        onDismiss()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.outlineVariant
                    ))

                HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                // Clearing focus comes first, then onAddItem receives the current title, and only
                // afterwards is onDismiss called.
                FilledTextButton(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier.height(40.dp),
                    enabled = isValid,
                    onClick = rememberDebounceClick {
                        focusManager.clearFocus()
                        onAddItem(title)
                        onDismiss()
                    })
            }
        }

        // Keyed on Unit, so it runs once per entry of the dialog content. As an effect it runs
        // after composition, when the requester has been attached to the field by the
        // focusRequester modifier.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
