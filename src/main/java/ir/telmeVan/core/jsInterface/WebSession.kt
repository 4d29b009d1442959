/*
 * Configures a transparent WebView that fills its parent and has JavaScript and DOM storage
 * enabled. It stays invisible until a page finishes loading, then runs one registered callback.
 */
package ir.telmeVan.core.jsInterface

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.webkit.WebViewClientCompat



@SuppressLint("SetJavaScriptEnabled")
class WebSession @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The onPageFinished handler set in onSessionReady switches this to VISIBLE, so the page
        // appears only once it has loaded.
        visibility = INVISIBLE
        setBackgroundColor(Color.TRANSPARENT)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true

            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true

            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun onSessionReady(onReady: () -> Unit) {
        // Each call replaces the previous client, so only the latest onReady is kept. It runs on
        // every finished page load, not just the first.
        webViewClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                visibility = VISIBLE
                onReady()
            }
        }
    }
}
