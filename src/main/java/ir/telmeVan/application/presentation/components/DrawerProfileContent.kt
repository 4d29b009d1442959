/*
 * Renders the header at the top of a navigation drawer, inside a showcase step that carries a
 * guide message. The header is a colored row with a tinted avatar, the phone number and a
 * subscription line, and a theme toggle button at the end. The dark-mode flag read from
 * preferences selects which icon the toggle shows and how far that icon is rotated. Each time the
 * icon is laid out, its center in root coordinates is passed back through
 * onThemeIconGloballyPositioned.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.localContext

@Composable
fun ShowcaseScope.DrawerProfileContent(
    phoneNumber: String,
    userType: UserType,
    onHeaderClicked: () -> Unit,
    onThemeChangeClicked: () -> Unit,
    onThemeIconGloballyPositioned: (Offset) -> Unit,
) {
    val context = localContext()
    // The flag is read during composition with false passed as the fallback, so the icon choice
    // and rotation below follow whatever value was stored when this composable last ran.
    val isDarkMode = PreferencesHelper.read(context, PreferencesHelper.Keys.DARK_MODE_KEY, false)
    Showcase(1, defaultShowCaseMessage(stringResource(R.string.drawer_guide))) {
        // Padding comes after background and clickable in the chain, so the primary background and
        // the touch target both cover the padded area, not just the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .clickable { onHeaderClicked() }
                .padding(
                    start = AppTheme.dimensions.paddingExtraSmall,
                    top = AppTheme.dimensions.paddingExtraLarge,
                    end = AppTheme.dimensions.paddingExtraSmall,
                    bottom = AppTheme.dimensions.paddingMedium
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = stringResource(R.string.profile),
                modifier = Modifier.size(72.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            HorizontalSpacer(AppTheme.dimensions.marginMedium)
            // weight(1f) gives the text column all width left after the avatar and spacer, which
            // keeps the theme button pinned to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = phoneNumber,
                    color = Color.White,
                    style = MaterialTheme.typography.headlineMedium
                )
                VerticalSpacer(AppTheme.dimensions.marginSmall)

                // The label and the user type's string are joined as is, with no separator added
                // here, so any spacing must come from the resources themselves.
                Text(
                    text = stringResource(R.string.subscription_label) + stringResource(userType.res),
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Animates between 0 and 180 degrees over 500 ms whenever the flag changes; switching
            // to dark mode turns the icon from 0 to 180.
            val rotationAngle by animateFloatAsState(
                targetValue = if (isDarkMode) 180f else 0f,
                animationSpec = tween(500),
                label = ""
            )
            // The click is only forwarded; this composable never changes the flag itself, so the
            // icon updates only after a recomposition reads the new preference value.
            IconButton(onClick = onThemeChangeClicked) {
                // Dark mode shows the sun and light mode shows the moon; both icons stay composed
                // while the crossfade runs, so both may report positions in that time.
                Crossfade(targetState = isDarkMode, label = "") { darkMode ->
                    Icon(
                        painter = if (darkMode) painterResource(R.drawable.sun) else painterResource(R.drawable.moon),
                        contentDescription = null,
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                if (coordinates.isAttached) {
                                    // Runs only while the coordinates are attached. Positions and
                                    // sizes are in pixels, so an icon at (300, 40) that is 48 by
                                    // 48 reports a center of (324, 64).
                                    val positionInWindow = coordinates.positionInRoot()
                                    // Report the center of the icon
                                    onThemeIconGloballyPositioned(
                                        Offset(
                                            positionInWindow.x + coordinates.size.width / 2f,
                                            positionInWindow.y + coordinates.size.height / 2f
                                        )
                                    )
                                }
                            }
                            .rotate(rotationAngle),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
