/*
 * Draws one settings row: a label on one side and the current selection on the other, shown as a
 * tappable dropdown-styled box. A lock badge appears when the user lacks the required access. Tap
 * handling is left to the callbacks, and the row keeps no state except the scroll position of the
 * value text.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ir.telmeVan.core.components.LockImage
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.hasAccess

@Composable
fun SettingsItem(
    label: String,
    selectedItem: String,
    bgColor: Color = MaterialTheme.colorScheme.background,
    onArrowClick: (() -> Unit)? = null,
    onClick: () -> Unit,
    currentUser: User? = null,
    minimumAccess: UserType = UserType.STANDARD,
) {
    // The inner rows are weighted 0.2 and 0.8, so the label part takes one fifth of the width and
    // the value box four fifths.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The label is limited to one clipped line, so a long label is cut off rather than pushing
        // the value box aside.
        Row(modifier = Modifier.weight(0.2f), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "$label: ",
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )

            // The arrow has its own clickable, separate from onClick. Passing null hides the arrow
            // entirely.
            if (onArrowClick != null)
                Icon(
                    Icons.Default.KeyboardArrowLeft, "",
                    modifier = Modifier.clickable(onClick = onArrowClick),
                    tint = MaterialTheme.colorScheme.primary
                )
        }

        // Because clickable comes before background and padding, the tap area covers the whole
        // coloured, padded box, not just the text.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .weight(0.8f)
                .background(color = bgColor, shape = MaterialTheme.shapes.small)
                .padding(
                    vertical = AppTheme.dimensions.paddingExtraSmall,
                    horizontal = AppTheme.dimensions.paddingExtraSmall
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text whatever width remains after the lock and dropdown icons.
            // horizontalScroll lets a long selection scroll sideways on its single line instead of
            // wrapping.
            Text(
                text = selectedItem,
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )

            // Show a lock when the user's plan is below the required access level
            if (!currentUser.hasAccess(minimumAccess)) {
                // The badge receives minimumAccess, the same level used in the access check.
                LockImage(minimumAccess)
            }

            // The dropdown arrow is always drawn, whether or not the lock is shown.
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = "")
        }
    }
}
