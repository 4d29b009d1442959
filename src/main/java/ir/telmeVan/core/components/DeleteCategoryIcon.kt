package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.redColor

/** Delete icon drawn on a red circle. */
internal val DeleteCategoryIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = stringResource(R.string.delete),
        tint = MaterialTheme.colorScheme.surface,
        modifier = Modifier
            .background(redColor, CircleShape)
            .padding(AppTheme.dimensions.paddingExtraSmall)
    )
}
