/*
 * Sets up the application process. ACRA crash reporting is configured when the base context is
 * attached. Koin dependency injection is then started in onCreate with the app's module.
 */
package ir.telmeVan.application

import android.content.Context
import ir.telmeVan.application.di.telmeVanModule
import ir.telmeVan.application.presentation.CrashReportActivity
import ir.telmeVan.core.base.BaseApp
import org.acra.config.dialog
import org.acra.data.StringFormat
import org.acra.ktx.initAcra
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class TelmeVanApp : BaseApp() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so a crash during Koin startup is still caught. Reports are
        // sent as JSON, and CrashReportActivity is shown as the report dialog.
        initAcra{
            buildConfigClass = BuildConfig::class.java
            reportFormat = StringFormat.JSON
            dialog {
                reportDialogClass = CrashReportActivity::class.java
            }
        }
    }
    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@TelmeVanApp)
            modules(telmeVanModule)
        }
    }
}
