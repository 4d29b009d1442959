/*
 * Renders a round 48 dp check-mark button in primary colors that sits above the soft keyboard and
 * routes taps through rememberDebounceClick.
 */
package ir.telmeVan.login.presentation.components

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.utils.rememberDebounceClick

@Composable
fun ConfirmIconButton(
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // remember(onClick) keeps the wrapper lambda the same object across recompositions until
    // onClick itself changes, so rememberDebounceClick does not get a fresh instance on every
    // recomposition.
    val debouncedOnClick = rememberDebounceClick(onClick = remember(onClick) { { onClick() } })

    // imePadding is applied outside the clip and size, so the keyboard inset pushes the 48 dp
    // circle up without shrinking it. With enabled false, the container uses outlineVariant.
    SimpleIconButton(
        Modifier.imePadding()
            .clip(CircleShape)
            .size(48.dp),
        IconButtonDefaults.iconButtonColors(
            contentColor = MaterialTheme.colorScheme.background,
            containerColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = MaterialTheme.colorScheme.outlineVariant
        ),
        Icons.Filled.Check,
        stringResource(R.string.confirm),
        debouncedOnClick,
        enabled,
        MaterialTheme.colorScheme.background
    )
}
