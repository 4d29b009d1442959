/*
 * Stamps each outgoing request with the current access token from the session manager, read fresh
 * on every call rather than cached.
 */
package ir.telmeVan.core.network

import ir.telmeVan.core.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.accessToken
        val request = chain.request().newBuilder().run {
            addHeader("Accept-Encoding", "gzip, deflate, br")
            // With no stored token the header is still sent, with an empty value.
            addHeader("x-auth-token", token ?: "")
            build()
        }
        return  chain.proceed(request)
    }
}
