package ir.telmeVan.login.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so the emitted element type is not fixed here and callers must
 * know it for each method.
 */
interface LoginRepository {
    suspend fun signIn(phoneNumber: String, password: String): Flow<*>
    suspend fun signUp(
        code: String,
        phoneNumber: String,
        password: String,
    ): Flow<*>

    suspend fun confirmOtp(
        otpType: String,
        phoneNumber: String,
        otp: String
    ): Flow<*>

    suspend fun checkPhoneNumber(phoneNumber: String): Flow<*>
    suspend fun sendResetPasswordOtp(phoneNumber: String): Flow<*>
    suspend fun resetPassword(
        phoneNumber: String,
        otp: String,
        password: String,
        repeatPassword: String
    ): Flow<*>
}
