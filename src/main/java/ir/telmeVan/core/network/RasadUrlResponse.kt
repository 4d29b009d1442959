/*
 * Gson model for a status and a string payload, both possibly absent.
 */
package ir.telmeVan.core.network

import com.google.gson.annotations.SerializedName

data class RasadUrlResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: String?,
)
