package ir.telmeVan.subscription.data.repository

import Q4.t_2
import ir.telmeVan.core.models.Resource
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    /**
     * Callers that omit category get the "SUBSCRIPTION" listing.
     */
    fun getSubscriptions(category: String = "SUBSCRIPTION"): Flow<Resource<Subscriptions>>

    fun getCurrentSubscriptions(): Flow<Resource<*>>

    fun getPaymentUrl(
        productId: String,
        offerCode: String,
        paymentGateway: String
    ): Flow<Resource<*>>

    fun confirmDiscountCode(code: String): Flow<Resource<*>>

    fun ordersConfirmation(payload: t_2): Flow<Resource<*>>

    fun activateSubscription(subscriptionId: String): Flow<Resource<*>>

    /**
     * Emits Unit on success. SubscriptionPlanRepository clears its cached pending order only in
     * that case.
     */
    fun cancelPendingOrder(subscriptionId: String): Flow<Resource<Unit>>

    fun getPendingOrder(): Flow<Resource<GatewayResponse>>

    fun getPurchasedSubscription(): Flow<Resource<*>>

}
