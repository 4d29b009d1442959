/*
 * Declares Retrofit POST endpoints for authentication, each taking a Gson JsonObject body. signIn
 * and signUp return the full Response, so callers can read non-2xx answers; for the others,
 * Retrofit throws HttpException on non-2xx answers.
 */
package ir.telmeVan.login.data.service

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ir.telmeVan.core.models.user.UserResponse

interface LoginService {
    @POST("/auth/signin/")
    suspend fun signIn(@Body body: JsonObject): Response<UserResponse>

    @POST("/auth/signup/")
    suspend fun signUp(@Body body: JsonObject): Response<UserResponse>

    @POST("/auth/verify/")
    suspend fun confirmOtp(@Body body: JsonObject): ResponseBody

    @POST("/auth/auth/")
    suspend fun checkPhoneNumber(@Body phoneNumber: JsonObject): ResponseBody

    @POST("/auth/resetpassword/")
    suspend fun sendResetPasswordOtp(@Body body: JsonObject): ResponseBody
}
