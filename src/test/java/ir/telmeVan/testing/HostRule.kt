package ir.telmeVan.testing

import ir.telmeVan.stubs.AndroidKeyStoreStandIn
import org.junit.rules.ExternalResource

/**
 * What the device and the backend give the app here, before it starts: the stand-in server at the
 * app's base URL, and the stand-in Android keystore.
 */
class HostRule : ExternalResource() {
    override fun before() {
        StandInServer.start()
        AndroidKeyStoreStandIn.install()
    }
}
