/*
 * Keeps the app's session state as a StateFlow and keeps stored tokens in step with it. login and
 * logout change the state and write or clear tokens in SecureStorage; logout, and the token writes
 * after a successful login, run as launches in sessionScope. refreshSession trades the stored
 * refresh token through RefreshTokenService. On success it calls login with the returned user, and
 * on an Unauthorized or Forbidden code it calls logout. A Mutex and a shared CompletableDeferred
 * let other callers await one running refresh.
 */
package ir.telmeVan.core.session

import android.content.Context
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.network.RefreshTokenService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SessionManager(
    private val context: Context,
    private val sessionScope: CoroutineScope,
    private val refreshTokenService: RefreshTokenService
) {
    /**
     * Starts as Loading and stays there until login, logout or loading emits another state.
     */
    private val _state = MutableStateFlow<SessionState>(SessionState.Loading)
    private val refreshMutex = Mutex()
    /**
     * Non-null only while a refresh runs, so later callers can await its result instead of sending
     * a second request.
     */
    private var refreshDeferred: CompletableDeferred<String?>? = null

    val accessToken: String?
        get() = SecureStorage.read(context, "ACCESS_TOKEN")

    val refreshToken: String?
        get() = SecureStorage.read(context, "REFRESH_TOKEN")

    val phoneNumber: String
        get() = SecureStorage.read(context, "USER_PHONE_NUMBER", "")

    val state: StateFlow<SessionState>
        get() = _state.asStateFlow()

    private suspend fun setState(newState: SessionState) {
        _state.emit(newState)
    }

    /**
     * Cancelling the deferred makes any caller awaiting a refresh get a CancellationException.
     */
    suspend fun loading() {
        refreshDeferred?.cancel()
        refreshDeferred = null
        setState(SessionState.Loading)
    }

    suspend fun login(user: User) {
        val refresh = user.refreshToken
        val access = user.accessToken
        // Both tokens must be non-empty; otherwise the stored tokens are wiped and the state
        // becomes Logout.
        if (refresh.isNullOrEmpty() || access.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { SecureStorage.clearTokens(context) }
            setState(SessionState.Logout)
            return
        }
        // The state is emitted before the launched token write finishes, so accessToken may still
        // return the old value just after login returns.
        setState(SessionState.Login(user))
        sessionScope.launch {
            SecureStorage.write(context, "USER_PHONE_NUMBER", user.phoneNumber)
            SecureStorage.saveTokens(context, user.refreshToken, user.accessToken)
        }
    }

    fun logout() {
        sessionScope.launch {
            SecureStorage.write(context, "LAST_REFRESH_SUCCESS", true)
            refreshDeferred?.cancel()
            refreshDeferred = null
            SecureStorage.clearTokens(context)
            setState(SessionState.Logout)
        }
    }

    // Only one refresh runs at a time; concurrent callers wait for its result.
    suspend fun refreshSession(): String? {
        refreshDeferred?.let { return it.await() }
        // tryLock never suspends; a caller that fails it goes to the else branch and awaits the
        // winner's deferred.
        if (refreshMutex.tryLock()) {
            // Stays false unless the response succeeds below.
            SecureStorage.write(context, "LAST_REFRESH_SUCCESS", false)

            val deferred = CompletableDeferred<String?>()
            refreshDeferred = deferred

            return try {
                val rt = refreshToken
                if (rt.isNullOrEmpty()) {
                    deferred.complete(null)
                    return null
                }

                val result = refreshTokenService.refreshToken(rt)
                val body = result.body()
                var newAccess: String? = null
                if (result.isSuccessful && body != null) {
                    val user = body.toUser(phoneNumber)
                    login(user)
                    SecureStorage.write(context, "LAST_REFRESH_SUCCESS", true)
                    newAccess = body.data?.tokens?.access_token
                }

                // Checked apart from success: Unauthorized or Forbidden logs out, while other
                // failures keep the session and return null.
                if (result.code() == ErrorType.Unauthorized.code || result.code() == ErrorType.Forbidden.code) {
                    logout()
                }
                deferred.complete(newAccess)
                newAccess

            } catch (t: Exception) {
                // Waiters rethrow this exception from await, while this caller returns null.
                deferred.completeExceptionally(t)
                null
            } finally {
                // Cleared before unlocking, so a later call starts a new request instead of
                // reading this finished result.
                refreshDeferred = null
                refreshMutex.unlock()
            }
        } else {
            refreshDeferred?.let { return it.await() }
        }
        return null
    }

}
