/*
 * Shows a bottom sheet that offers a guide tour. It has an image above a short note and a row of
 * two buttons. Each button calls its own callback and then onDismiss, so the caller hears the
 * choice before the sheet is told to close.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.rememberAsyncImagePainter
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick

@Composable
fun WelcomeBottomSheet(onResetGuide: () -> Unit, onShowGuideLater: () -> Unit, onDismiss: () -> Unit) {
    // The title is an empty lambda, so the sheet shows no title content.
    BottomSheetDialog(title = {}, onDismiss = onDismiss, content = {
        Column {
            // Inside the Column, weight(1F) gives the image whatever height is left after the text
            // and buttons are measured.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.show_guide_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().weight(1F),
                alignment = Alignment.Center
            )
            Column {
                Text(
                    text = "هر لحظه می توانید این تور آموزشی را از منوی کناری مشاهده فرمایید.",
                    style = MaterialTheme.typography.labelSmall
                )
                VerticalSpacer()
                Row {
                    // This button calls onShowGuideLater and then onDismiss. Unlike the other
                    // button, its click is not wrapped in rememberDebounceClick.
                    FilledTextButton(
                        text = "بعدا",
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onShowGuideLater.invoke()
                            onDismiss.invoke()
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant)
                    )
                    // Both buttons use weight(1f), so they split the width left after this spacer
                    // equally.
                    HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                    FilledTextButton(
                        text = "مشاهده",
                        modifier = Modifier.weight(1f),
                        onClick = rememberDebounceClick {
                            // onResetGuide runs before onDismiss, so the reset is requested before
                            // the sheet is asked to close.
                            onResetGuide.invoke()
                            onDismiss.invoke()
                        }
                    )
                }
            }
        }
    })
}
