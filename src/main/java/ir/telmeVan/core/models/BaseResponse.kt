package ir.telmeVan.core.models

import R4.b_2

/**
 * Envelope pairing a status string with a payload of type T.
 */
data class BaseResponse<T>(
    @b_2("status")
    val status:String,
    @b_2("data")
    val data: T
)
