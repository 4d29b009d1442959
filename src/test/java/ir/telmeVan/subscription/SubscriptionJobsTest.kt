/*
 * Runs the subscription screens' view models against the app's Koin modules and the test server,
 * with a fresh Koin per test. Each test signs up or signs in a user, then sends events to a view
 * model and reads its state and the list gathered from its effect flow. It usually waits for that
 * list to reach a given size before checking its newest entry. Orders are also placed or read
 * directly through SubscriptionRepository, to set up or check what a screen did. The second test
 * relies on plans loaded through the repository from Koin reaching a view model created
 * afterwards.
 */
package ir.telmeVan.subscription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ir.telmeVan.core.R
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.session.SessionState
import ir.telmeVan.subscription.data.repository.SubscriptionPlanRepository
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGateway
import ir.telmeVan.subscription.model.payment.PaymentGatewayType
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionContract
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionViewModel
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionViewModel
import ir.telmeVan.subscription.presentation.subscription.SubscriptionContract
import ir.telmeVan.subscription.presentation.subscription.SubscriptionViewModel
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S1-S4 and S6 over their view models, the app's Koin modules and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionJobsTest {
    /**
     * Product id that the purchase tests order; it is passed unchanged to the server.
     */
    private val silver30 = "66a000000000000000000p02"

    /**
     * Stops the global Koin context so each test's startJobsKoin begins without the previous
     * test's objects.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the resource id of a ShowMessage effect from either the confirm screen or the plans
     * screen, trying the confirm-screen type first. Any other effect, or a message that is not a
     * UiText.StringResource, throws ClassCastException and fails the test.
     */
    private fun messageId(effect: Any?) = ((effect as? ConfirmSubscriptionContract.SideEffect.ShowMessage)?.message
        ?: (effect as SubscriptionContract.SideEffect.ShowMessage).message).let { (it as UiText.StringResource).id }

    /**
     * Places an order straight through the repository, blocking until the flow's last emission,
     * and returns its GatewayResponse; a result that is not Success fails the cast.
     */
    private fun Koin.order(productId: String, offerCode: String = "", gateway: String = "ZARINPAL") = runBlocking {
        (get<SubscriptionRepository>().getPaymentUrl(productId, offerCode, gateway).last() as Resource.Success).data
    }

    @Test
    fun plansOpenAPurchaseAndAPendingOrderIsPaidOrCancelled() {
        val koin = startJobsKoin()
        koin.signUpNewUser()
        val plans = koin.get<SubscriptionViewModel>()
        val effects = plans.effects(plans.effect)
        // The plans and the feature list arrive separately, so the wait needs both.
        awaitUntil { plans.planRepository.subscriptions.value is UiState.Success && plans.state.value.features.isNotEmpty() }
        val shop = (plans.planRepository.subscriptions.value as UiState.Success).data
        // 990000 and 7 are the figures the server's plan data is expected to hold.
        assertEquals(990000.0, shop.plans!!.gold.price, 0.0)
        assertEquals(7, plans.state.value.features.size)
        // Choosing a plan only navigates: effects[0] becomes ToConfirmSubscription with the chosen
        // role.
        plans.setEvent(SubscriptionContract.Event.OnPlanClicked(UserType.SILVER))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(SubscriptionContract.SideEffect.Navigation.ToConfirmSubscription(UserType.SILVER), effects[0])

        // a pending order: pay opens its gateway address, cancel aborts it once
        val order = koin.order(silver30)
        // Refresh reloads the pending order so the one just placed shows up; the wait matches it
        // by id.
        plans.setEvent(SubscriptionContract.Event.Refresh)
        awaitUntil { (plans.planRepository.pendingOrder.value as? UiState.Success)?.data?.id == order.id }
        // Paying a pending order emits two effects, OpenLink with the gateway URL at effects[1]
        // and Back at effects[2], so the list reaches size 3.
        plans.setEvent(SubscriptionContract.Event.OnPayPendingOrderClicked(order))
        awaitUntil { effects.size == 3 }
        assertEquals((order as GatewayResponse.ZarinpalResponse).data.url,
            (effects[1] as SubscriptionContract.SideEffect.OpenLink).uri.toString())
        assertEquals(SubscriptionContract.SideEffect.Navigation.Back, effects[2])
        // The first cancel succeeds and leaves pendingOrder Idle (effects[3]); cancelling the same
        // id again is refused with the failed message at effects[4].
        plans.setEvent(SubscriptionContract.Event.OnCancelPendingOrderClicked(order.id))
        awaitUntil { effects.size == 4 }
        assertEquals(R.string.cancel_susbscription_success, messageId(effects[3]))
        assertTrue(plans.planRepository.pendingOrder.value is UiState.Idle)
        plans.setEvent(SubscriptionContract.Event.OnCancelPendingOrderClicked(order.id))
        awaitUntil { effects.size == 5 }
        assertEquals(R.string.cancel_susbscription_failed, messageId(effects[4]))

        // only a SILVER user is offered an upgrade
        val upgrade = koin.get<UpgradeSubscriptionViewModel>()
        awaitUntil { !upgrade.state.value.isProductsLoading && !upgrade.state.value.isCurrentSubscriptionLoading }
        assertTrue(upgrade.state.value.products.isEmpty() && upgrade.state.value.currentSubscription == null)
    }

    @Test
    fun buyAppliesAndRemovesADiscountAndPaysThroughTheChosenGateway() {
        val koin = startJobsKoin()
        koin.signUpNewUser()
        // Each call builds a new view model for the SILVER role, passed in as the "role" entry of
        // its SavedStateHandle.
        fun confirmViewModel() = koin.get<ConfirmSubscriptionViewModel> { parametersOf(SavedStateHandle(mapOf("role" to UserType.SILVER))) }

        // without the plans loaded the screen goes back
        val early = confirmViewModel()
        val earlyEffects = early.effects(early.effect)
        awaitUntil { earlyEffects.isNotEmpty() }
        assertEquals(ConfirmSubscriptionContract.SideEffect.Navigation.Back, earlyEffects[0])

        // (its updates run on the main thread, which awaitUntil turns)
        CoroutineScope(Dispatchers.IO).launch { koin.get<SubscriptionPlanRepository>().getSubscriptions() }
        awaitUntil { koin.get<SubscriptionPlanRepository>().subscriptions.value is UiState.Success }
        // A view model created now finds the loaded plans and lists the SILVER products in the
        // order asserted below.
        val buy = confirmViewModel()
        val effects = buy.effects(buy.effect)
        awaitUntil { buy.state.value.products.isNotEmpty() }
        assertEquals(listOf("SILVER_30", "SILVER_90"), buy.state.value.products.map { it.code })

        // An unknown code gives the invalid message at effects[0] and leaves discountState Idle.
        buy.setEvent(ConfirmSubscriptionContract.Event.DiscountCodeChanged("NOPE"))
        buy.setEvent(ConfirmSubscriptionContract.Event.ConfirmDiscountCode)
        awaitUntil { effects.size == 1 }
        assertEquals(R.string.invalid_discount_code, messageId(effects[0]))
        assertTrue(buy.state.value.discountState is UiState.Idle)

        // A valid code sets offerDiscount to 20 (effects[1]); removing it resets the discount to 0
        // and the state to Idle (effects[2]).
        buy.setEvent(ConfirmSubscriptionContract.Event.DiscountCodeChanged("SPRING20"))
        buy.setEvent(ConfirmSubscriptionContract.Event.ConfirmDiscountCode)
        awaitUntil { effects.size == 2 }
        assertEquals(R.string.success_discount_code, messageId(effects[1]))
        assertEquals(20, buy.state.value.offerDiscount)
        buy.setEvent(ConfirmSubscriptionContract.Event.RemoveDiscountCode)
        awaitUntil { effects.size == 3 }
        assertEquals(R.string.discount_removed_message, messageId(effects[2]))
        assertEquals(0, buy.state.value.offerDiscount)
        assertTrue(buy.state.value.discountState is UiState.Idle)
        // Confirming again with no new DiscountCodeChanged still expects Success, so the test
        // relies on the typed code staying in state after RemoveDiscountCode; this adds
        // effects[3].
        buy.setEvent(ConfirmSubscriptionContract.Event.ConfirmDiscountCode)
        awaitUntil { effects.size == 4 && buy.state.value.discountState is UiState.Success }

        // the chosen gateway and the applied code go with the order
        buy.setEvent(ConfirmSubscriptionContract.Event.PaymentGatewayChanged(PaymentGateway(2, PaymentGatewayType.SEPEHR, R.drawable.zarin_pal_pay)))
        buy.setEvent(ConfirmSubscriptionContract.Event.GetPaymentUrl(silver30))
        awaitUntil { effects.size == 6 }
        val link = (effects[4] as ConfirmSubscriptionContract.SideEffect.OpenLink).uri
        // The gateway link is checked only by its query: getMethod=1 plus TerminalID and token
        // parameters.
        assertEquals("1", link.getQueryParameter("getMethod"))
        assertTrue(link.queryParameterNames.containsAll(listOf("TerminalID", "token")))
        assertEquals(ConfirmSubscriptionContract.SideEffect.Navigation.ToStartDestination, effects[5])
        // The pending order read back from the server carries the chosen gateway and a price of
        // 552000, the price with the applied code.
        val pending = runBlocking { (koin.get<SubscriptionRepository>().getPendingOrder().last() as Resource.Success).data }
        assertEquals(PaymentGatewayType.SEPEHR, pending.gateway)
        assertEquals(552000.0, pending.price, 0.0)

        // a second order while one is pending is refused with the server's words
        buy.setEvent(ConfirmSubscriptionContract.Event.GetPaymentUrl(silver30))
        // effects[6] is a ShowMessage holding a DynamicString rather than a string resource.
        awaitUntil { effects.size == 7 }
        assertTrue((effects[6] as ConfirmSubscriptionContract.SideEffect.ShowMessage).message is UiText.DynamicString)
    }

    @Test
    fun purchasedSubscriptionsActivateAReservedOneAndItsUserIsOfferedAnUpgrade() {
        val koin = startJobsKoin()
        // A seeded user who already holds reserved subscriptions signs in, instead of a new user.
        koin.signIn("09120000003", "reserved-pass-3")
        // tabIndex 1 comes in through the SavedStateHandle and is exposed unchanged by the view
        // model.
        val purchased = koin.get<PurchasedSubscriptionViewModel> { parametersOf(SavedStateHandle(mapOf("tabIndex" to 1))) }
        val effects = purchased.effects(purchased.effect)
        assertEquals(1, purchased.tabIndex)
        awaitUntil { purchased.state.value.inactiveSubscriptions.size == 2 }
        // sortedBy puts false before true, so the SILVER entry comes first and the other of the
        // two becomes gold.
        val (silver, gold) = purchased.state.value.inactiveSubscriptions.sortedBy { it.role != "SILVER" }
        // Reads the text of the ShowMessage effect at index i; a message that is not a
        // DynamicString fails the cast.
        fun message(i: Int) = ((effects[i] as PurchasedSubscriptionContract.SideEffect.ShowMessage).message as UiText.DynamicString).value

        // Activating the non-SILVER one first is refused: effects[0] holds a non-blank server
        // message, not the raw key early_activate.
        purchased.setEvent(PurchasedSubscriptionContract.Event.ActivateSubscription(gold._id))
        awaitUntil { effects.size == 1 }
        val early = message(0)
        assertTrue(early.isNotBlank() && early != "early_activate")

        // Activating the SILVER one succeeds, with the expected text at effects[1]; the entry
        // moves from inactive to active, and the session's user becomes SILVER.
        purchased.setEvent(PurchasedSubscriptionContract.Event.ActivateSubscription(silver._id))
        awaitUntil { effects.size == 2 && purchased.state.value.activeSubscriptions.isNotEmpty() }
        assertEquals("اشتراک فعال شد.", message(1))
        assertEquals(listOf(gold._id), purchased.state.value.inactiveSubscriptions.map { it._id })
        assertEquals(silver._id, purchased.state.value.activeSubscriptions.single()._id)
        val session = koin.get<SessionManager>().state.value as SessionState.Login
        assertEquals(UserType.SILVER, session.user!!.userType)

        // A repeated activation is refused too, and its message must differ from the raw key
        // already_activated, from the earlier refusal, and from empty.
        purchased.setEvent(PurchasedSubscriptionContract.Event.ActivateSubscription(silver._id))
        awaitUntil { effects.size == 3 }
        assertTrue(message(2) !in listOf("already_activated", early, ""))

        // Now a SILVER user, they are offered exactly one upgrade product, SILVER_TO_GOLD.
        val upgrade = koin.get<UpgradeSubscriptionViewModel>()
        awaitUntil { upgrade.state.value.products.isNotEmpty() }
        assertEquals(UserType.SILVER, upgrade.state.value.currentSubscription!!.role)
        assertEquals("SILVER_TO_GOLD", upgrade.state.value.products.single().code)
    }
}
