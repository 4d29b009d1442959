/*
 * Thin composables that wrap Material 3 buttons, icon buttons and switches, filling in theme-based
 * defaults for shape, colours and text style and passing every other argument straight to the
 * Material component. None of them keeps state. Each reports clicks through a callback. The switch
 * rows read the current checked value from the caller and send back the requested new value, so
 * the caller must store it and recompose. The locked switch row also compares two UserType values
 * to decide whether the switch is shown and whether taps do anything.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme

/**
 * Text label inside a filled Material Button; shape and text style default to the current
 * MaterialTheme values and can be overridden per call.
 */
@Composable
fun FilledTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    style: TextStyle = MaterialTheme.typography.labelMedium,
    textAlign: TextAlign = TextAlign.Center,
) {
    Button(
        onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors
    ) {
        Text(text = text, textAlign = textAlign, style = style)
    }

}

/**
 * Draws the Painter as a plain Image, so its colours are kept unless a colorFilter is given,
 * unlike SimpleIconButton, which tints through Icon.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    painter: Painter,
    contentDescription: String? = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    colorFilter: ColorFilter? = null,
) {
    IconButton(
        onClick = onClick, modifier = modifier, enabled = enabled, colors = colors
    ) {
        Image(painter = painter, contentDescription = contentDescription, colorFilter = colorFilter)
    }

}

/**
 * Icon button for an ImageVector, tinted with the ambient LocalContentColor unless tint is passed.
 */
@Composable
fun SimpleIconButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    icon: ImageVector,
    contentDescription: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current,
) {
    IconButton(
        onClick = onClick, modifier = modifier, enabled = enabled, colors = colors
    ) {
        Icon(imageVector = icon, contentDescription = contentDescription, tint = tint)
    }
}

/**
 * Overload taking a Painter instead of an ImageVector; onClick defaults to a no-op here, so
 * omitting it gives a button that does nothing when pressed.
 */
@Composable
fun SimpleIconButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    painter: Painter,
    contentDescription: String? = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current,
) {
    IconButton(
        onClick = onClick, modifier = modifier, enabled = enabled, colors = colors
    ) {
        Icon(painter = painter, contentDescription = contentDescription, tint = tint)
    }
}

/**
 * Default colours draw secondary-coloured text on the background colour; there is no enabled
 * parameter, so this button is always clickable.
 */
@Composable
fun SimpleTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colorScheme.secondary,
        containerColor = MaterialTheme.colorScheme.background,
    ),
    style: TextStyle = MaterialTheme.typography.labelMedium,
    textAlign: TextAlign = TextAlign.Center,
) {
    TextButton(onClick = onClick, modifier = modifier, shape = shape, colors = colors) {
        Text(text = text, textAlign = textAlign, style = style)
    }
}

/**
 * The switch appears and responds only when userAccess >= minAccess, using UserType's own
 * ordering.
 */
@Composable
fun SwitchLockTextButton(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onClick: (Boolean)->Unit,
    minAccess: UserType,
    userAccess: UserType,
    checkedTrackColor: Color = MaterialTheme.colorScheme.primary,
) {
    // A row tap sends the inverted value, e.g. checked = false calls onClick(true); the same
    // access check guards it, so a locked row takes the tap but calls nothing.
    Row(
        modifier = modifier.clickable(enabled = true) { if (userAccess >= minAccess) onClick(!checked) },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge,
        )
        // Users below the required access level see a lock instead of the switch
        when {
            // The switch forwards its own new value, so a row tap and a switch tap both end in
            // onClick with the requested state; it only moves once the caller updates checked.
            userAccess >= minAccess -> Switch(
                checked = checked,
                onCheckedChange = {
                    onClick(it)
                },
                colors = SwitchDefaults.colors(checkedTrackColor = checkedTrackColor),
            )

            else -> LockImage(userType = minAccess)
        }
    }
}

/**
 * Same row without any access check: a tap on the row or on the switch calls onClick with the
 * opposite of checked.
 */
@Composable
fun SwitchTextButton(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onClick: (Boolean)->Unit,
) {
    Row(
        modifier = modifier.clickable(enabled = true) { onClick(!checked) },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge,
        )
        // Uses the default switch colours, unlike SwitchLockTextButton, whose checked track colour
        // can be set.
        Switch(checked = checked, onCheckedChange = {
            onClick(it)
        })
    }
}
