/*
 * Retrofit endpoints; the leading slash in authCurrent resolves against the host root, while the
 * relative getRasadUrl path is appended to the base URL's path.
 */
package ir.telmeVan.application.data.remote

import retrofit2.Response
import retrofit2.http.GET
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.network.RasadUrlResponse

interface MainService {

    @GET("/auth/current/")
    suspend fun authCurrent(): Response<UserResponse>

    @GET("services/getRasadUrl/")
    suspend fun getRasadUrl(): RasadUrlResponse

}
