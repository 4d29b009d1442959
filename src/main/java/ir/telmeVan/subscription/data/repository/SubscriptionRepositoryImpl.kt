/*
 * Wraps each subscription service call in a cold flow that first emits Resource.Loading and then
 * exactly one Success or Error. Every method follows the same path: it builds the request, calls
 * the suspending service, wraps the reply, and on any Throwable prints the stack trace and
 * converts it with handleNetworkError. Some methods unwrap the response's data field and others
 * pass the whole response on. The service is the only shared state, so each collection of a
 * returned flow sends a fresh request. Request bodies are Gson JsonObjects assembled inline.
 */
package ir.telmeVan.subscription.data.repository

import com.google.gson.JsonObject
import ir.telmeVan.core.models.BaseResponse
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.network.handleNetworkError
import ir.telmeVan.subscription.data.service.SubscriptionService
import ir.telmeVan.subscription.model.CurrentSubscription
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.OrdersConfirmation
import ir.telmeVan.subscription.model.PurchasedSubscription
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubscriptionRepositoryImpl(
    private val subscriptionService: SubscriptionService,
) : SubscriptionRepository {

    /**
     * The service result is passed on whole rather than unwrapped from a data field.
     */
    override fun getPurchasedSubscription(): Flow<Resource<List<PurchasedSubscription>>> = flow {
        emit(Resource.Loading())
        // The try is used as an expression, so resource takes whichever branch finishes, and only
        // that one value follows Loading.
        val resource = try {
            val result = subscriptionService.getPurchasedSubscription()
            Resource.Success(result)
        } catch (error: Throwable) {
            error.printStackTrace()
            // The second argument is false for the read calls and for cancelPendingOrder and
            // confirmDiscountCode; it is true only in ordersConfirmation, activateSubscription and
            // getPaymentUrl.
            Resource.Error(handleNetworkError(error, false))
        }

        // flowOn below runs this builder, including the service call and both emits, on the IO
        // dispatcher, while collectors still receive values in their own context.
        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun getCurrentSubscriptions(): Flow<Resource<CurrentSubscription>> = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.getCurrentSubscriptions()
            // Only the data field of the response is forwarded, so any other envelope fields are
            // dropped here.
            Resource.Success(result.data)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, false))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun getSubscriptions(category: String): Flow<Resource<Subscriptions>> = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.getSubscriptions(category)
            // The category is passed to the service unchanged, and the result is unwrapped from
            // data as in getCurrentSubscriptions.
            Resource.Success(result.data)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, false))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun getPendingOrder(): Flow<Resource<GatewayResponse>> = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.getPendingOrder()
            Resource.Success(result.data)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, false))
        }
        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun cancelPendingOrder(subscriptionId: String): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        val resource = try {
            subscriptionService.cancelPendingOrder(subscriptionId)
            // The service's return value is ignored, so Success carries Unit and tells collectors
            // only that the call did not throw.
            Resource.Success(Unit)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, false))
        }
        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun confirmDiscountCode(code: String): Flow<Resource<Discount>> = flow {
        emit(Resource.Loading())
        val resource = try {
            // The body holds one property; for example, code "A1" gives {"offerCode":"A1"}.
            val result = subscriptionService.confirmDiscountCode(
                JsonObject().apply { addProperty("offerCode", code) }
            )
            Resource.Success(result)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, false))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun ordersConfirmation(payload: JsonObject): Flow<Resource<BaseResponse<OrdersConfirmation>>> = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.ordersConfirmation(payload)
            // The whole BaseResponse is kept, unlike getPaymentUrl, which forwards only data.
            Resource.Success(result)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, true))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)

    /**
     * No return type is written, so the flow's Resource type is inferred from what the service's
     * activateSubscription returns.
     */
    override fun activateSubscription(subscriptionId: String) = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.activateSubscription(
                JsonObject().apply { addProperty("subscriptionId", subscriptionId) }
            )
            Resource.Success(result)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, true))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)

    override fun getPaymentUrl(
        productId: String,
        offerCode: String,
        paymentGateway: String
    ): Flow<Resource<GatewayResponse>> = flow {
        emit(Resource.Loading())
        val resource = try {
            val result = subscriptionService.getPaymentUrl(
                JsonObject().apply {
                    addProperty("productId", productId)
                    addProperty("offerCode", offerCode)
                    addProperty("gateway", paymentGateway)
                    // The device is always sent as the fixed string "MOBILE" and does not depend
                    // on any parameter.
                    addProperty("device", "MOBILE")
                }
            )
            // Only the GatewayResponse in data reaches collectors, the same unwrapping that
            // getPendingOrder uses.
            Resource.Success(result.data)
        } catch (error: Throwable) {
            error.printStackTrace()
            Resource.Error(handleNetworkError(error, true))
        }

        emit(resource)
    }.flowOn(Dispatchers.IO)
}
