/*
 * Lays out a discount-code row whose text field and single button both change behaviour with the
 * discount UiState. The caller owns the code text and the state; this composable only reads them
 * and reports edits, confirmation and removal through callbacks. Once a discount is applied
 * (Success) the field locks and the button becomes a delete action, and while Loading the button
 * shows progress.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Percent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.R
import ir.telmeVan.core.components.LoadingButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.CustomOutlinedTextField
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.Discount
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

/**
 * Stateless: the field shows only discountCode, so an edit appears only after the caller feeds the
 * changed text back in.
 */
@Composable
fun DiscountForm(
    state: UiState<Discount>,
    discountCode: String,
    onDiscountCodeChanged: (String) -> Unit,
    onConfirmDiscountCode: () -> Unit,
    onRemoveDiscountCode: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the field take all the width the button leaves. Pressing Done on the
        // keyboard calls confirm directly, with none of the state checks the button makes.
        CustomOutlinedTextField(
            modifier = Modifier.weight(1f),
            value = discountCode,
            onValueChange = onDiscountCodeChanged,
            textStyle = MaterialTheme.typography.labelMedium,
            label = stringResource(id = R.string.discount_code),
            readOnly = state is UiState.Success,
            onImeAction = onConfirmDiscountCode,
            imeAction = ImeAction.Done,
            leadingIcon = Icons.Default.Percent
        )
        HorizontalSpacer()
        // The button acts only in Success or Idle; in any other state, such as Loading, a click
        // calls neither callback.
        LoadingButton(
            modifier = Modifier.wrapContentSize().padding(
                bottom = AppTheme.dimensions.paddingSmall
            ),
            text =
                if (state is UiState.Success)
                    stringResource(R.string.delete)
                else stringResource(R.string.confirm),
            isLoading = state is UiState.Loading,
            // An applied code is removed, otherwise the entered code is confirmed
            onClick = {
                if (state is UiState.Success)
                    onRemoveDiscountCode()
                else if (state is UiState.Idle)
                    onConfirmDiscountCode()
            }
        )
    }
}
