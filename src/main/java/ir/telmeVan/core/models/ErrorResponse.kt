/*
 * Error body with three nullable message fields, any of which may be absent.
 */
package ir.telmeVan.core.models

data class ErrorResponse(
    val msg: String?,
    val message: String?,
    val errorFa: String?,
)
