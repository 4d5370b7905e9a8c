package taldarel

import android.os.Looper
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import taldarel.networking.NetworkProvider
import taldarel.stubserver.StubServer

/**
 * Starts the stand-in server (stubs/server) on a free port for each test and points the app's
 * NetworkProvider at it.
 */
abstract class ServerTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        NetworkProvider.baseUrl = server.url
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
