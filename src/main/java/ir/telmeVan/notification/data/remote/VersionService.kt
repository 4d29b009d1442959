/*
 * Retrofit suspending GET that downloads a static JSON file and parses it into VersionInfo.
 */
package ir.telmeVan.notification.data.remote

import ir.telmeVan.core.models.VersionInfo
import retrofit2.http.GET

interface VersionService {
    @GET("uploads/application/telmevan_version_info.json")
    suspend fun getVersionInfo(): VersionInfo
}
