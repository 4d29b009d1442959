/*
 * Mirrors Resource's three states and adds Idle, which carries neither data nor an error.
 */
package ir.telmeVan.core.models

sealed class UiState<T>{
    class Idle<T> : UiState<T>()
    class Success<T>(val data: T):UiState<T>()
    class Loading<T>(val data: T? = null):UiState<T>()
    class Error<T>(val error: ErrorType ,val data: T?=null):UiState<T>()
}
