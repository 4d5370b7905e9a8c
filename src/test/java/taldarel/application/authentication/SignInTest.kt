/*
 * Logs a trainer seed account in through AuthenticationCoordinator's login view model against
 * StubServer. It stores the returned token in JWTToken and reads back the user type and expiry
 * that JWTToken derives from it.
 */
package taldarel.application.authentication

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import taldarel.App
import taldarel.ServerTest
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.model.Token
import taldarel.model.UserType
import taldarel.store.JWTToken

@RunWith(RobolectricTestRunner::class)
class SignInTest : ServerTest() {

    /**
     * Turns the callback-based attemptLogin into a blocking call by waiting on the main looper
     * until the Result has arrived.
     */
    private fun login(email: String, password: String): Result<Token> {
        var result: Result<Token>? = null
        AuthenticationCoordinator.loginViewModel.attemptLogin(email, password, "com.example.trainer") { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun storedTokenTellsUserTypeAndExpiry() {
        val jwt = JWTToken(App.appContext)
        jwt.token = login("jordan@trainer.test", "trainer-pass").getOrThrow().token
        assertEquals(UserType.trainer, jwt.userType)
        // The expiry is a date, and it must lie after today.
        assertTrue(jwt.expires!!.isAfter(LocalDate.now()))
    }
}
