package ir.telmeVan.testing

import ir.telmeVan.stubs.AndroidKeyStoreStandIn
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
    }

    override fun after() {
        stopKoin()
    }
}
