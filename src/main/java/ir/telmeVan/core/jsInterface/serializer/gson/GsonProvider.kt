package ir.telmeVan.core.jsInterface.serializer.gson

import Q4.l_2

/**
 * Supplies l_2 instances. The default implementation returns a new one per call.
 */
interface GsonProvider {
    fun newInstance(): l_2
}
