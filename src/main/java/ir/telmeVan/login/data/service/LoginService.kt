package ir.telmeVan.login.data.service

import P7.J_2
import Q4.t_2
import d9.S_2
import f9.a_2
import f9.o
import ir.telmeVan.core.models.user.UserResponse

/**
 * signIn and signUp both produce UserResponse. The other calls declare a different result type.
 */
interface LoginService {
    @o("/auth/signin/")
    suspend fun signIn(@a_2 body: t_2): S_2<UserResponse>

    @o("/auth/signup/")
    suspend fun signUp(@a_2 body: t_2): S_2<UserResponse>

    @o("/auth/verify/")
    suspend fun confirmOtp(@a_2 body: t_2): J_2

    /**
     * The path is /auth/auth/, and phoneNumber has the same type and annotation as the other
     * bodies.
     */
    @o("/auth/auth/")
    suspend fun checkPhoneNumber(@a_2 phoneNumber: t_2): J_2

    @o("/auth/resetpassword/")
    suspend fun sendResetPasswordOtp(@a_2 body: t_2): J_2
}
