/*
 * Crash dialog screen for reports collected by ACRA. onCreate picks a light or dark theme from the
 * saved dark-mode preference, inflates the dialog, builds the report helper from the launching
 * intent and wires both buttons. Send gathers device, memory, battery and screen details into one
 * JSON string and passes it to the helper as the report comment; cancel discards the pending
 * reports. Either button closes the activity afterwards.
 */
package ir.telmeVan.application.presentation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import ir.telmeVan.application.model.DeviceInfo
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import org.acra.dialog.CrashReportDialogHelper

class CrashReportActivity : Activity() {

    /**
     * Assigned in onCreate before the buttons get their listeners, so both click handlers can use
     * it.
     */
    private lateinit var helper: CrashReportDialogHelper

    private fun onSendButtonClick(view: View) {
        // The second argument is the user email, left empty here.
        helper.sendCrash(getDeviceInfo(), null)
        finish()
    }

    private fun onCancelButtonClick(view: View) {
        helper.cancelReports()
        finish()
    }

    private fun getBatteryPercentage(): Int {
        val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Arguments are positional, so their order must match the DeviceInfo constructor. The app
     * version is a fixed string, not read from the installed package.
     */
    private fun getDeviceInfo(): String {
        val memoryInfo = getMemoryInfo()
        val brand = Build.BRAND
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = Build.DEVICE
        val product = Build.PRODUCT
        val hardware = Build.HARDWARE
        val sdkInt = Build.VERSION.SDK_INT
        val androidVersion = Build.VERSION.RELEASE
        val buildId = Build.DISPLAY
        val batteryLevel = getBatteryPercentage()
        val resolution = getScreenResolution()
        val appVersion = "1.1.0"
        val totalRam = memoryInfo.first
        val freeRam = memoryInfo.second
        val lowMemory = memoryInfo.third
        val deviceInfo = DeviceInfo(brand, manufacturer, model, device, product, hardware, sdkInt,
            androidVersion, buildId, batteryLevel, resolution, appVersion, totalRam, freeRam,
            lowMemory
        )
        val gson = Gson()
        // Gson writes each DeviceInfo field as a JSON property named after the field.
        val result = gson.toJson(deviceInfo)
        return result
    }

    // Total and available memory in KB, plus the low-memory flag
    private fun getMemoryInfo(): Triple<Long, Long, Boolean> {
        val actManager = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        // Bytes become KB by integer division, e.g. 4294967296 bytes gives 4194304.
        val totalMemory = memInfo.totalMem / 1024
        val remainingMem = memInfo.availMem / 1024
        val lowMemory = memInfo.lowMemory
        return Triple(totalMemory, remainingMem, lowMemory)
    }

    private fun getScreenResolution(): String {
        val displayMetrics = this.resources.displayMetrics
        // Uses pixel sizes for the current orientation, e.g. "1080x2340" in portrait.
        return "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, or the dialog views
        // would not pick it up. A missing preference counts as light mode.
        setTheme(if (PreferencesHelper.read(this, PreferencesHelper.Keys.DARK_MODE_KEY, false)) R.style.Theme_CrashDialogNight
        else R.style.Theme_CrashDialogLight)
        super.onCreate(savedInstanceState)
        try {
            setContentView(R.layout.dialog_crash_report)
            val intent = this.intent
            // The helper reads the pending report from the intent that started this activity.
            this.helper = CrashReportDialogHelper(this, intent)
            val sendButton = this.findViewById<Button>(R.id.send_button)!!
            val cancelButton = this.findViewById<Button>(R.id.cancel_button)!!
            val appName = this.findViewById<TextView>(R.id.app_name_tv)!!
            val crashMessage = findViewById<TextView>(R.id.crash_message_tv)!!
            // One font is applied to all four text views.
            val font = ResourcesCompat.getFont(this, R.font.dana_fa_medium)
            appName.typeface = font
            crashMessage.typeface = font
            sendButton.typeface = font
            cancelButton.typeface = font
            sendButton.setOnClickListener {
                onSendButtonClick(it)
            }
            cancelButton.setOnClickListener {
                onCancelButtonClick(it)
            }
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException during setup closes the dialog without sending or
            // cancelling the report.
            finish()
        }
    }

}
