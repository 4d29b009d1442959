/*
 * Builds top bars out of rows. DrawerAppBar places a SimpleAppBar in front of a menu button, and
 * SimpleAppBar shows an optional back button, a spacer and the title text. Click handling comes
 * only from the callbacks passed in. No state is held here, so each recomposition draws the bars
 * from the current arguments.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import ir.telmeVan.core.R

@Composable
fun DrawerAppBar(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: (() -> Unit)? = null,
    onDrawerClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title section all the width the menu button does not use, which
        // keeps the button at the row's far end.
        SimpleAppBar(
            modifier = Modifier.weight(1f),
            title = title,
            onBack = navigationIcon,
        )
        DrawerIconButton(onClick = onDrawerClicked)
    }
}

@Composable
fun DrawerIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    SimpleIconButton(
        modifier = modifier,
        icon = Icons.Default.Menu,
        contentDescription = stringResource(R.string.side_menu),
        onClick = onClick,
    )
}

@Composable
fun SimpleAppBar(
    modifier: Modifier = Modifier.fillMaxWidth(),
    title: String,
    icon: ImageVector = Icons.AutoMirrored.Default.ArrowForward,
    onBack: (() -> Unit)? = null,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button is drawn only when a callback is given. DrawerAppBar passes its
        // navigationIcon here, so a null there also hides the button.
        if (onBack != null) {
            SimpleIconButton(
                icon = icon,

                contentDescription = stringResource(R.string.back),
                onClick = onBack,
            )
        }
        HorizontalSpacer()
        Text(title, style = style)
    }
}
