/*
 * Supplies a composable lambda that shows the localized confirm string as text.
 */
package ir.telmeVan.profile.presentation.editProfile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

internal val confirmText: @Composable () -> Unit = { Text(stringResource(R.string.confirm)) }
