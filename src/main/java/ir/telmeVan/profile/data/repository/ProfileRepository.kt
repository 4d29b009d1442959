/*
 * Declares the profile operations as suspend functions, each returning a Flow of Resource values
 * for transactions, the current profile, or the updated profile.
 */
package ir.telmeVan.profile.data.repository

import ir.telmeVan.core.models.Resource
import ir.telmeVan.profile.model.Transaction
import ir.telmeVan.profile.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
	suspend fun getTransactions(): Flow<Resource<List<Transaction>>>
	suspend fun getUserProfile(): Flow<Resource<UserProfile>>
	suspend fun updateUserProfile(userProfile: UserProfile): Flow<Resource<UserProfile>>
}
