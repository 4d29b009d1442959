package ir.telmeVan.login.data.repository

import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * signIn and signUp emit the whole HTTP response (a non-2xx answer is still a Success); the other
 * calls emit the body of a 2xx answer.
 */
interface LoginRepository {
    suspend fun signIn(phoneNumber: String, password: String): Flow<Resource<Response<UserResponse>>>
    suspend fun signUp(
        code: String,
        phoneNumber: String,
        password: String,
    ): Flow<Resource<Response<UserResponse>>>

    suspend fun confirmOtp(
        otpType: String,
        phoneNumber: String,
        otp: String
    ): Flow<Resource<ResponseBody>>

    suspend fun checkPhoneNumber(phoneNumber: String): Flow<Resource<ResponseBody>>
    suspend fun sendResetPasswordOtp(phoneNumber: String): Flow<Resource<ResponseBody>>
    suspend fun resetPassword(
        phoneNumber: String,
        otp: String,
        password: String,
        repeatPassword: String
    ): Flow<Resource<ResponseBody>>
}
