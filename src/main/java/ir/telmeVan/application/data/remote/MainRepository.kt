package ir.telmeVan.application.data.remote

import d9.S_2
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.Flow

/**
 * Implementations shown emit Loading first, then exactly one Success or Error per collection.
 */
interface MainRepository {

    suspend fun authCurrent(): Flow<Resource<S_2<UserResponse>>>
    suspend fun getRasadUrl(): Flow<Resource<String>>

}
