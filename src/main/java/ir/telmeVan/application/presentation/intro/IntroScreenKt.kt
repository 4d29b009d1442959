package ir.telmeVan.application.presentation.intro

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

/**
 * Composable content that shows the login_or_signup text.
 */
internal val loginOrSignupText: @Composable () -> Unit = {
    Text(stringResource(R.string.login_or_signup))
}
