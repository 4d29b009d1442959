/*
 * Gson envelope that pairs a response status string with a typed data payload.
 */
package ir.telmeVan.core.models

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("status")
    val status:String,
    @SerializedName("data")
    val data: T
)
