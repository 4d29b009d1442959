/*
 * Turns each ProfileService call into a cold flow that emits Loading, then either Success with the
 * response's data field or Error built by handleNetworkError from whatever was thrown. Nothing
 * runs until the flow is collected, and each new collection sends the request again.
 */
package ir.telmeVan.profile.data.repository

import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.network.handleNetworkError
import ir.telmeVan.profile.data.service.ProfileService
import ir.telmeVan.profile.model.Transaction
import ir.telmeVan.profile.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProfileRepositoryImpl(private val profileService: ProfileService) : ProfileRepository {
	/**
	 * flowOn(Dispatchers.IO) runs this block, including the service call, on the IO dispatcher,
	 * while the collector stays in its own context.
	 */
	override suspend fun getTransactions(): Flow<Resource<List<Transaction>>> = flow {
		emit(Resource.Loading())
		emit(
			try {
				val response = profileService.getTransactions().data
				Resource.Success(response)
			} catch (e: Throwable) {
				e.printStackTrace()
				// Any Throwable ends up as an Error value and is never rethrown to the collector.
				Resource.Error(handleNetworkError(e, false))
			}
		)
	}.flowOn(Dispatchers.IO)

	override suspend fun getUserProfile(): Flow<Resource<UserProfile>> = flow {
		emit(Resource.Loading())
		emit(
			try {
				val response = profileService.getUserProfile().data
				Resource.Success(response)
			} catch (e: Throwable) {
				e.printStackTrace()
				Resource.Error(handleNetworkError(e, false))
			}
		)
	}.flowOn(Dispatchers.IO)

	override suspend fun updateUserProfile(userProfile: UserProfile): Flow<Resource<UserProfile>> = flow {
		emit(Resource.Loading())
		emit(
			try {
				val response = profileService.updateUserProfile(userProfile).data
				Resource.Success(response)
			} catch (e: Throwable) {
				e.printStackTrace()
				Resource.Error(handleNetworkError(e, false))
			}
		)
	}.flowOn(Dispatchers.IO)

}
