/*
 * Retrofit endpoints for the signed-in user's profile: read it, replace it with a PUT, and list
 * the user's orders.
 */
package ir.telmeVan.profile.data.service

import ir.telmeVan.core.models.BaseResponse
import ir.telmeVan.profile.data.dto.UserResponse
import ir.telmeVan.profile.model.Transaction
import ir.telmeVan.profile.model.UserProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ProfileService {

    @GET("users/profile/")
    suspend fun getUserProfile(): UserResponse

    @PUT("users/profile/")
    suspend fun updateUserProfile(@Body userProfile: UserProfile): UserResponse

    /**
     * The query is fixed in the path, so every call asks for all order types; the list comes
     * wrapped in BaseResponse, unlike the profile calls.
     */
    @GET("orders/me/?type=ALL")
    suspend fun getTransactions(): BaseResponse<List<Transaction>>
}
