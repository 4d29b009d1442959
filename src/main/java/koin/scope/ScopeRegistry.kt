/*
 * Creates the Koin root scope when the registry is built. It records the root qualifier in scopes
 * and stores the scope in scopeMap under "_root_", so both hold the root entry from construction
 * on.
 */
package koin.scope

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry constructor(_koin: Koin) {
    // Namespaces of the managed instances
    val scopes = HashSet<Qualifier>()
    private val scopeMap = ConcurrentHashMap<String, Scope>()
    // Root Scope
    val rootScope: Scope

    init {
        rootScope = Scope(
            scopeQualifier = rootScopeQualifier,
            _koin = _koin
        )
        scopes.add(rootScopeQualifier)
        scopeMap["_root_"] = rootScope
    }

    companion object {
        val rootScopeQualifier = StringQualifier("_root_")
    }
}
