/*
 * Listens for login side effects while it is on screen and hands them out: navigation effects go
 * to the caller's callback, and message effects show a snackbar on the hosting activity.
 */
package ir.telmeVan.login.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.login.presentation.ui.LoginContract
import kotlinx.coroutines.flow.Flow

@Composable
internal fun LoginEffectHandler(
    effectFlow: Flow<LoginContract.SideEffect>?,
    onNavigationRequested: (navigationEffect: LoginContract.SideEffect.Navigation) -> Unit
){
   val activity = localActivity()

    // Keyed on effectFlow, so a new flow instance cancels and restarts collection. A null flow
    // collects nothing.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect {
            when (it) {
                is LoginContract.SideEffect.Navigation -> {
                    onNavigationRequested(it)
                }
                is LoginContract.SideEffect.ShowMessage -> {
                    // A null message shows no snackbar.
                    it.message?.let(activity::showSnackBar)
                }
            }
        }
    }
}
