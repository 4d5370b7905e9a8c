package taldarel

import android.os.Looper
import org.junit.After
import org.junit.Before
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.store.JWTToken
import taldarel.store.UserPreferences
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

    /** Like waitFor, but the main looper's clock moves on, so screens lay out meanwhile. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Stores a token for the account signedInAs and makes the seed account client, with trainer,
     * the user whose data the app asks for.
     */
    fun signIn(client: Int, trainer: Int = 1, signedInAs: Int = client) {
        JWTToken(App.appContext).token = server.auth.issue(server.auth.account(signedInAs)!!)
        val user = server.auth.account(client)!!
        UserPreferences().apply {
            currentUser = User(user.id, UserType.valueOf(user.user_type), user.fullname, user.email, null, null)
            selectedTrainer = Trainer(trainer, null, null)
        }
    }
}
