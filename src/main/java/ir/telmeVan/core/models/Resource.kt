/*
 * Sealed outcome type: Success holds data, while Loading and Error keep only optional data.
 */
package ir.telmeVan.core.models

sealed class Resource<T>{
    class Success<T>(val data: T):Resource<T>()
    class Loading<T>(val data: T? = null):Resource<T>()
    class Error<T>(val error: ErrorType ,val data: T?=null):Resource<T>()
}
