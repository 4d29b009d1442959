/*
 * Creates a new Gson on each call that writes null fields instead of omitting them.
 */
package ir.telmeVan.core.jsInterface.serializer.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object DefaultGsonProvider: GsonProvider {
    override fun newInstance(): Gson {
        return GsonBuilder()
            .apply {
                serializeNulls()
            }
            .create()
    }
}
