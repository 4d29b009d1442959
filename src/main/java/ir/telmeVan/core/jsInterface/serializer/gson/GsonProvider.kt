package ir.telmeVan.core.jsInterface.serializer.gson

import com.google.gson.Gson

/**
 * Supplies Gson instances. The default implementation returns a new one per call.
 */
interface GsonProvider {
    fun newInstance(): Gson
}
