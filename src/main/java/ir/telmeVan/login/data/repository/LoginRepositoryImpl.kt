/*
 * Wraps each login and account call of the service in a cold Flow that first emits
 * Resource.Loading and then one Resource.Success or Resource.Error. Every method builds a fresh
 * Gson JsonObject request body from its arguments plus some fixed fields, makes a single suspend
 * call on LoginService, and turns any thrown Throwable into an error through handleNetworkError.
 * The class keeps no state between calls, so each collection of a returned flow sends its own
 * request. flowOn(Dispatchers.IO) moves the body building and the network call onto the IO
 * dispatcher, while values still reach the collector in its own context.
 */
package ir.telmeVan.login.data.repository

import com.google.gson.JsonObject
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.network.handleNetworkError
import ir.telmeVan.login.data.service.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Its only dependency is the injected LoginService. Each method differs only in the JSON fields it
 * sends, the service method it calls, and the flag it passes to handleNetworkError.
 */
class LoginRepositoryImpl(
    private val loginService: LoginService
) : LoginRepository {
    /**
     * Sends the phone number with device set to "MOBILE" and returns the raw ResponseBody, leaving
     * parsing to the caller.
     */
    override suspend fun checkPhoneNumber(phoneNumber: String): Flow<Resource<ResponseBody>> =
        flow {
            // Loading is emitted before the request is built, so a collector sees it first even
            // when the call fails at once.
            emit(Resource.Loading())
            val resource: Resource<ResponseBody> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("device", "MOBILE")
                        }
                    val response = loginService.checkPhoneNumber(body)
                    Resource.Success(response)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Resource.Error(handleNetworkError(e, false))
                }
            // Exactly one of Success or Error follows Loading, so a collector can treat this
            // emission as the final one.
            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * otpType is passed through unchanged as the "type" field, and otp is sent as "code".
     */
    override suspend fun confirmOtp(
        otpType: String,
        phoneNumber: String,
        otp: String,
    ): Flow<Resource<ResponseBody>> =
        flow {
            emit(Resource.Loading())
            val resource: Resource<ResponseBody> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("type", otpType)
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("code", otp)
                        }
                    val response = loginService.confirmOtp(body)
                    Resource.Success(response)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Resource.Error(handleNetworkError(e, false))
                }
            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * Sends repeatPassword as "passwordV" exactly as given, with no comparison to password in this
     * method. It posts through the same service method as sendResetPasswordOtp, and "type" is
     * "password" here rather than "sendCode".
     */
    override suspend fun resetPassword(
        phoneNumber: String,
        otp: String,
        password: String,
        repeatPassword: String,
    ): Flow<Resource<ResponseBody>> =
        flow {
            emit(Resource.Loading())
            val resource: Resource<ResponseBody> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("type", "password")
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("code", otp)
                            addProperty("password", password)
                            addProperty("passwordV", repeatPassword)
                        }
                    val response = loginService.sendResetPasswordOtp(body)
                    Resource.Success(response)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Resource.Error(handleNetworkError(e, false))
                }
            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * Differs from resetPassword only by sending "type" as "sendCode" and a "device" field instead
     * of the code and password fields.
     */
    override suspend fun sendResetPasswordOtp(phoneNumber: String): Flow<Resource<ResponseBody>> =
        flow {
            emit(Resource.Loading())
            val resource: Resource<ResponseBody> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("type", "sendCode")
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("device", "MOBILE")
                        }
                    val response = loginService.sendResetPasswordOtp(body)
                    Resource.Success(response)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Resource.Error(handleNetworkError(e, false))
                }
            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * Returns the whole Retrofit Response instead of a bare body, so the caller can read the
     * status and headers along with the UserResponse. Unlike the ResponseBody methods, it passes
     * true to handleNetworkError.
     */
    override suspend fun signIn(
        phoneNumber: String,
        password: String,
    ): Flow<Resource<Response<UserResponse>>> =
        flow {
            emit(Resource.Loading())
            val resource: Resource<Response<UserResponse>> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("password", password)
                            addProperty("device", "MOBILE")
                        }
                    val response = loginService.signIn(body)
                    Resource.Success(response)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Resource.Error(handleNetworkError(throwable, true))
                }
            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * There is no separate confirmation argument, so the same password is sent as both "password"
     * and "passwordV", and "rulesAccepted" is always true. Errors go through handleNetworkError
     * with true, as in signIn.
     */
    override suspend fun signUp(
        code: String,
        phoneNumber: String,
        password: String,
    ): Flow<Resource<Response<UserResponse>>> =
        flow {
            emit(Resource.Loading())
            val resource: Resource<Response<UserResponse>> =
                try {
                    val body =
                        JsonObject().apply {
                            addProperty("code", code)
                            addProperty("phoneNumber", phoneNumber)
                            addProperty("password", password)
                            addProperty("passwordV", password)
                            addProperty("rulesAccepted", true)
                            addProperty("device", "MOBILE")
                        }
                    val response = loginService.signUp(body)
                    Resource.Success(response)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Resource.Error(handleNetworkError(throwable, true))
                }
            emit(resource)
        }.flowOn(Dispatchers.IO)
}
