package ir.telmeVan.core.jsInterface.serializer.gson

import Q4.l_2
import Q4.m_2

object DefaultGsonProvider: GsonProvider {
    /**
     * Each call builds a new instance. Nothing is cached between calls.
     */
    override fun newInstance(): l_2 {
        return m_2()
            .apply {
                this.i = true
            }
            .a()
    }
}
