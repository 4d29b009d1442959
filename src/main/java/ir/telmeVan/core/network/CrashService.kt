/*
 * Posts a crash report as a raw JSON object and returns the unparsed response body.
 */
package ir.telmeVan.core.network

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CrashService {
    @POST("/crash-report/")
    suspend fun report(
        @Body body: JsonObject,
    ): ResponseBody
}
