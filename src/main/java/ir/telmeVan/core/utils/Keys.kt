/*
 * Loads native-lib on first access and exposes two natively implemented string functions.
 */
package ir.telmeVan.core.utils

object Keys {
    init {
        System.loadLibrary("native-lib")
    }

    external fun apiKey(): String
    external fun myGithubUrl(): String
}
