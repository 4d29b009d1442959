/*
 * Answers an HTTP 401 by refreshing the session and retrying the original request with the new
 * token; returning null tells OkHttp to stop retrying.
 */
package ir.telmeVan.core.network

import ir.telmeVan.core.session.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val sessionManager: SessionManager,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Blocks the calling thread until the suspending refresh returns.
        return runBlocking {
            // تلاش برای دریافت توکن جدید
            val newBearer = sessionManager.refreshSession()

            if (newBearer.isNullOrEmpty())
                null
            else
                response.request.newBuilder().run {
                    // Replaces, not adds, the old token header.
                    header("x-auth-token", newBearer)
                    build()
                }
        }
    }
}
