/*
 * Routes each side effect from the order confirmation flow: navigation effects go to the supplied
 * callback, and message effects become a snackbar on the given activity.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation

import ir.telmeVan.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class OrderConfirmationEffectCollector(
    private val onNavigationRequested: (OrderConfirmationContract.SideEffect.Navigation) -> Unit,
    private val activity: BaseActivity,
) : FlowCollector<OrderConfirmationContract.SideEffect> {
    override suspend fun emit(value: OrderConfirmationContract.SideEffect) {
        // emit is called once per effect, in order, on the collecting coroutine.
        when (value) {
            is OrderConfirmationContract.SideEffect.Navigation -> onNavigationRequested(value)
            is OrderConfirmationContract.SideEffect.ShowMessage -> activity.showSnackBar(value.message)
        }
    }
}
