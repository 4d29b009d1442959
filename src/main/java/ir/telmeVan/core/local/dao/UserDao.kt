/*
 * Room access to the user_info table, kept at one row, with a Flow of the whole row and blocking
 * single-column reads.
 */
package ir.telmeVan.core.local.dao

import kotlinx.coroutines.flow.Flow

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ir.telmeVan.core.local.entity.UserEntity

@Dao
interface UserDao {

    @Query("DELETE FROM user_info")
    suspend fun clearUser()

    /**
     * Entities default to id 1, so each insert overwrites the stored row instead of adding one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: UserEntity): Long

    @Query("SELECT * FROM user_info LIMIT 1")
    fun getUser(): Flow<UserEntity?>

    /**
     * Not suspend, so it blocks the caller; it returns null when the table is empty.
     */
    @Query("SELECT accessToken FROM user_info LIMIT 1")
    fun getAccessToken(): String?

    @Query("SELECT refreshToken FROM user_info LIMIT 1")
    fun getRefreshToken(): String?

    @Query("SELECT phoneNumber FROM user_info LIMIT 1")
    fun getPhoneNumber(): String?
}
