/*
 * Declares the Retrofit endpoints for listing subscription products, validating discount codes,
 * creating, reading, aborting and confirming orders, and reading, upgrading and activating
 * subscriptions. Retrofit generates the implementation, and each suspend call runs one HTTP
 * request. Some calls return a BaseResponse wrapper, while the others return the body model
 * directly.
 */
package ir.telmeVan.subscription.data.service

import com.google.gson.JsonObject
import ir.telmeVan.core.models.BaseResponse
import ir.telmeVan.subscription.model.CurrentSubscription
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.OrdersConfirmation
import ir.telmeVan.subscription.model.PurchasedSubscription
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionService {
    @GET("products/")
    suspend fun getSubscriptions(@Query("category")category: String): BaseResponse<Subscriptions>

    @POST("offers/validate/")
    suspend fun confirmDiscountCode(@Body body: JsonObject): Discount

    @POST("orders/")
    suspend fun getPaymentUrl(@Body body: JsonObject): BaseResponse<GatewayResponse>

    /**
     * With no argument the query sends type=PENDING, so callers get pending orders unless they
     * pass another type.
     */
    @GET("orders/me/")
    suspend fun getPendingOrder(@Query("type")type: String = "PENDING"): BaseResponse<GatewayResponse>

    @POST("orders/abort/{subscription_id}/")
    suspend fun cancelPendingOrder(@Path("subscription_id")subscriptionId: String)

    @GET("subscriptions/me/")
    suspend fun getPurchasedSubscription(): List<PurchasedSubscription>

    /**
     * The leading slash here and on activateSubscription makes Retrofit resolve the path from the
     * host root instead of appending it to the base URL's path, as it does for the other paths.
     */
    @POST("/orders/confirmation/")
    suspend fun ordersConfirmation(@Body payload: JsonObject): BaseResponse<OrdersConfirmation>

    @GET("subscriptions/upgrade/")
    suspend fun getCurrentSubscriptions(): BaseResponse<CurrentSubscription>

    @POST("/subscriptions/activate/")
    suspend fun activateSubscription(@Body body: JsonObject): ResponseBody
}
