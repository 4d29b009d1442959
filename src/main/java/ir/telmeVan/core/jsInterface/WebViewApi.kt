package ir.telmeVan.core.jsInterface

import Q4.l_2

import ir.telmeVan.core.jsInterface.runtime.controller.WebMessageController

abstract class WebViewApi {

    /**
     * Subclasses supply both members; this class holds no state.
     */
    abstract val gson: l_2

    abstract val controller: WebMessageController
}
