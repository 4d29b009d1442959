/*
 * Application base that starts or stops a service by class only when the running check shows a
 * change is needed.
 */
package ir.telmeVan.core.base

import android.app.Application
import android.content.Intent
import android.os.Build

import ir.telmeVan.core.utils.isServiceRunning

open class BaseApp : Application() {

    fun startService(serviceClass: Class<*>) {
        var intent: Intent
        if (isServiceRunning(serviceClass))
            return
        intent = Intent(this, serviceClass)
        // From API 26 a background app must use startForegroundService; older versions use the
        // plain Intent overload.
        if (Build.VERSION.SDK_INT >= 26)
            startForegroundService(intent)
        else
            startService(intent)
    }

    fun stopService(serviceClass: Class<*>) {
        if (isServiceRunning(serviceClass))
            stopService(Intent(this, serviceClass))
    }
}
