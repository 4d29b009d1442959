/*
 * Exchanges a refresh token sent in a header for a user response, returned wrapped so HTTP error
 * statuses reach the caller without throwing.
 */
package ir.telmeVan.core.network

import ir.telmeVan.core.models.user.UserResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshTokenService {
    @POST("/auth/refresh/")
    suspend fun refreshToken(
        @Header("x-refresh-token") refreshToken: String
    ): Response<UserResponse>
}
