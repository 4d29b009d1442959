package ir.telmeVan.application.data.remote

import d9.S_2
import f9.f_2
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.network.RasadUrlResponse

interface MainService {

    @f_2("/auth/current/")
    suspend fun authCurrent(): S_2<UserResponse>

    /**
     * This path has no leading slash, unlike the authCurrent path.
     */
    @f_2("services/getRasadUrl/")
    suspend fun getRasadUrl(): RasadUrlResponse

}
