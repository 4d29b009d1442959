/*
 * Declares subscription, discount and payment operations, each returning a Flow of Resource so a
 * caller can react to loading, error and success for one request. SubscriptionPlanRepository uses
 * getSubscriptions, cancelPendingOrder and getPendingOrder.
 */
package ir.telmeVan.subscription.data.repository

import com.google.gson.JsonObject
import ir.telmeVan.core.models.BaseResponse
import ir.telmeVan.core.models.Resource
import ir.telmeVan.subscription.model.CurrentSubscription
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.OrdersConfirmation
import ir.telmeVan.subscription.model.PurchasedSubscription
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface SubscriptionRepository {

    /**
     * SubscriptionPlanRepository calls this without arguments, so it always gets the SUBSCRIPTION
     * category.
     */
    fun getSubscriptions(category: String = "SUBSCRIPTION"): Flow<Resource<Subscriptions>>

    fun getCurrentSubscriptions(): Flow<Resource<CurrentSubscription>>

    fun getPaymentUrl(
        productId: String,
        offerCode: String,
        paymentGateway: String
    ): Flow<Resource<GatewayResponse>>

    fun confirmDiscountCode(code: String): Flow<Resource<Discount>>

    fun ordersConfirmation(payload: JsonObject): Flow<Resource<BaseResponse<OrdersConfirmation>>>

    fun activateSubscription(subscriptionId: String): Flow<Resource<ResponseBody>>

    fun cancelPendingOrder(subscriptionId: String): Flow<Resource<Unit>>

    /**
     * Yields a single GatewayResponse, not a list, even though the name and its callers speak of
     * orders.
     */
    fun getPendingOrder(): Flow<Resource<GatewayResponse>>

    fun getPurchasedSubscription(): Flow<Resource<List<PurchasedSubscription>>>

}
