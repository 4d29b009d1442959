/*
 * Repository contract that exposes the current-user lookup and the Rasad URL fetch as flows of
 * Resource states.
 */
package ir.telmeVan.application.data.remote

import retrofit2.Response
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.Flow

interface MainRepository {

    suspend fun authCurrent(): Flow<Resource<Response<UserResponse>>>
    suspend fun getRasadUrl(): Flow<Resource<String>>

}
