/*
 * Provides two modal bottom-sheet dialogs that share one layout: a rectangular, surface-colored
 * sheet holding a column with a back-arrow header, a divider and then the body.
 * AlertBottomSheetDialog fills the body with a description and a confirm/cancel button pair.
 * BottomSheetDialog takes both its title and its body as composable slots. In both, the sheet's
 * dismiss request and the back arrow call the caller's onDismiss, so the caller decides whether
 * the dialog stays in composition.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

/**
 * Confirm/cancel dialog whose defaults suit a delete prompt: the confirm label reads
 * R.string.delete, and confirmColor falls back to the theme's error color. That color fills the
 * confirm button and also draws the cancel button's outline and text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertBottomSheetDialog(
    title: String,
    description: String,
    confirmText: String = stringResource(R.string.delete),
    cancelText: String = stringResource(R.string.cancel),
    onConfirmButtonClicked: () -> Unit,
    onDismiss: () -> Unit,
    confirmColor: Color = MaterialTheme.colorScheme.error
) {
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RectangleShape,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = SurfaceDragHandle,
        contentWindowInsets = { BottomSheetDefaults.windowInsets }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .padding(
                    start = AppTheme.dimensions.paddingMedium,
                    end = AppTheme.dimensions.paddingMedium,
                    bottom = AppTheme.dimensions.paddingMedium
                )
        ) {
            SimpleAppBar(
                title = title,
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onBack = { onDismiss() }
            )
            VerticalSpacer()
            HorizontalDivider()
            VerticalSpacer(height = AppTheme.dimensions.marginMedium)
            Text(
                text = description,
                color = MaterialTheme.colorScheme.outlineVariant,
                style = MaterialTheme.typography.labelMedium
            )
            VerticalSpacer(height = AppTheme.dimensions.marginMedium)
            Row {
                Button(
                    onClick = rememberDebounceClick {
                        onConfirmButtonClicked()
                        onDismiss()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(AppTheme.dimensions.buttonHeight),
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors().copy(containerColor = confirmColor),
                ) {
                    // The surface color is used for the label so it reads against the confirmColor
                    // fill behind it.
                    Text(
                        text = confirmText,
                        color = MaterialTheme.colorScheme.surface
                    )
                }
                HorizontalSpacer()
                Button(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .weight(1f)
                        .height(AppTheme.dimensions.buttonHeight)
                        .clip(MaterialTheme.shapes.small)
                        .border(1.dp, confirmColor, MaterialTheme.shapes.small),
                    colors = ButtonDefaults.buttonColors().copy(containerColor = Color.Transparent),
                ) {
                    Text(
                        text = cancelText,
                        color = confirmColor
                    )
                }
            }
        }
    }
}


/**
 * General-purpose sheet with caller-supplied title and body slots. onDismiss defaults to a no-op,
 * in which case the back arrow and the dismiss request trigger no caller action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
    title: @Composable () -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
    fullHeight: Boolean = true,
    padding: Dp = AppTheme.dimensions.paddingMedium
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = fullHeight),
        shape = RectangleShape,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = CompactDragHandle,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .padding(start = padding, end = padding, bottom = padding)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SimpleIconButton(
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    onClick = { onDismiss() },
                )
                HorizontalSpacer()
                title()
            }
            VerticalSpacer()
            HorizontalDivider()
            VerticalSpacer(height = AppTheme.dimensions.marginMedium)
            // The body slot is placed last inside the padded Column, below the header, divider and
            // spacers.
            content()
        }
    }
}
