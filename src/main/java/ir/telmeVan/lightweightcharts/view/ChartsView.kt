/*
 * Shows the lightweight charts page from app assets in a WebView and sends chart options through a
 * lazily built ChartApiDelegate. A coroutine on the main dispatcher collects the dark mode
 * preference and sets white or black colors on the time scale, watermark, left price scale, layout
 * text and vertical crosshair line. The collector starts in init, is cancelled on detach, and is
 * restarted on attach if it is no longer active, so a view that is detached and then reattached
 * keeps following the preference.
 */
package ir.telmeVan.lightweightcharts.view

import android.content.Context
import android.util.AttributeSet
import ir.telmeVan.core.jsInterface.CustomWebView
import ir.telmeVan.core.local.PreferencesHelper
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import ir.telmeVan.lightweightcharts.api.delegates.ChartApiDelegate
import com.tradingview.lightweightcharts.api.options.models.CrosshairLineOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairOptions
import com.tradingview.lightweightcharts.api.options.models.LayoutOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import ir.telmeVan.lightweightcharts.api.options.models.WatermarkOptions
import ir.telmeVan.lightweightcharts.api.serializer.gson.ChartGsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ChartsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val zIndexWaterMark: Int = -1
) : CustomWebView(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    ChartGsonProvider,
    "file:///android_asset/ir/telmeVan/lightweightcharts/index.html"
) {
    /**
     * Built on first use from the web message controller and a new Gson instance from the
     * provider.
     */
    override val api: ChartApiDelegate by lazy {
        ChartApiDelegate(
            webMessageController, gsonProvider.newInstance()
        )
    }

    /**
     * Kept so detach can cancel the collector and attach can tell whether a new one is needed.
     */
    private var darkModeJob: Job? = null

    init {
        darkModeJob = launchDarkModeCollector()
    }

    /**
     * Each call creates its own scope, so the returned Job is the only handle for stopping this
     * collection.
     */
    private fun launchDarkModeCollector(): Job {
        // Re-apply chart colors whenever the dark mode preference changes
        return CoroutineScope(Dispatchers.Main).launch {
            // With no stored value the default false applies, so the chart gets the black colors.
            PreferencesHelper.readFlow(
                context,
                PreferencesHelper.Keys.DARK_MODE_KEY,
                false
            ).collect { isDarkMode ->
                api.applyOptions {
                    // The hex literals are Longs because they exceed Int.MAX_VALUE; toInt() keeps
                    // the low 32 bits, so 0xFFFFFFFF becomes -1 and 0xFF000000 becomes -16777216.
                    timeScale = TimeScaleOptions(
                        borderColor = IntColor((if (isDarkMode) 0xFFFFFFFF else 0xFF000000).toInt()),
                    )
                    watermark = WatermarkOptions(
                        color = IntColor((if (isDarkMode) 0xFFFFFFFF else 0xFF000000).toInt()),
                        zIndex = zIndexWaterMark
                    )
                    leftPriceScale =
                        PriceScaleOptions(borderColor = IntColor((if (isDarkMode) 0xFFFFFFFF else 0xFF000000).toInt()))
                    layout = LayoutOptions(
                        textColor = IntColor((if (isDarkMode) 0xFFFFFFFF else 0xFF000000).toInt())
                    )
                    crosshair = CrosshairOptions(
                        vertLine = CrosshairLineOptions(
                            color = IntColor(
                                (if (isDarkMode) 0xFFFFFFFF else 0xFF000000).toInt()
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The != true test also covers a null job. A cancelled or finished job is replaced, and
        // one still running from init is kept, so no second collector starts.
        if (darkModeJob?.isActive != true) {
            darkModeJob = launchDarkModeCollector()
        }
    }

    override fun onDetachedFromWindow() {
        // After cancelling, no colors are applied while the view is detached until
        // onAttachedToWindow launches a new collector.
        darkModeJob?.cancel()
        super.onDetachedFromWindow()
    }
}
