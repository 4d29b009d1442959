/*
 * Turns each side effect of the main screen into an action on the drawer, the activity or the
 * navigation callback. It suspends because opening and closing the drawer wait for their
 * animations.
 */
package ir.telmeVan.application.presentation.main

import androidx.compose.material3.DrawerState
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.shareLink

suspend fun handleMainEffect(
    effect: MainContract.SideEffect,
    drawerState: DrawerState,
    activity: BaseActivity,
    onNavigationRequested: (MainContract.SideEffect.Navigation) -> Unit
) {
    when (effect) {
        is MainContract.SideEffect.Navigation ->
            onNavigationRequested.invoke(effect).also { drawerState.close() }

        is MainContract.SideEffect.OpenLink ->
            activity.openLink(effect.link)

        is MainContract.SideEffect.ShareLink ->
            activity.shareLink(effect.link)

        is MainContract.SideEffect.ShowMessage ->
            activity.showSnackBar(effect.message, effect.actionLabel, effect.onAction)

        MainContract.SideEffect.CloseDrawer ->
            drawerState.close()

        MainContract.SideEffect.OpenDrawer ->
            drawerState.open()
    }
}
