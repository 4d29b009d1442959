package ir.telmeVan.testing

import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.core.local.PreferencesHelper
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * What the device and the backend give the app here, before it starts: the stand-in server at the
 * app's base URL, and the stand-in Android keystore. After the test, the app's process ends: its
 * Koin (one per process) stops, as a new process would have none.
 */
class HostRule : ExternalResource() {
    override fun before() {
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
        clearSettings()
    }

    override fun after() {
        stopKoin()
    }
}

/**
 * The app's DataStore lives as long as the JVM here, not the app's process: each test starts
 * with none of its settings, as a fresh install would.
 */
fun clearSettings() {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    PreferencesHelper.Keys::class.java.declaredFields
        .filter { Preferences.Key::class.java.isAssignableFrom(it.type) }
        .forEach { field ->
            field.isAccessible = true
            PreferencesHelper.remove(context, field.get(PreferencesHelper.Keys) as Preferences.Key<*>)
        }
}
