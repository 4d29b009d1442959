package ir.telmeVan.testing

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in server (stubs/server) once per test run, at the address of the setting
 * TELMEVAN_API_URL that the build gives the tests and that the app's native-lib reads.
 */
object StandInServer {
    val url: String = System.getenv("TELMEVAN_API_URL") ?: error("TELMEVAN_API_URL is not set")
    private val port = URI(url).port

    @Synchronized
    fun start() {
        if (listening()) return
        val process = ProcessBuilder("node", "stubs/server/server.js")
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
            .redirectOutput(File("target/stand-in-server.log"))
            .apply { environment()["STUB_PORT"] = port.toString() }
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!listening()) {
            check(process.isAlive) { "the stand-in server stopped: " + File("target/stand-in-server.log").readText() }
            check(System.nanoTime() < deadline) { "the stand-in server did not start" }
            Thread.sleep(100)
        }
    }

    private fun listening(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) }
        true
    } catch (e: Exception) {
        false
    }
}
