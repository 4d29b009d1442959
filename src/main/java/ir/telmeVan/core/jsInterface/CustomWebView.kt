/*
 * Hosts a WebSession page with a centered loading spinner and turns the page's loading into a
 * State value. On attach it loads the given URL. When the page finishes, one of two things
 * happens. If every required WebView feature is supported, it hides the spinner, hands a newly
 * built message channel to the controller and moves to Ready. Otherwise it shows the missing
 * feature names as gray text and moves to Error. destroy tears down the WebView and removes every
 * child view.
 */
package ir.telmeVan.core.jsInterface

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.webkit.WebViewFeature
import androidx.webkit.internal.WebMessagePortImpl
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel

import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.controller.WebMessageController
import ir.telmeVan.core.jsInterface.serializer.gson.DefaultGsonProvider
import ir.telmeVan.core.jsInterface.serializer.gson.GsonProvider

@SuppressLint("ViewConstructor")
abstract class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val gsonProvider: GsonProvider = DefaultGsonProvider,
    private val url: String
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Added as the first child, so the spinner and any error text added later draw above it.
     */
    private val webView = WebSession(context, attrs, defStyleRes)

    sealed interface State {
        class Preparing() : State
        class Ready() : State
        class Error(val exception: Exception) : State
    }

    /**
     * The initializer writes the backing field directly, so only assignments made after
     * construction run the callbacks in onStateChanged with the new value.
     */
    var state: State = State.Preparing()
        private set(value) {
            field = value
            onStateChanged.forEach { it(value) }
        }

    private val onStateChanged: MutableList<(State) -> Unit> = mutableListOf()

    companion object {
        private val features: MutableList<String> = mutableListOf(
            "CREATE_WEB_MESSAGE_CHANNEL",
            "POST_WEB_MESSAGE",
            "WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK",
            "WEB_MESSAGE_PORT_POST_MESSAGE",
        )
    }

    // Returns the required WebView features that are not supported on this device.
    private fun checkSupportedFeature(): List<String> {
        // Maps each feature name to its support flag and keeps the unsupported ones. For example,
        // if only POST_WEB_MESSAGE is unsupported, the result is [POST_WEB_MESSAGE]. The order
        // follows the HashMap, not the list.
        return features.associateWithTo(HashMap<String, Boolean>(features.size)) {
            WebViewFeature.isFeatureSupported(it)
        }.filter { it.value.not() }.keys.toList()
    }

    /**
     * Computed once per instance during construction, and an empty list selects the Ready path in
     * the session callback.
     */
    private val notSupportedFeatures = checkSupportedFeature()

    init {
        // The callback fires only after a page load finishes, which is after construction. By then
        // loadingView, channel and webMessageController, declared below, are already initialized.
        webView.onSessionReady {
            if (notSupportedFeatures.isEmpty()) {
                loadingView.visibility = GONE
                webMessageController.setWebMessageChannel(channel)
                state = State.Ready()
            } else {
                loadingView.visibility = GONE
                val exception =
                    Exception("WebView does not support features: $notSupportedFeatures")
                val error = TextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    visibility = VISIBLE
                    setTextColor(Color.GRAY)
                    text = exception.message
                }
                addView(error)
                state = State.Error(exception)
            }
        }
        addView(webView)
    }

    abstract val api: WebViewApi

    // Created on first use, once the page has loaded.
    private val channel by lazy {
        val ports = webView.createWebMessageChannel()?.map {
            WebMessagePortImpl(it)
        }!!
        WebMessageChannel(
            LogLevel.WARNING,
            ports
        ).also {
            it.initConnection(this.webView)
        }
    }

    val webMessageController = WebMessageController()

    private val loadingView = ProgressBar(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#2B6CF7"))
        visibility = VISIBLE
    }

    init {
        addView(loadingView)
    }

    /**
     * A re-attach after Ready only hides the spinner. In any other state it resets to Preparing
     * and loads the URL again, so each attach before Ready starts a new load.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state is State.Ready)
            loadingView.visibility = GONE
        else {
            state = State.Preparing()
            webView.loadUrl(url)
        }
    }

    fun destroy() {
        webView.destroy()
        removeAllViews()
    }
}
