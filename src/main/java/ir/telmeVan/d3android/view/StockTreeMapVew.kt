/*
 * Hosts a D3 treemap page bundled in the app assets inside a CustomWebView and exposes a
 * StockMarketMapApiDelegate as its api, built from the view's web message controller and a new
 * Gson instance.
 */
package ir.telmeVan.d3android.view

import android.content.Context
import android.util.AttributeSet
import ir.telmeVan.core.jsInterface.CustomWebView
import ir.telmeVan.d3android.api.StockMarketMapApiDelegate

class StockTreeMapVew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CustomWebView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    defStyleRes = defStyleRes,
    url = "file:///android_asset/ir/telmeVan/d3Android/d3_treemap.html"
) {

    /**
     * Built on first access, so webMessageController and gsonProvider must be usable by that
     * point.
     */
    override val api by lazy { createApiDelegate() }

    private fun createApiDelegate(): StockMarketMapApiDelegate {
        return StockMarketMapApiDelegate(webMessageController, this@StockTreeMapVew.gsonProvider.newInstance())
    }
}
