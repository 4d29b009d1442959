/*
 * Wraps each MainService call in a cold flow that emits Loading, then one Success or Error built
 * from the call's outcome. flowOn moves the network call onto Dispatchers.IO, while collectors
 * still receive values in their own context.
 */
package ir.telmeVan.application.data.remote

import retrofit2.Response
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.network.handleNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MainRepositoryImpl(private val mainService: MainService) : MainRepository {

    override suspend fun authCurrent(): Flow<Resource<Response<UserResponse>>> = flow {

        // Emitted before the request so collectors can show progress; nothing runs until the flow
        // is collected.
        emit(Resource.Loading())

        val resource: Resource<Response<UserResponse>> = try {
            val result = mainService.authCurrent()
            Resource.Success(result)

        }catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any throwable, including a failed network call, becomes an Error, so the flow itself
            // completes normally instead of throwing.
            Resource.Error(handleNetworkError(throwable, false))
        }

        emit(resource)

    }.flowOn(Dispatchers.IO)

    override suspend fun getRasadUrl(): Flow<Resource<String>> = flow {

        emit(Resource.Loading())

        val resource: Resource<String> = try {
            // A null data field yields Success with an empty string, not Error.
            val result = mainService.getRasadUrl().data.orEmpty()
            Resource.Success(result)

        }catch (throwable: Throwable) {
            throwable.printStackTrace()
            Resource.Error(handleNetworkError(throwable, true))
        }

        emit(resource)

    }.flowOn(Dispatchers.IO)

}
