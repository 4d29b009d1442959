/*
 * Describes an app release parsed by Gson, with SerializedName mapping the snake_case keys for the
 * name, code and update URL.
 */
package ir.telmeVan.core.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class VersionInfo(
    @SerializedName("version_name") val versionName: String,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("update_url") val updateUrl: String,
    val descriptions: List<String>,
    val date: Date,
    val tags: List<VersionTag>,
)
