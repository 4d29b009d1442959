/*
 * Three session states; only Login carries a User, so user is null otherwise.
 */
package ir.telmeVan.core.session

import ir.telmeVan.core.models.user.User

sealed class SessionState(val user: User? = null) {

    data object Loading : SessionState()

    data object Logout : SessionState()

    class Login(user: User) : SessionState(user)
}
