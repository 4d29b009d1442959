/*
 * Declares the Gson instance and the WebMessageController that a subclass must supply.
 */
package ir.telmeVan.core.jsInterface

import com.google.gson.Gson

import com.tradingview.lightweightcharts.runtime.controller.WebMessageController

abstract class WebViewApi {

    abstract val gson: Gson

    abstract val controller: WebMessageController
}
